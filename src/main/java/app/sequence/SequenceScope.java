/*
 * Base class for a Kotlin sequence-builder scope. Subclasses supply yield and the iterator form of
 * yieldAll, and the two final overloads reduce Iterable and Sequence inputs to that iterator form.
 * @RestrictsSuspension limits suspending calls inside the scope to members of the scope itself.
 */
package app.sequence;

import java.util.Collection;
import java.util.Iterator;

import kotlin.SinceKotlin;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.RestrictsSuspension;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.3")
@RestrictsSuspension
public abstract class SequenceScope<T> {


    @Nullable
    public abstract Object yield(T t, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public abstract Object yieldAll(@NotNull Iterator<? extends T> iterator, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public final Object yieldAll(@NotNull Iterable<? extends T> iterable, @NotNull Continuation<? super Unit> continuation) {
        // An empty Collection returns Unit at once without creating an iterator; other Iterables,
        // even empty ones, go through the iterator form.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return Unit.INSTANCE;
        }
        Object objYieldAll = yieldAll(iterable.iterator(), continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // becomes Unit.
        return objYieldAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objYieldAll : Unit.INSTANCE;
    }

    @Nullable
    public final Object yieldAll(@NotNull Sequence<? extends T> sequence, @NotNull Continuation<? super Unit> continuation) {
        // There is no emptiness shortcut here, because a Sequence can only be inspected through
        // its iterator.
        Object objYieldAll = yieldAll(sequence.iterator(), continuation);
        return objYieldAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objYieldAll : Unit.INSTANCE;
    }


}
