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
public final class ResultFlowMapperThree extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiResult passed to create; invokeSuspend reads it back as the value to map.
     */
    public Object p$;

    public ResultFlowMapperThree(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object input, Continuation2 completion) {
        ResultFlowMapperThree resultFlowMapperThree = new ResultFlowMapperThree(2, completion);
        resultFlowMapperThree.p$ = input;
        return resultFlowMapperThree;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resume value, so the flow is returned without
        // suspending.
        return ((ResultFlowMapperThree) create((ApiResult) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ApiResult flowCollector = (ApiResult) this.p$;
        // Failure is checked before Success; any other ApiResult subtype throws instead of
        // producing a flow. Only the emitter classes differ from the other mappers.
        if (!(flowCollector instanceof Failure)) {
            if (!(flowCollector instanceof Success)) {
                throw new IllegalListItemException(0);
            }
            ValueEmitterSecond emitter = new ValueEmitterSecond(flowCollector, null);
            return new LambdaFlow(emitter, 2);
        }
        ExceptionEmitterSecond emitter = new ExceptionEmitterSecond(flowCollector, null);
        return new LambdaFlow(emitter, 2);
    }
}
