/*
 * Chooses an emitter for an ApiResult and wraps it in a ResultWrapper, packaged as a Kotlin
 * suspend lambda over the result and its continuation. A Failure is wrapped with a
 * ThrowableFlowEmitter and a Success with a StationsResultEmitter. Other ApiResult subtypes throw
 * NoWhenBranchMatchedException.
 */
package app.api.flow;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import async.ResultWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.ApiResult;
import result.Failure;
import result.Success;

public final class ViewStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to ApiResult fails with ClassCastException for any other argument type, before
        // create runs.
        return ((ViewStateMapper) create((ApiResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ViewStateMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewStateMapper viewStateMapper = new ViewStateMapper(2, continuation);
        viewStateMapper.input = obj;
        return viewStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultWrapper flow;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if this run resumes with a failed Result.
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.input;
        // Picks the emitter for the kind of result.
        if (apiResult instanceof Failure) {
            flow = new ResultWrapper(new ThrowableFlowEmitter(apiResult, null));
        } else {
            if (!(apiResult instanceof Success)) {
                throw new NoWhenBranchMatchedException();
            }
            flow = new ResultWrapper(new StationsResultEmitter(apiResult, null));
        }
        // Returned as the lambda's value; no suspension point is reached.
        return flow;
    }
}
