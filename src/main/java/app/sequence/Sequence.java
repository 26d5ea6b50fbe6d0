/*
 * Contract for any source that hands out an Iterator over its elements.
 */
package app.sequence;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface Sequence<T> {

    @NotNull
    public Iterator<T> iterator();

}
