/*
 * Turns an ApiResult into a ResultWrapper holding an emitter, run as a Kotlin suspend lambda that
 * takes the result and a continuation. Failure results get an ExceptionFlowEmitter and Success
 * results get a FavoriteRoutesResultEmitter. Any other ApiResult type throws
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

public final class LoadFlowMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the result handed to create; invokeSuspend consumes it.
     */
    public Object input;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a new instance holding the argument, then invokeSuspend runs that instance
        // to completion.
        return ((LoadFlowMapper) create((ApiResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadFlowMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 counts the result and the continuation.
        LoadFlowMapper loadFlowMapper = new LoadFlowMapper(2, continuation);
        loadFlowMapper.input = obj;
        return loadFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultWrapper flow;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.input;
        // Picks the emitter for the kind of result.
        if (apiResult instanceof Failure) {
            flow = new ResultWrapper(new ExceptionFlowEmitter(apiResult, null));
        } else {
            if (!(apiResult instanceof Success)) {
                // Reached only by an ApiResult that is neither a Failure nor a Success.
                throw new NoWhenBranchMatchedException();
            }
            flow = new ResultWrapper(new FavoriteRoutesResultEmitter(apiResult, null));
        }
        return flow;
    }
}
