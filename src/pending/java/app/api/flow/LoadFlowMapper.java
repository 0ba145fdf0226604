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
 * Suspend lambda that turns an ApiResult into a flow of favorite-route emissions or of the
 * failure.
 */
public final class LoadFlowMapper extends SuspendBlock implements Function2 {
    public Object input;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance that holds its own input, so concurrent calls do not
        // share state.
        return ((LoadFlowMapper) create((ApiResult) obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadFlowMapper(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        LoadFlowMapper loadFlowMapper = new LoadFlowMapper(2, continuation);
        loadFlowMapper.input = obj;
        return loadFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendWrapper flow;
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any input is read.
        ResultUtils.checkResult(obj);
        ApiResult apiResult = (ApiResult) this.input;
        // Picks the emitter for the kind of result.
        if (apiResult instanceof Failure) {
            flow = new SuspendWrapper(new ExceptionFlowEmitter(apiResult, null), 2);
        } else {
            // Any result that is neither Failure nor Success throws instead of producing a flow.
            if (!(apiResult instanceof Success)) {
                throw new IllegalListItemException(0);
            }
            flow = new SuspendWrapper(new FavoriteRoutesResultEmitter(apiResult, null), 2);
        }
        return flow;
    }
}
