/*
 * Singleton empty sequence: iterating yields nothing, and every slice returns that same instance.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, SliceableSequence{

    @NotNull
    public static final EmptySequence INSTANCE =
            new EmptySequence();

    @NotNull
    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @NotNull
    @Override
    public EmptySequence drop(int n) {
        // Any n, whether zero, negative or large, returns INSTANCE, because a slice of nothing
        // holds no elements.
        return INSTANCE;
    }

    @NotNull
    @Override
    public EmptySequence take(int n) {
        return INSTANCE;
    }
}
