/*
 * Delivers one PaymentEvent to a QrStateObserver, packaged as a two-argument suspend lambda.
 * invoke builds a fresh copy bound to the same observer and event and then runs it. The body
 * passes the event straight to the observer and never suspends.
 */
package loyalty.qr.cashier;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PaymentEvent event;
   public final Function1 state;

   // The handler is the QR screens' state observer (named PaymentEventHandler where this was written).
   public InvokeEventLambda(QrStateObserver handler, PaymentEvent event, Continuation continuation) {
      super(2, continuation);
      this.state = handler;
      this.event = event;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The incoming value is ignored. Each copy keeps the observer and event of the original.
      return new InvokeEventLambda((QrStateObserver) this.state, this.event, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((InvokeEventLambda) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed earlier result is rethrown here, so the observer is not called on failure.
      ResultKt.throwOnFailure(result);
      this.state.invoke(this.event);
      return Unit.INSTANCE;
   }
}
