package app.result;

import Jd.k_2;
import Jd.p_2;
import Od.a_2;
import Qd.i_2;

import b3.g_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import result.ApiResult;
import result.Failure;
import result.Success;

/**
 * Maps an ApiResult to a UI wrapper; Failure and Success are the only accepted outcomes.
 */
public final class ResultMappingCollector extends i_2 implements Function2 {
    public Object result;

    public ResultMappingCollector(int i, a_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final a_2 create(Object result, a_2 completion) {
        // The value is stored on the new instance because invokeSuspend reads it from the field,
        // not from its argument.
        ResultMappingCollector resultMappingCollector = new ResultMappingCollector(2, completion);
        resultMappingCollector.result = result;
        return resultMappingCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ResultMappingCollector) create((ApiResult) value, (a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        p_2.b(outcome);
        ApiResult apiResult = (ApiResult) this.result;
        if (apiResult instanceof Failure) {
            // Both branches wrap the target component with the same flag value 2, so only the
            // component type differs.
            return new g_2(new PaymentView(apiResult, null), 2);
        }
        if (apiResult instanceof Success) {
            return new g_2(new ClubGroupScreenQrComponent(apiResult, null), 2);
        }
        // Any other ApiResult subtype reaches this throw, so a new subtype needs its own branch
        // here.
        throw new k_2(0);
    }
}
