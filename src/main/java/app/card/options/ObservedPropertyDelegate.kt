/*
 * An ObservableProperty that reacts to each assignment by refreshing whatever UI object it was
 * given, and kind chooses how. List-adapter kinds either redraw everything or, for kind 3, apply a
 * DiffUtil diff. Kind 4 pushes the new set into a dialog, and kind 0 swaps the expand or collapse
 * icon on a fragment's label. The target must be the type that its kind casts to, or afterChange
 * throws ClassCastException.
 */
package app.card.options

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.PaymentMethodsDialog
import app.payment.PaymentMethodAdapter
import app.payment.PaymentMethodDiffCallback
import app.saving.SavingMovementsAdapter
import app.payment.ChargeItem
import app.nav.mbway.PayMethodAdapter
import app.nav.mbway.PaymentMethodsAdapter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.ui.binding.OpcionesTarjetaBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment

// Observable value whose change handler depends on kind; target is the object it updates.
class ObservedPropertyDelegate<T> : ObservableProperty<T> {
    /**
     * Valid kinds run from 0 to 5; any other value falls through to the else branch, which treats
     * the target as a PaymentMethodsAdapter.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?

    constructor(kind: Int, initialValue: T, target: Any?) : super(initialValue) {
        this.kind = kind
        this.target = target
    }

    /**
     * Because the initial value is `false as T`, this constructor is only sound when T is Boolean,
     * which kind 0 relies on.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(fragment: OpcionesTarjetaFragment?) : super(false as T) {
        kind = 0
        target = fragment
    }

    @Suppress("UNCHECKED_CAST")
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
      val target = this.target
      when (kind) {
        // Kind 2 accepts any RecyclerView adapter and redraws every row.
        2 -> (target as RecyclerView.Adapter<*>).notifyDataSetChanged()
        1 -> (target as SavingMovementsAdapter).notifyDataSetChanged()
        3 -> {
          // Old and new values must both be Lists. The diff turns the change into row-level
          // insert, remove, move and change events, so for example going from [A, B] to [A, C, B]
          // (with A and B matched as the same items) gives one insert at position 1.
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
        5 -> (target as PayMethodAdapter).notifyDataSetChanged()
        0 -> {
          // The icon goes in the start slot: true shows the collapse icon and false shows the
          // expand icon, so it tracks the expanded state.
          val expanded = newValue as Boolean
          ((target as OpcionesTarjetaFragment).binding as OpcionesTarjetaBinding).label.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (!expanded) R.drawable.ic_card_options_expand else R.drawable.ic_card_options_collapse,
            0,
            0,
            0
          )
        }
        else -> (target as PaymentMethodsAdapter).notifyDataSetChanged()
      }
    }
}
