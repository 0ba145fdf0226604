/*
 * Coroutine lambda body that wraps an API result in a FlowResult: a Failure becomes EmitErrorFlow
 * and a Success becomes EmitValueFlow. invoke goes through create to get a new instance carrying
 * the argument, then calls invokeSuspend once. It returns the mapping result synchronously because
 * nothing suspends.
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

public final class StateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create; read once by invokeSuspend as an ApiResult.
     */
    public Object input;

    public StateMapper(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine resumed with a failure instead of a normal value.
        ResultKt.throwOnFailure($result);
        ApiResult it = (ApiResult) this.input;
        FlowResult mapped;
        if (it instanceof Failure) {
            EmitErrorFlow errorFlow = new EmitErrorFlow(it, null);
            mapped = new FlowResult(errorFlow, 2);
        } else if (it instanceof Success) {
            EmitValueFlow dataFlow = new EmitValueFlow(it, null);
            mapped = new FlowResult(dataFlow, 2);
        } else {
            // Only an ApiResult that is neither a Failure nor a Success reaches this throw.
            throw new NoWhenBranchMatchedException();
        }

        return mapped;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StateMapper mapper = new StateMapper(2, completion);
        // Binding the value to a fresh instance keeps concurrent calls from overwriting each
        // other's input.
        mapper.input = value;
        return mapper;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateMapper) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
