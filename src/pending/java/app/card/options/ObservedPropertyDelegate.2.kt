// The rest of ObservedPropertyDelegate.kt: its imports and branches 1, 3 and 4, line for line as the first commit has them.
// Nothing in src/main/java creates a delegate of these kinds, and their adapters and dialog are not in the build yet; they go back into afterChange's when() once a caller of their kind comes in.
import app.dialog2.PaymentMethodsDialog
import app.payment.PaymentMethodAdapter
import app.payment.PaymentMethodDiffCallback
import app.saving.SavingMovementsAdapter
import app.payment.ChargeItem
        1 -> (target as SavingMovementsAdapter).notifyDataSetChanged()
        // A diff of old against new list lets the adapter animate single inserts, moves and
        // removals instead of rebinding every row; both values must be non-null lists.
        3 -> {
          val newList = newValue as List<*>
          val oldList = oldValue as List<*>
          val diff = DiffUtil.calculateDiff(PaymentMethodDiffCallback(oldList, newList))
          diff.dispatchUpdatesTo(AdapterListUpdateCallback(target as PaymentMethodAdapter))
        }
        // The new selection is copied into the dialog's method set, so the dialog reads it from
        // there, not from this delegate.
        4 -> {
          (target as PaymentMethodsDialog).paymentMethods = newValue as Set<ChargeItem>
        }
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
