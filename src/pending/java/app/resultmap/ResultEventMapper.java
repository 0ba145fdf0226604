package app.resultmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.SuspendFunctionBase;
import continuation.Continuation2;
import intrinsics.SuspendState;
import core.ResultUtils;
import core.IllegalListItemException;

import result.ApiResult;
import result.Failure;
import result.Success;

import flow.FlowBuilder;

/**
 * Maps an ApiResult to a flow through ErrorEmitterAlt on failure or UnitEmitterAlt on success.
 */
public final class ResultEventMapper extends SuspendFunctionBase implements Function2 {

    public Object apiResult;

    public ResultEventMapper(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ResultEventMapper resultEventMapper = new ResultEventMapper(2, continuation);
        // The incoming result is kept on the fresh instance that invokeSuspend will run on.
        resultEventMapper.apiResult = obj;
        return resultEventMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ResultEventMapper) create((ApiResult) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.apiResult;
        if (apiResult instanceof Failure) {
            return new FlowBuilder(new ErrorEmitterAlt(apiResult, null), 2);
        }
        if (apiResult instanceof Success) {
            // Unlike the failure branch, the success emitter is built without the result, so the
            // success payload is dropped.
            return new FlowBuilder(new UnitEmitterAlt(2, null), 2);
        }
        // Only Failure and Success are handled; any other subtype throws.
        throw new IllegalListItemException(0);
    }
}
