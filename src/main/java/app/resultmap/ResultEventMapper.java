/*
 * Suspend lambda that maps one ApiResult to a ResultWrapper. create copies the argument into
 * apiResult on a new instance, and invoke runs that instance right away. A Failure becomes an
 * ErrorEmitterAlt that carries the result; a Success becomes a UnitEmitterAlt that does not
 * receive the result.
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

public final class ResultEventMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object apiResult;

    /**
     * Arity 2 matches the result and the continuation that invoke is given.
     */
    public ResultEventMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResultEventMapper resultEventMapper = new ResultEventMapper(2, continuation);
        resultEventMapper.apiResult = obj;
        return resultEventMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance for every call, so no stored result outlives one invocation.
        return ((ResultEventMapper) create((ApiResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure the coroutine was resumed with before the mapping starts.
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.apiResult;
        if (apiResult instanceof Failure) {
            return new ResultWrapper(new ErrorEmitterAlt(apiResult, null));
        }
        if (apiResult instanceof Success) {
            // The success payload is dropped here; only the fixed 2 and a null are passed on.
            return new ResultWrapper(new UnitEmitterAlt(2, null));
        }
        // Thrown for any value that is neither a Failure nor a Success, null included.
        throw new NoWhenBranchMatchedException();
    }
}
