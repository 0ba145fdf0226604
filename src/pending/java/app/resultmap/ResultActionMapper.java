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
 * Maps an ApiResult to a flow through ErrorEmitterFourth on failure or UnitEmitterThird on
 * success.
 */
public final class ResultActionMapper extends SuspendFunctionBase implements Function2 {

    public Object apiResult;

    public ResultActionMapper(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ResultActionMapper resultActionMapper = new ResultActionMapper(2, continuation);
        // The result is captured on the fresh instance before invokeSuspend reads it.
        resultActionMapper.apiResult = obj;
        return resultActionMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ResultActionMapper) create((ApiResult) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.apiResult;
        if (apiResult instanceof Failure) {
            return new FlowBuilder(new ErrorEmitterFourth(apiResult, null), 2);
        }
        if (apiResult instanceof Success) {
            // The success emitter receives the full result, not just a success signal.
            return new FlowBuilder(new UnitEmitterThird(apiResult, null), 2);
        }
        // Only Failure and Success are handled; other ApiResult subtypes throw.
        throw new IllegalListItemException(0);
    }
}
