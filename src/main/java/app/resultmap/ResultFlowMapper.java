/*
 * Suspend lambda that maps one ApiResult to a ResultWrapper. create stores the argument on a new
 * instance and invoke runs it at once, so each result gets its own instance. A Failure is passed
 * into an ErrorEmitterSecond, and a Success into a ValueEmitter, which gets the whole result.
 */
package app.resultmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.NoWhenBranchMatchedException;

import result.ApiResult;
import result.Failure;
import result.Success;

import async.ResultWrapper;

public final class ResultFlowMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object apiResult;

    /**
     * Arity 2 fits the two arguments, the result and the continuation, that Function2's invoke
     * receives.
     */
    public ResultFlowMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultFlowMapper resultFlowMapper = new ResultFlowMapper(2, continuation);
        resultFlowMapper.apiResult = obj;
        return resultFlowMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Casts the first argument to ApiResult, so any other non-null type fails here with
        // ClassCastException.
        return ((ResultFlowMapper) create((ApiResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.apiResult;
        if (apiResult instanceof Failure) {
            return new ResultWrapper(new ErrorEmitterSecond(apiResult, null));
        }
        if (apiResult instanceof Success) {
            return new ResultWrapper(new ValueEmitter(apiResult, null));
        }
        // Reached when apiResult is neither a Failure nor a Success, null included.
        throw new NoWhenBranchMatchedException();
    }
}
