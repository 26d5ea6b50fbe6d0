/*
 * Declares a final subclass that adds no members of its own.
 */
package W8;

public final class s_2 extends E_2 {
}
