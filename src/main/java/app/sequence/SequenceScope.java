package app.sequence;

import java.util.Collection;
import java.util.Iterator;

import core.SinceAnnotation;
import core.Unit;

import coroutines.Continuation;
import coroutines.RestrictsSuspension;

import intrinsics.CoroutineIntrinsics;

import annotations.NonNullMark;
import annotations.NullableMark;

/**
 * Restricted suspension: code inside may suspend only through this scope's own members.
 */
@SinceAnnotation(version = "1.3")
@RestrictsSuspension
public abstract class SequenceScope<T> {


    @NullableMark
    public abstract Object yield(T t, @NonNullMark Continuation<? super Unit> continuation);

    @NullableMark
    public abstract Object yieldAll(@NonNullMark Iterator<? extends T> iterator, @NonNullMark Continuation<? super Unit> continuation);

    @NullableMark
    public final Object yieldAll(@NonNullMark Iterable<? extends T> iterable, @NonNullMark Continuation<? super Unit> continuation) {
        // An empty collection returns Unit without creating an iterator or suspending.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return Unit.INSTANCE;
        }
        Object objYieldAll = yieldAll(iterable.iterator(), continuation);
        // The suspension marker is passed through so the caller suspends. Any other result becomes
        // Unit.
        return objYieldAll == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? objYieldAll : Unit.INSTANCE;
    }

    @NullableMark
    public final Object yieldAll(@NonNullMark Sequence<? extends T> sequence, @NonNullMark Continuation<? super Unit> continuation) {
        // Sequences get no emptiness shortcut. They are always delegated to the iterator overload.
        Object objYieldAll = yieldAll(sequence.iterator(), continuation);
        return objYieldAll == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? objYieldAll : Unit.INSTANCE;
    }


}
