/*
 * Behaves as a two-argument suspend lambda that finishes in one step without suspending. invoke
 * gets a new instance from create, which records the ApiResult in result. It then calls
 * invokeSuspend with Unit, and that method returns the success or failure emitter inside a
 * FlowResult.
 */
package app.payments;

import flow.FlowResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ApiResult;
import result.Failure;
import result.Success;

/**
 * Maps an ApiResult to a FlowResult holding PayMethodsFlowEmitter (a pay-methods answer) or ErrorPublishEmitter; each call gets its own
 * instance.
 */
public final class ResultToNavMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ApiResult of one call; create sets it and invokeSuspend reads it once.
     */
    public Object result;

    public ResultToNavMapper(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ResultToNavMapper resultToNavMapper = new ResultToNavMapper(2, continuation);
        resultToNavMapper.result = obj;
        return resultToNavMapper;
    }

    @Override
    public final Object invoke(Object apiResult, Object continuation) {
        // A first argument that is not an ApiResult fails with ClassCastException at this cast,
        // before create is reached.
        return ((ResultToNavMapper) create((ApiResult) apiResult, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when given a failed Kotlin Result; the Unit sent by invoke passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.result;
        FlowResult flowResult;
        // Chooses the flow matching the kind of result
        if (apiResult instanceof Success) {
            PayMethodsFlowEmitter navOnSuccess = new PayMethodsFlowEmitter(apiResult, null);
            flowResult = new FlowResult(navOnSuccess, 2);
        } else {
            // Neither Success nor Failure means the branch set is exhausted, so
            // NoWhenBranchMatchedException is thrown.
            if (!(apiResult instanceof Failure)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            ErrorPublishEmitter navOnFailure = new ErrorPublishEmitter(apiResult, null);
            flowResult = new FlowResult(navOnFailure, 2);
        }
        return flowResult;
    }
}
