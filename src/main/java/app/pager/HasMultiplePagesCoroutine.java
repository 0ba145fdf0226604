/*
 * Coroutine body that stores in an AnimationHolder whether a pager has more than one page. invoke
 * builds a fresh instance through create with the same count and holder and runs it. The body
 * never suspends; it writes the value once and returns Unit.
 */
package app.pager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import state.AnimationHolder;

public final class HasMultiplePagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int pageCount;
    public final AnimationHolder state;

    public HasMultiplePagesCoroutine(final int pageCount, Continuation continuation, final AnimationHolder pagerState) {
        super(2, (Continuation<Object>) continuation);
        this.pageCount = pageCount;
        state = pagerState;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new HasMultiplePagesCoroutine(pageCount, continuation, state);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((HasMultiplePagesCoroutine)create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(o);
        // Example: pageCount 1 stores false, 2 stores true; zero or negative counts store false.
        final Boolean hasMultiplePages = (Boolean)(pageCount > 1);
        state.setValue(hasMultiplePages);
        return Unit.INSTANCE;
    }
}
