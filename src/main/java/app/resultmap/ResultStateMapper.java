/*
 * Suspend lambda that maps one ApiResult to a ResultWrapper. create stores the argument in
 * apiResult on a new instance, and invoke runs that instance immediately. A Failure is wrapped in
 * an ErrorEmitter and a Success in a UnitEmitter, and both emitters receive the original result.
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

public final class ResultStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object apiResult;

    /**
     * Arity 2 is the count of arguments, result and continuation, that invoke takes.
     */
    public ResultStateMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultStateMapper resultStateMapper = new ResultStateMapper(2, continuation);
        resultStateMapper.apiResult = obj;
        return resultStateMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be an ApiResult; the cast throws ClassCastException for any
        // other non-null type.
        return ((ResultStateMapper) create((ApiResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure rather than a value.
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.apiResult;
        if (apiResult instanceof Failure) {
            return new ResultWrapper(new ErrorEmitter(apiResult, null));
        }
        if (apiResult instanceof Success) {
            return new ResultWrapper(new UnitEmitter(apiResult, null));
        }
        // Reached for any value that is neither a Failure nor a Success, null included.
        throw new NoWhenBranchMatchedException();
    }
}
