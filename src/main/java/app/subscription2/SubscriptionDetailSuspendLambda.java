/*
 * Coroutine body that updates the subscription detail view model while the observed lifecycle
 * state is RESUMED. A pending load is cleared and payment methods are fetched for the stored user.
 * For a loyalty user with an active flag set, the pay action fires once. invoke builds a fresh
 * instance through create and runs it, and the body never suspends.
 */
package app.subscription2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;

import androidx.lifecycle.Lifecycle;

import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import writer.AppPreferences;

public final class SubscriptionDetailSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SubscriptionDetailViewModel viewModel;
   /**
    * Its value must be a Lifecycle.State, or the cast in invokeSuspend throws.
    */
   public final State userState;

   /**
    * The state argument is the screen's lifecycle state, which create() hands on.
    */
   public SubscriptionDetailSuspendLambda(SubscriptionDetailViewModel autoViewModel, State state, Continuation continuation) {
      super(2, continuation);
      this.viewModel = autoViewModel;
      this.userState = state;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      State userState = this.userState;
      return new SubscriptionDetailSuspendLambda(viewModel, userState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call runs on a new instance from create, so the view model and state are shared but
      // nothing else carries over between calls.
      return ((SubscriptionDetailSuspendLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutines_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the result passed in is a failure, following the Kotlin coroutine result
      // convention.
      ResultKt.throwOnFailure(result);
      Lifecycle.State lifecycleState = (Lifecycle.State) userState.getValue();
      // Ordinal 4 of Lifecycle.State is RESUMED, so the body does nothing in any other state.
      if (lifecycleState.ordinal() == 4) {
         SubscriptionDetailViewModel viewModel = this.viewModel;
         // The loading flag is cleared before the fetch, so a later RESUMED pass does not load
         // again; the fetch is skipped when the user has no id.
         if (viewModel.isLoading()) {
            viewModel.setLoading(false);
            String userId = AppPreferences.instance.getUser().getId();
            if (userId != null) {
               viewModel.loadPayMethods(userId);
            }
         }

         // setActive(false) right after onPayClick means one activation produces only one pay
         // click.
         if (AppPreferences.instance.getUser().getHasLoyalty() && viewModel.isActive()) {
            viewModel.onPayClick();
            viewModel.setActive(false);
         }
      }

      return Unit.INSTANCE;
   }
}
