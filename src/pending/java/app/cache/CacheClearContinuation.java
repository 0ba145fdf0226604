/*
 * Suspend-lambda object that, when run, passes the captured key to the navigator held by the
 * captured NavigationState and completes with Unit. create copies both captured values into a
 * fresh instance for each invocation.
 */
package app.cache;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v2.K_2;

public final class CacheClearContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final NavigationState store;
  public final K_2 key;

  public CacheClearContinuation(
      NavigationState navigationState, K_2 key,
      Continuation continuation) {
    super(2, continuation);
    this.store = navigationState;
    this.key = key;
  }
  public final Continuation create(Object obj, Continuation continuation) {
    return new CacheClearContinuation(this.store, this.key, continuation);
  }
  public final Object invoke(Object obj, Object obj2) {
    // The first argument is cast to ke.g_2 and otherwise unused; an argument of another type
    // throws ClassCastException.
    return ((CacheClearContinuation) create((ke.g_2) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }
  /**
   * Runs in one step and never suspends; ResultKt.b is called on the incoming result before navigating.
   */
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed incoming result is rethrown here, so navigation happens only on success.
    ResultKt.throwOnFailure(obj);
    store.navigator.navigate(this.key);
    return Unit.INSTANCE;
  }
}
