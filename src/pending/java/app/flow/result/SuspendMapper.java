package app.flow.result;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import b3.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ApiResult;
import result.Failure;
import result.Success;

/**
 * Coroutine body that turns one ApiResult into a flow-like value, choosing the emitter by result
 * subtype.
 */
public final class SuspendMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public SuspendMapper(int arity, Od.a_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SuspendMapper) create((ApiResult) value, (Od.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Od.a_2 create(Object value, Od.a_2 continuation) {
        SuspendMapper suspendMapper = new SuspendMapper(2, continuation);
        // The result is stored on the fresh instance so each invocation works on its own argument.
        suspendMapper.result = value;
        return suspendMapper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Pd.a_2 coroutineSingletons = Pd.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any result is read.
        ResultKt.throwOnFailure(value);
        ApiResult apiResult = (ApiResult) this.result;
        if (apiResult instanceof Failure) {
            return new g_2(new ErrorResultEmitter(apiResult, (Od.a_2) null), 2);
        }
        if (apiResult instanceof Success) {
            return new g_2(new SuccessResultEmitter(apiResult, (Od.a_2) null), 2);
        }
        // Reached only when the result is neither Failure nor Success.
        throw new NoWhenBranchMatchedException();
    }
}
