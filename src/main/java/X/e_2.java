package X;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.content.pm.ShortcutInfoCompat;

import java.util.List;

/**
 * 快捷方式列表状态更改的回调。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class e_2 {

    /**
     * 添加快捷方式时通知。
     */
    @AnyThread
    public void onShortcutAdded(@NonNull List<ShortcutInfoCompat> shortcuts) {
    }

    /**
     * 快捷方式被删除时通知。
     */
    @AnyThread
    public void onShortcutRemoved(@NonNull List<String> shortcutIds) {
    }
    /**
     * 所有快捷方式被删除时通知。
     */
    @AnyThread
    public void onAllShortcutsRemoved() {
    }

    /**
     * 快捷方式被更新时通知。
     */
    @AnyThread
    public void onShortcutUpdated(@NonNull List<ShortcutInfoCompat> shortcuts) {
    }

    /**
     * 快捷方式被使用时通知。
     */
    @AnyThread
    public void onShortcutUsageReported(@NonNull List<String> shortcutIds) {
    }
}
