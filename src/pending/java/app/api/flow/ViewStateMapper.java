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
 * Suspend lambda that maps an ApiResult to a flow of station emissions or of the failure.
 */
public final class ViewStateMapper extends SuspendBlock implements Function2 {
    public Object input;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each input separate.
        return ((ViewStateMapper) create((ApiResult) obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ViewStateMapper(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        ViewStateMapper viewStateMapper = new ViewStateMapper(2, continuation);
        viewStateMapper.input = obj;
        return viewStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendWrapper flow;
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows any failure delivered on resume before the input is examined.
        ResultUtils.checkResult(obj);
        ApiResult apiResult = (ApiResult) this.input;
        // Picks the emitter for the kind of result.
        if (apiResult instanceof Failure) {
            flow = new SuspendWrapper(new ThrowableFlowEmitter(apiResult, null), 2);
        } else {
            // Results that are neither Failure nor Success throw, so every accepted result gets a
            // flow.
            if (!(apiResult instanceof Success)) {
                throw new IllegalListItemException(0);
            }
            flow = new SuspendWrapper(new StationsResultEmitter(apiResult, null), 2);
        }
        return flow;
    }
}
