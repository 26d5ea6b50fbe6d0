package X;

import java.util.List;

/**
 * 快捷方式列表状态更改的回调。
 */
@i.c0_2(i.c0_2.a_2.LIBRARY_GROUP_PREFIX)
public abstract class e_2 {

    /**
     * 添加快捷方式时通知。
     */
    @i.d_2
    public void onShortcutAdded(@i.O_2 List<x_2> shortcuts) {
    }

    /**
     * 快捷方式被删除时通知。
     */
    @i.d_2
    public void onShortcutRemoved(@i.O_2 List<String> shortcutIds) {
    }
    /**
     * 所有快捷方式被删除时通知。
     */
    @i.d_2
    public void onAllShortcutsRemoved() {
    }

    /**
     * 快捷方式被更新时通知。
     */
    @i.d_2
    public void onShortcutUpdated(@i.O_2 List<x_2> shortcuts) {
    }

    /**
     * 快捷方式被使用时通知。
     */
    @i.d_2
    public void onShortcutUsageReported(@i.O_2 List<String> shortcutIds) {
    }
}
