/*
 * A coroutine lambda that takes an ApiResult and returns a SuspendBlockFlow. A Failure is wrapped
 * around an ErrorResultFlow block and a Success around a SuccessResultFlow block. invoke uses
 * create to make a fresh instance holding the input and runs invokeSuspend on it at once, so each
 * call works on its own inputValue.
 */
package app.ui.mapping;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import flow.SuspendBlockFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import result.ApiResult;
import result.Failure;
import result.Success;

public final class ResultToFlowMapper extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object inputValue;

  public ResultToFlowMapper(int arity, Continuation completion) {
    super(arity, completion);
  }

  @Override
  public final Continuation create(Object inputValue, Continuation completion) {
    ResultToFlowMapper continuation = new ResultToFlowMapper(2, completion);
    continuation.inputValue = inputValue;
    return continuation;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    // The casts require p0 to be an ApiResult and p1 a Continuation; anything else throws
    // ClassCastException.
    return ((ResultToFlowMapper) create((ApiResult) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons $context = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the value passed in carries a failure, before the input is examined.
    ResultKt.throwOnFailure($result);
    ApiResult inputValue = (ApiResult) this.inputValue;
    if (inputValue instanceof Failure) {
      return new SuspendBlockFlow(new ErrorResultFlow(inputValue, (Continuation) null), 2);
    }
    if (!(inputValue instanceof Success)) {
      // An ApiResult that is neither a Failure nor a Success ends here, as an exhaustive Kotlin
      // when with no matching branch does.
      throw new NoWhenBranchMatchedException();
    }
    return new SuspendBlockFlow(new SuccessResultFlow(inputValue, (Continuation) null), 2);
  }
}
