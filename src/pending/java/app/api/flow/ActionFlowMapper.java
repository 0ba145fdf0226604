package app.api.flow;

import app.util.IllegalListItemException;
import app.util.ResultUtils;

import asyncflow.SuspendWrapper;
import continuation.SuspendContinuation;
import coroutine.SuspendBlock;
import coroutinestate.SuspendState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.ApiResult;
import result.Failure;
import result.Success;

/**
 * Suspend lambda that maps an ApiResult to a flow of diesel-station emissions or of the failure.
 */
public final class ActionFlowMapper extends SuspendBlock implements Function2 {
    public Object input;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create() makes a new instance holding the argument, and then the body runs right away.
        return ((ActionFlowMapper) create((ApiResult) obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ActionFlowMapper(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        ActionFlowMapper actionFlowMapper = new ActionFlowMapper(2, continuation);
        actionFlowMapper.input = obj;
        return actionFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendWrapper flow;
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Propagates a failed resume value first, so the body below only runs on normal entry.
        ResultUtils.checkResult(obj);
        ApiResult apiResult = (ApiResult) this.input;
        // Picks the emitter for the kind of result.
        if (apiResult instanceof Failure) {
            flow = new SuspendWrapper(new FailureFlowEmitter(apiResult, null), 2);
        } else {
            // Other result kinds are unsupported and throw rather than yielding an empty flow.
            if (!(apiResult instanceof Success)) {
                throw new IllegalListItemException(0);
            }
            flow = new SuspendWrapper(new DieselStationsResultEmitter(apiResult, null), 2);
        }
        return flow;
    }
}
