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
 * Turns an ApiResult into a flow: failures go to ErrorEmitter and successes go to UnitEmitter.
 */
public final class ResultStateMapper extends SuspendFunctionBase implements Function2 {

    public Object apiResult;

    public ResultStateMapper(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        ResultStateMapper resultStateMapper = new ResultStateMapper(2, continuation);
        // The result is stored on the new instance so that invokeSuspend reads it once it is
        // resumed.
        resultStateMapper.apiResult = obj;
        return resultStateMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ResultStateMapper) create((ApiResult) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.apiResult;
        if (apiResult instanceof Failure) {
            return new FlowBuilder(new ErrorEmitter(apiResult, null), 2);
        }
        if (apiResult instanceof Success) {
            return new FlowBuilder(new UnitEmitter(apiResult, null), 2);
        }
        // Any ApiResult other than Failure or Success is rejected rather than mapped to a flow.
        throw new IllegalListItemException(0);
    }
}
