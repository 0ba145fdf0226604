/*
 * Coroutine lambda body that converts one API result into a FlowResult holding an emitter:
 * ErrorEmitter for a Failure, ValueEmitter for a Success. Calling invoke creates a new instance
 * with the argument as input and immediately runs invokeSuspend. That method returns the wrapped
 * emitter without suspending.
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

public final class SectionStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value passed to create; invokeSuspend casts it to ApiResult, so other types fail
     * with a ClassCastException.
     */
    public Object input;

    public SectionStateMapper(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failed resume result before any mapping happens.
        ResultKt.throwOnFailure($result);
        ApiResult it = (ApiResult) this.input;
        FlowResult mapped;
        if (it instanceof Failure) {
            ErrorEmitter errorFlow = new ErrorEmitter(it, null);
            mapped = new FlowResult(errorFlow, 2);
        } else if (it instanceof Success) {
            ValueEmitter dataFlow = new ValueEmitter(it, null);
            mapped = new FlowResult(dataFlow, 2);
        } else {
            // Any ApiResult subtype other than Failure or Success ends here with an exception.
            throw new NoWhenBranchMatchedException();
        }

        return mapped;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SectionStateMapper mapper = new SectionStateMapper(2, completion);
        // The argument is stored on the new instance, not on this one, so each invoke works on its
        // own copy.
        mapper.input = value;
        return mapper;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SectionStateMapper) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
