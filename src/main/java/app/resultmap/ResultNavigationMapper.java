/*
 * Suspend lambda that maps one ApiResult to a ResultWrapper. create copies the argument into
 * apiResult on a fresh instance, and invoke runs that instance straight away. A Failure becomes an
 * ErrorEmitterThird that carries the result; a Success becomes a UnitEmitterSecond built from a
 * fixed 2 and a null, without the result.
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

public final class ResultNavigationMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object apiResult;

    /**
     * Arity 2 corresponds to the result and the continuation that invoke is passed.
     */
    public ResultNavigationMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultNavigationMapper resultNavigationMapper = new ResultNavigationMapper(2, continuation);
        resultNavigationMapper.apiResult = obj;
        return resultNavigationMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // A new instance per call keeps separate invocations from sharing the stored apiResult.
        return ((ResultNavigationMapper) create((ApiResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure the coroutine was resumed with is rethrown before the result is read.
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.apiResult;
        if (apiResult instanceof Failure) {
            return new ResultWrapper(new ErrorEmitterThird(apiResult, null));
        }
        if (apiResult instanceof Success) {
            // Unlike the failure branch, the result itself is not passed on here.
            return new ResultWrapper(new UnitEmitterSecond(2, null));
        }
        // Any value that is neither a Failure nor a Success, null included, ends here.
        throw new NoWhenBranchMatchedException();
    }
}
