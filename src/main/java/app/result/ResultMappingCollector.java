/*
 * A coroutine block that maps one ApiResult into a FlowResult: Failure is wrapped in an
 * ExceptionEmitter and Success in a ValueEmitter, each given null as its second argument, with 2
 * as the FlowResult's second argument. The value comes in through create, is kept in the result
 * field, and is read by invokeSuspend.
 */
package app.result;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import flow.FlowResult;
import app.emitter.ExceptionEmitter;
import app.emitter.ValueEmitter;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import result.ApiResult;
import result.Failure;
import result.Success;

public final class ResultMappingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public ResultMappingCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        // The arity is fixed at 2 here, whatever the original instance was given.
        ResultMappingCollector resultMappingCollector = new ResultMappingCollector(2, completion);
        resultMappingCollector.result = result;
        return resultMappingCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast throws ClassCastException for a value that is not an ApiResult.
        return ((ResultMappingCollector) create((ApiResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(outcome);
        // Failure is tested before Success; any other ApiResult type raises
        // NoWhenBranchMatchedException, which is not caught here.
        ApiResult apiResult = (ApiResult) this.result;
        if (apiResult instanceof Failure) {
            return new FlowResult(new ExceptionEmitter(apiResult, null), 2);
        }
        if (apiResult instanceof Success) {
            return new FlowResult(new ValueEmitter(apiResult, null), 2);
        }
        throw new NoWhenBranchMatchedException();
    }
}
