/*
 * Extends Sequence with take and drop, each taking an int count and returning another Sequence.
 */
package app.sequence;

import org.jetbrains.annotations.NotNull;

public interface SliceableSequence<T> extends Sequence<T> {

    @NotNull
    public Sequence<T> take(int n);


    @NotNull
    public Sequence<T> drop(int n);
}
