/*
 * Two-argument suspend lambda that maps an ApiResult to a FlowResult. invoke makes a fresh copy
 * holding the result in value, then runs invokeSuspend at once. A Failure is wrapped in a
 * FailureEmitter and a Success in a SuccessEmitter, each placed inside a FlowResult with the
 * number 2. Any other ApiResult subtype throws NoWhenBranchMatchedException.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import result.ApiResult;
import result.Failure;
import result.Success;

public final class SyncStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Object invoke(Object state, Object completion) {
        // Each call works on its own instance made by create, so separate invocations do not share
        // the value field.
        return ((SyncStateMapper)this.create((ApiResult)state, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        SyncStateMapper syncstatemapper = new SyncStateMapper(2, completion);
        syncstatemapper.value = state;
        return (Continuation)syncstatemapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed outcome carries a failure, before the state is read.
        ResultKt.throwOnFailure(outcome);
        ApiResult state = (ApiResult)this.value;
        FlowResult mapped;
        if (state instanceof Failure) {
            FailureEmitter failureEmitter = new FailureEmitter(state, (Continuation)null);
            mapped = new FlowResult(failureEmitter, 2);
        } else {
            if (!(state instanceof Success)) {
                throw new NoWhenBranchMatchedException();
            }

            SuccessEmitter successEmitter = new SuccessEmitter(state, (Continuation)null);
            mapped = new FlowResult(successEmitter, 2);
        }

        return mapped;
    }

    public SyncStateMapper(int arity, Continuation completion) {
        super(arity, completion);
    }
}
