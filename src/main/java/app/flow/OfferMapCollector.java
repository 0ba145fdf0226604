/*
 * A two-argument suspend lambda that maps an ApiResult to a ResultWrapper without suspending.
 * invoke calls create to get a new instance with the result in L$0, then runs invokeSuspend on it
 * with Unit. A Failure is wrapped in a SaveErrorCollector and a Success in a SaveResultCollector,
 * each constructed from the result and a null continuation.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import async.ResultWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.ApiResult;
import result.Failure;
import result.Success;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

// Maps an API result to the wrapper built from its failure or success branch.
public final class OfferMapCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create and read once by invokeSuspend, which casts it to ApiResult.
     */
    public Object L$0;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        OfferMapCollector collector = new OfferMapCollector(2, continuation);
        collector.L$0 = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((OfferMapCollector) create((ApiResult) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; invoke supplies Unit, so nothing is
        // thrown on that path.
        ResultKt.throwOnFailure(obj);
        ApiResult apiResult = (ApiResult) this.L$0;
        ResultWrapper resultWrapper;
        if (apiResult instanceof Failure) {
            SaveErrorCollector saveErrorCollector = new SaveErrorCollector(apiResult, null);
            resultWrapper = new ResultWrapper(saveErrorCollector);
        } else {
            // A null result or any ApiResult subtype other than these two reaches this throw.
            if (!(apiResult instanceof Success)) {
                throw new NoWhenBranchMatchedException();
            }
            SaveResultCollector saveResultCollector = new SaveResultCollector(apiResult, null);
            resultWrapper = new ResultWrapper(saveResultCollector);
        }
        return resultWrapper;
    }

    public OfferMapCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
