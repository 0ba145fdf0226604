/*
 * Maps one ApiResult to a FlowResult inside a Kotlin suspend lambda. A Failure becomes a
 * FlowResult around an ErrorResultEmitter, a Success becomes one around a SuccessResultEmitter,
 * and any other subtype throws NoWhenBranchMatchedException. Each call to invoke first builds a
 * fresh instance through create, which stores the argument in result. It then runs invokeSuspend
 * on that new instance, so every call reads its own copy of result.
 */
package app.flow.result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import flow.FlowResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ApiResult;
import result.Failure;
import result.Success;

public final class SuspendMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public SuspendMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SuspendMapper) create((ApiResult) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SuspendMapper suspendMapper = new SuspendMapper(2, continuation);
        suspendMapper.result = value;
        return suspendMapper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resumed value is a failed Kotlin Result. invoke passes Unit, so
        // this step does not throw on that path.
        ResultKt.throwOnFailure(value);
        ApiResult apiResult = (ApiResult) this.result;
        if (apiResult instanceof Failure) {
            return new FlowResult(new ErrorResultEmitter(apiResult, (Continuation) null), 2);
        }
        if (apiResult instanceof Success) {
            return new FlowResult(new SuccessResultEmitter(apiResult, (Continuation) null), 2);
        }
        throw new NoWhenBranchMatchedException();
    }
}
