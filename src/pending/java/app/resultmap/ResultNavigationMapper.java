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
 * Maps an ApiResult to a flow: failures go to ErrorEmitterThird and successes to
 * UnitEmitterSecond.
 */
public final class ResultNavigationMapper extends SuspendFunctionBase implements Function2 {

    public Object apiResult;

    public ResultNavigationMapper(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ResultNavigationMapper resultNavigationMapper = new ResultNavigationMapper(2, continuation);
        // Each call gets its own instance carrying that call's result for invokeSuspend.
        resultNavigationMapper.apiResult = obj;
        return resultNavigationMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ResultNavigationMapper) create((ApiResult) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.apiResult;
        if (apiResult instanceof Failure) {
            return new FlowBuilder(new ErrorEmitterThird(apiResult, null), 2);
        }
        if (apiResult instanceof Success) {
            // The success emitter is built without the result, so only the fact of success passes
            // on.
            return new FlowBuilder(new UnitEmitterSecond(2, null), 2);
        }
        // Any subtype other than Failure or Success throws instead of emitting.
        throw new IllegalListItemException(0);
    }
}
