package X;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the type each shortcut operation returns. a_2 uses Void and returns null.
 */
@i.c0_2(i.c0_2.a_2.LIBRARY_GROUP_PREFIX)
public abstract class S_2<T> {
    @i.d_2
    public abstract T addShortcuts(List<x_2> shortcutInfoList);

    @i.d_2
    public abstract T removeShortcuts(List<String> shortcutIds);
    @i.d_2
    public abstract T removeAllShortcuts();

    /**
     * Unless overridden, it returns a new empty list on each call and never throws.
     */
    @i.n0_2
    public List<x_2> getShortcuts() throws Exception {
        return new ArrayList<>();
    }

    // No-op implementation.
    @i.c0_2(i.c0_2.a_2.LIBRARY)
    public static class a_2 extends S_2<Void> {
        @Override
        public Void addShortcuts(List<x_2> shortcutInfoList) {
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
