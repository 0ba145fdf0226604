/*
 * Coroutine body that writes into an AnimationHolder whether the list state currently has any
 * items. invoke creates a new instance sharing the same list state and holder and runs it straight
 * through. The value is read once per run, so each launch reflects the item count at that moment.
 */
package app.pager;

import components.RfidUnlockComponent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import state.AnimationHolder;

public final class HasItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RfidUnlockComponent listState;
    public final AnimationHolder state;

    public HasItemsCoroutine(final RfidUnlockComponent listState, final AnimationHolder state, final Continuation continuation) {
        super(2, (Continuation<Object>)continuation);
        this.listState = listState;
        this.state = state;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Each run gets a new instance that shares the same list state and holder.
        return new HasItemsCoroutine(listState, state, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((HasItemsCoroutine)create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failure the coroutine was resumed with before touching the holder.
        ResultKt.throwOnFailure(o);
        // Example: itemCount 0 stores false; any positive count stores true.
        final Boolean value = listState.itemCount() > 0;
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
