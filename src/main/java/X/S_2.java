/*
 * Defines abstract shortcut operations: add, remove by id, and remove all. Each returns a result
 * type T that a subclass chooses. A default getShortcuts is also provided. The nested a_2 fixes T
 * to Void and performs no work.
 */
package X;

import androidx.annotation.AnyThread;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;
import androidx.core.content.pm.ShortcutInfoCompat;

import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class S_2<T> {
    @AnyThread
    public abstract T addShortcuts(List<ShortcutInfoCompat> shortcutInfoList);

    @AnyThread
    public abstract T removeShortcuts(List<String> shortcutIds);
    @AnyThread
    public abstract T removeAllShortcuts();

    /**
     * Subclasses may override this. The base version always returns a new empty ArrayList, so
     * callers get an empty list rather than null.
     */
    @WorkerThread
    public List<ShortcutInfoCompat> getShortcuts() throws Exception {
        return new ArrayList<>();
    }

    // No-op implementation.
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class a_2 extends S_2<Void> {
        @Override
        public Void addShortcuts(List<ShortcutInfoCompat> shortcutInfoList) {
            return null;
        }

        @Override
        public Void removeShortcuts(List<String> shortcutIds) {
            return null;
        }

        @Override
        public Void removeAllShortcuts() {
            return null;
        }
    }
}
