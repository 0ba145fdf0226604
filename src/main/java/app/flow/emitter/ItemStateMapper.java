/*
 * Coroutine lambda body that maps one API result to a FlowResult wrapping an emitter: a Failure
 * gets EmitErrorFlowAlt and a Success gets EmitValueFlowAlt. invoke builds a fresh instance
 * through create, stores the argument in input, then runs invokeSuspend once. That call never
 * suspends and returns the mapped value directly.
 */
package app.flow.emitter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ApiResult;
import result.Failure;
import result.Success;

import flow.FlowResult;

public final class ItemStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create sets this before invokeSuspend reads it and casts it to ApiResult.
     */
    public Object input;

    public ItemStateMapper(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure rather than with Unit.
        ResultKt.throwOnFailure($result);
        ApiResult it = (ApiResult) this.input;
        FlowResult mapped;
        if (it instanceof Failure) {
            EmitErrorFlowAlt errorFlow = new EmitErrorFlowAlt(it, null);
            mapped = new FlowResult(errorFlow, 2);
        } else if (it instanceof Success) {
            EmitValueFlowAlt dataFlow = new EmitValueFlowAlt(it, null);
            mapped = new FlowResult(dataFlow, 2);
        } else {
            // Reached only for an ApiResult that is neither a Failure nor a Success.
            throw new NoWhenBranchMatchedException();
        }

        return mapped;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ItemStateMapper mapper = new ItemStateMapper(2, completion);
        // Every call gets its own instance, so separate invocations never share input.
        mapper.input = value;
        return mapper;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ItemStateMapper) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
