/*
 * Coroutine body that turns the list state's current index into a percentage and writes it to a
 * ProgressState. invoke creates a fresh instance with the same list and progress objects and runs
 * it without suspending. One reading is taken per run; an empty list leaves the progress
 * unchanged.
 */
package app.pager;

import components.RfidUnlockComponent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import state.ProgressState;

public final class ProgressPercentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RfidUnlockComponent listState;
    public final ProgressState progressState;

    public ProgressPercentCoroutine(final RfidUnlockComponent listState, final ProgressState progressState, final Continuation continuation) {
        super(2, (Continuation<Object>)continuation);
        this.listState = listState;
        this.progressState = progressState;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ProgressPercentCoroutine(listState, progressState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ProgressPercentCoroutine)create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final RfidUnlockComponent listState = this.listState;
        // With zero items the division would throw, so the progress keeps its previous value
        // instead.
        if (listState.itemCount() > 0) {
            // Multiplying before dividing keeps precision in integer math: index 2 of 3 items
            // gives 200/3 = 66. Index 0 gives 0, and the last index never reaches 100.
            progressState.setProgress(listState.currentIndex() * 100 / listState.itemCount());
        }
        return Unit.INSTANCE;
    }
}
