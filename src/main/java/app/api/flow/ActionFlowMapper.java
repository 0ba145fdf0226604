/*
 * Maps an ApiResult to a ResultWrapper around an emitter, as a Kotlin suspend lambda taking one
 * result plus its continuation. A Failure gets a FailureFlowEmitter and a Success gets a
 * DieselStationsResultEmitter. Any other ApiResult throws NoWhenBranchMatchedException.
 */
package app.api.flow;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import async.ResultWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.ApiResult;
import result.Failure;
import result.Success;

public final class ActionFlowMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read once by invokeSuspend.
     */
    public Object input;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, which keeps separate results apart; Unit is the
        // resume value that throwOnFailure checks.
        return ((ActionFlowMapper) create((ApiResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ActionFlowMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActionFlowMapper actionFlowMapper = new ActionFlowMapper(2, continuation);
        actionFlowMapper.input = obj;
        return actionFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultWrapper flow;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda is resumed with a failed Result; the Unit passed by invoke goes
        // through.
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.input;
        // Picks the emitter for the kind of result.
        if (apiResult instanceof Failure) {
            flow = new ResultWrapper(new FailureFlowEmitter(apiResult, null));
        } else {
            if (!(apiResult instanceof Success)) {
                throw new NoWhenBranchMatchedException();
            }
            flow = new ResultWrapper(new DieselStationsResultEmitter(apiResult, null));
        }
        // The wrapper is returned straight away, so the lambda completes without suspending.
        return flow;
    }
}
