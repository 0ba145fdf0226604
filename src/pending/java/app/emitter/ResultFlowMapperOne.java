package app.emitter;

import Jd.IllegalListItemException;
import Jd.ResultUtils;
import Od.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import result.ApiResult;
import result.Failure;
import result.Success;
import b3.LambdaFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Maps an {@link ApiResult} to a flow built from the emitter for its failure or success case.
 */
public final class ResultFlowMapperOne extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiResult passed to create; invokeSuspend reads it back as the value to map.
     */
    public Object p$;

    public ResultFlowMapperOne(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object input, Continuation2 completion) {
        ResultFlowMapperOne resultFlowMapperOne = new ResultFlowMapperOne(2, completion);
        resultFlowMapperOne.p$ = input;
        return resultFlowMapperOne;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resume value, so the flow is returned without
        // suspending.
        return ((ResultFlowMapperOne) create((ApiResult) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ApiResult flowCollector = (ApiResult) this.p$;
        // Failure is checked before Success; any other ApiResult subtype throws instead of
        // producing a flow.
        if (!(flowCollector instanceof Failure)) {
            if (!(flowCollector instanceof Success)) {
                throw new IllegalListItemException(0);
            }
            ValueEmitter emitter = new ValueEmitter(flowCollector, null);
            return new LambdaFlow(emitter, 2);
        }
        ExceptionEmitter emitter = new ExceptionEmitter(flowCollector, null);
        return new LambdaFlow(emitter, 2);
    }
}
