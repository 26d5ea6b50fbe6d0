/*
 * Declares a final subclass that adds no members of its own.
 */
package W8;

public final class c_2 extends e_2 {
}
