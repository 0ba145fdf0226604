/*
 * Coroutine body that converts the pager's current page into a 0 to 100 progress value and writes
 * it to a ProgressState. invoke makes a fresh instance with the same page total, pager and
 * progress holder and runs it once. The body never suspends; a total of one page or fewer leaves
 * progress untouched.
 */
package app.pager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import paging.MotionScope;

import state.ProgressState;

public final class ReportProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int totalPages;
    public final MotionScope pagerState;
    public final ProgressState progressState;

    public ReportProgressCoroutine(final int totalPages, final MotionScope motionScope, final ProgressState progressState, final Continuation continuation) {
        super(2, (Continuation<Object>)continuation);
        this.totalPages = totalPages;
        pagerState = motionScope;
        this.progressState = progressState;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ReportProgressCoroutine(totalPages, pagerState, progressState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ReportProgressCoroutine)create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final int totalPages = this.totalPages;
        // One page or none would make the divisor zero or negative, so nothing is written.
        if (totalPages > 1) {
            // Dividing by totalPages - 1 maps the last page to exactly 100: with 5 pages, page 2
            // gives 200/4 = 50 and page 4 gives 400/4 = 100.
            progressState.setProgress(pagerState.currentPage() * 100 / (totalPages - 1));
        }
        return Unit.INSTANCE;
    }
}
