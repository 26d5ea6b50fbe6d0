package app.sequence;

import java.util.Iterator;

import annotations.NonNullMark;

/**
 * Lazily iterated source. iterator() is marked never null.
 */
public interface Sequence<T> {

    @NonNullMark
    public Iterator<T> iterator();

}
