package app.sequence;

import java.util.Iterator;

import collections.EmptyIterator;

import annotations.NonNullMark;

/**
 * Stateless shared instance. It always iterates nothing.
 */
public final class EmptySequence implements Sequence, SliceableSequence{

    @NonNullMark
    public static final EmptySequence INSTANCE =
            new EmptySequence();

    @NonNullMark
    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @NonNullMark
    @Override
    public EmptySequence drop(int n) {
        // Any n, including zero or negative, returns the same singleton.
        return INSTANCE;
    }

    @NonNullMark
    @Override
    public EmptySequence take(int n) {
        return INSTANCE;
    }
}
