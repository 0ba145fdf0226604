/*
 * Kotlin suspend-lambda object: invoke builds a fresh copy bound to the same fragment via create,
 * then runs its body, which finishes without suspending.
 */
package app.promo;

import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.CoolTabsFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body with two arguments that runs popBackStack() on the NavController of the captured
 * fragment.
 */
public final class CoolTabsLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CoolTabsFragment fragment;

  public CoolTabsLoadContinuation(CoolTabsFragment coolTabsFragment, Continuation continuation) {
    // Arity 2 matches Function2: a receiver argument plus the completion continuation.
    super(2, continuation);
    this.fragment = coolTabsFragment;
  }
  public final Continuation create(Object obj, Continuation continuation) {
    return new CoolTabsLoadContinuation(this.fragment, continuation);
  }
  /**
   * The first argument must be a CoroutineScope, or the cast throws ClassCastException; the body
   * never reads the scope.
   */
  public final Object invoke(Object obj, Object obj2) {
    return ((CoolTabsLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed incoming result is rethrown here, before any navigation happens.
    ResultKt.throwOnFailure(obj);
    // findNavController throws IllegalStateException when the fragment has no NavController to
    // find.
    NavHostFragment.findNavController(fragment).popBackStack();
    return Unit.INSTANCE;
  }
}
