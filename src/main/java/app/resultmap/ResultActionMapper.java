/*
 * Suspend lambda that maps one ApiResult to a ResultWrapper. create stores the argument in
 * apiResult on a fresh instance, and invoke runs that instance at once. A Failure is wrapped in an
 * ErrorEmitterFourth and a Success in a UnitEmitterThird, each of which gets the result itself.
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

public final class ResultActionMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object apiResult;

    /**
     * The arity of 2 matches the two arguments that Function2's invoke receives.
     */
    public ResultActionMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultActionMapper resultActionMapper = new ResultActionMapper(2, continuation);
        resultActionMapper.apiResult = obj;
        return resultActionMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Each call works on a new instance, so concurrent calls never share the stored apiResult.
        return ((ResultActionMapper) create((ApiResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.apiResult;
        if (apiResult instanceof Failure) {
            return new ResultWrapper(new ErrorEmitterFourth(apiResult, null));
        }
        if (apiResult instanceof Success) {
            return new ResultWrapper(new UnitEmitterThird(apiResult, null));
        }
        // Reached when the value is neither a Failure nor a Success, null included, since
        // instanceof is false for null.
        throw new NoWhenBranchMatchedException();
    }
}
