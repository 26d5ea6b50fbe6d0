/*
 * Interface exposing two read-only integers, a mask and a value.
 */
package W8;

public interface i_2 {
    int getMask();

    int getValue();
}
