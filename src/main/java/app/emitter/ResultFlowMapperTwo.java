/*
 * Converts an ApiResult into a FlowResult. create gives each call a new instance holding the
 * argument in p$, and invoke then runs invokeSuspend on it right away. invokeSuspend uses
 * ExceptionEmitterAlt for a Failure or ValueEmitterAlt for a Success, and passes 2 with either
 * one.
 */
package app.emitter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import result.ApiResult;
import result.Failure;
import result.Success;
import flow.FlowResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Maps an {@link ApiResult} to a flow built from the emitter for its failure or success case.
 */
public final class ResultFlowMapperTwo extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object p$;

    public ResultFlowMapperTwo(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        // A separate instance with arity 2 per call keeps each invocation's p$ apart from the
        // others.
        ResultFlowMapperTwo resultFlowMapperTwo = new ResultFlowMapperTwo(2, completion);
        resultFlowMapperTwo.p$ = input;
        return resultFlowMapperTwo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to ApiResult, so other types throw ClassCastException. The Unit
        // resume value leaves throwOnFailure nothing to throw.
        return ((ResultFlowMapperTwo) create((ApiResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiResult flowCollector = (ApiResult) this.p$;
        // Failure is tested first. A value matching neither subtype raises
        // NoWhenBranchMatchedException instead of giving a flow.
        if (!(flowCollector instanceof Failure)) {
            if (!(flowCollector instanceof Success)) {
                throw new NoWhenBranchMatchedException();
            }
            ValueEmitterAlt emitter = new ValueEmitterAlt(flowCollector, null);
            return new FlowResult(emitter, 2);
        }
        ExceptionEmitterAlt emitter = new ExceptionEmitterAlt(flowCollector, null);
        return new FlowResult(emitter, 2);
    }
}
