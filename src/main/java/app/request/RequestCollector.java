/*
 * A coroutine block that runs one request for a presenter and routes its outcome. It clears the
 * presenter's state, calls the request function, stores the ApiResult it returns, then passes the
 * Success data to onSuccess or the Left data to onError. It does not suspend between these steps,
 * so the request runs on whichever dispatcher launched the block.
 */
package app.request;

import app.base.BasePresenter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.trampoline.ApiResult;
import app.trampoline.ApiResult.Left;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RequestCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BasePresenter presenter;
    public final Function0 request;
    public final Function1 onError;
    public final Function1 onSuccess;

    public RequestCollector(BasePresenter basePresenter, Function0 request, Function1 onError, Function1 onSuccess, Continuation continuation) {
        super(2, continuation);
        this.presenter = basePresenter;
        this.request = request;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh copy that keeps the presenter and the three functions; the
        // scope argument is cast but unused.
        return new RequestCollector(this.presenter, this.request, this.onError, this.onSuccess, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RequestCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BasePresenter basePresenter = this.presenter;
        // Cleared first so that, if the request throws, the presenter is left with null rather
        // than an earlier result.
        basePresenter.setState(null);
        try {
            // Any exception from the request, the casts or either callback lands in the catch
            // below and is printed, and the block still returns Unit.
            ApiResult apiResult = (ApiResult) this.request.invoke();
            basePresenter.setState(apiResult);
            Function1 onError = this.onError;
            Function1 onSuccess = this.onSuccess;
            if (apiResult instanceof ApiResult.Success) {
                onSuccess.invoke(((ApiResult.Success) apiResult).data);
            } else {
                if (!(apiResult instanceof Left)) {
                    // A result that is neither Success nor Left raises
                    // NoWhenBranchMatchedException, which the catch below also prints after
                    // setState has already stored that result.
                    throw new NoWhenBranchMatchedException();
                }
                onError.invoke(((Left) apiResult).data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
