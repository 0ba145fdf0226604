package app.payments;

import flow.FlowResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ApiResult;
import result.Failure;
import result.Success;

/**
 * Maps an ApiResult to a FlowResult holding EventOnSuccess or EventOnFailure; each call gets its
 * own instance.
 */
public final class ResultToEventMapper extends Qd.i_2 implements Function2 {
    public Object result;

    public ResultToEventMapper(int arity, Od.a_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Od.a_2 create(Object obj, Od.a_2 continuation) {
        // A fresh instance per call keeps concurrent invocations from sharing the stored result.
        ResultToEventMapper resultToEventMapper = new ResultToEventMapper(2, continuation);
        resultToEventMapper.result = obj;
        return resultToEventMapper;
    }

    @Override
    public final Object invoke(Object apiResult, Object continuation) {
        // The result is bound through create first, so invokeSuspend reads it from the field and
        // ignores its own argument.
        return ((ResultToEventMapper) create((ApiResult) apiResult, (Od.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pd.a_2 suspended = Pd.a_2.COROUTINE_SUSPENDED;
        Jd.p_2.b(obj);
        ApiResult apiResult = (ApiResult) this.result;
        FlowResult flowResult;
        // Chooses the flow matching the kind of result
        if (apiResult instanceof Success) {
            EventOnSuccess eventOnSuccess = new EventOnSuccess(apiResult, null);
            flowResult = new FlowResult(eventOnSuccess, 2);
        } else {
            if (!(apiResult instanceof Failure)) {
                // Only Success and Failure are handled; any other ApiResult subtype throws.
                throw new Jd.k_2(0);
            }
            EventOnFailure eventOnFailure = new EventOnFailure(apiResult, null);
            flowResult = new FlowResult(eventOnFailure, 2);
        }
        return flowResult;
    }
}
