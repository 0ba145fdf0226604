/*
 * Holds the suspended state of QrViewModel.process: the awaited step's result, the label, and the
 * saved QrViewModel and PaymentState in L$0 and L$1.
 */
package loyalty.qr.cashier;

import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QrViewModelContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final QrViewModel this$0;
   public QrViewModel L$0;
   public PaymentState L$1;

   public QrViewModelContinuation(QrViewModel viewModel, Continuation continuation) {
      super(continuation);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label flags a resumption under the Kotlin coroutine convention, so process
      // can tell it apart from a first call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.process(null, this);
   }
}
