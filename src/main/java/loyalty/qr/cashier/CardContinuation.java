/*
 * Holds the suspended state of ViewModelCollector.handleCommand: the awaited step's result, the
 * label, and the saved locals L$0 and L$1.
 */
package loyalty.qr.cashier;

import app.payment.ViewModelCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ViewModelCollector L$0;
   public PaymentEvent L$1;
   public final ViewModelCollector this$0;

   public CardContinuation(ViewModelCollector collector, Continuation continuation) {
      super(continuation);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Under the Kotlin coroutine convention, the top bit of label marks a resumption, so
      // handleCommand can tell it apart from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.handleCommand(null, this);
   }
}
