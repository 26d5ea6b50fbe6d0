package app.sequence;

import annotations.NonNullMark;

/**
 * Sequence that can be cut by count. Results are marked never null.
 */
public interface SliceableSequence<T> extends Sequence<T> {

    @NonNullMark
    public Sequence<T> take(int n);


    @NonNullMark
    public Sequence<T> drop(int n);
}
