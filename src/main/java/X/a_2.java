/*
 * Holds one deprecated integer constant, CONFIG_UI_MODE, set to 0x200.
 */
package X;

/**
 * 注释：模式常量
 *
 */
@Deprecated
public final class a_2 {
    @Deprecated
    public static final int CONFIG_UI_MODE = 0x200;
}
