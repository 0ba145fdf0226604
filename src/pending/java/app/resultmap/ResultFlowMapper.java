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
 * Maps an ApiResult to a flow, and here the success branch passes the result on to ValueEmitter.
 */
public final class ResultFlowMapper extends SuspendFunctionBase implements Function2 {

    public Object apiResult;

    public ResultFlowMapper(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ResultFlowMapper resultFlowMapper = new ResultFlowMapper(2, continuation);
        // The result is held on the new instance until invokeSuspend runs on it.
        resultFlowMapper.apiResult = obj;
        return resultFlowMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ResultFlowMapper) create((ApiResult) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.apiResult;
        if (apiResult instanceof Failure) {
            return new FlowBuilder(new ErrorEmitterSecond(apiResult, null), 2);
        }
        if (apiResult instanceof Success) {
            // The success emitter gets the whole result, so its payload can reach the flow.
            return new FlowBuilder(new ValueEmitter(apiResult, null), 2);
        }
        // Only Failure and Success are expected; anything else throws instead of yielding a flow.
        throw new IllegalListItemException(0);
    }
}
