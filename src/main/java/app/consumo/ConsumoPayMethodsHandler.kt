/*
 * Reacts to the consumption screen's data according to kind. Kind 0 turns the list of pay methods
 * into a pager of cards. Kind 1 hides loading and shows an error. Other kinds act on a tapped card
 * transaction. It reads and writes the fragment's state (monthItems, selectedIndex, payMethod and
 * monthsAdapter), and selectedIndex is chosen before payMethod and the pager's current page are
 * set from it.
 */
package app.consumo

import android.widget.LinearLayout
import app.dialog.hideView
import app.dialog.showView
import app.dialog2.ButtonDialogFragment
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.transaction.CardTransactionM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment
import payment.method.view.PayMethodCardView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import java.util.Calendar
import java.util.Locale

/** Handles pay methods, errors and card transactions of the consumption screen. */
class ConsumoPayMethodsHandler(
    val fragment: ConsumoFragment,
    val kind: Int
) : Function1<Any?, Unit>, Observer<Any?> {

    /** As the screen's observer (ConsumoFragment's ConsumoDataObserver): kind 0 the payment methods, kind 1 an error. */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The list may be null, and a null list is handled like an empty one.
                val methods = value as ArrayList<PayMethod>?
                if (methods == null || methods.isEmpty()) {
                    fragment.showEmptyState()
                    return
                }

                // The empty state is shown when no method has paymentType 1 with status 2 or
                // paymentType 2 with status 1. Otherwise the cards are built from the whole list.
                val allInactive = methods.none { method ->
                    (method.paymentType == 1 && method.status == 2) ||
                        (method.paymentType == 2 && method.status == 1)
                }
                if (allInactive) {
                    fragment.showEmptyState()
                    return
                }

                // First non-tokenized method, followed by all tokenized ones.
                val regularMethods = methods.filter { !it.isTokenize }
                // A new list replaces the items of any earlier emission. For example, [A regular,
                // B tokenized, C regular, D tokenized] becomes [A, B, D].
                fragment.monthItems = arrayListOf()
                if (regularMethods.isNotEmpty()) {
                    fragment.monthItems.add(regularMethods[0])
                }
                fragment.monthItems.addAll(methods.filter { it.isTokenize })

                val cards = ArrayList<PayMethodCardView>()
                // The index in monthItems is also the card's page in the pager, so selectedIndex
                // can be used directly as currentItem.
                fragment.monthItems.forEachIndexed { index, method ->
                    val card = PayMethodCardView(fragment.requireContext())
                    with(PayMethodCardView) { card.bindPayMethod(method as PayMethod) }

                    val calendar = Calendar.getInstance()
                    // The day is moved to the first before the month is set, so each card shows
                    // the selected month name in the device locale.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    // selectedMonth is used as the 0-based Calendar month, so 0 names January.
                    calendar.set(Calendar.MONTH, fragment.selectedMonth)
                    // Each card starts with a consumption of 0 and the name of the month.
                    card.showConsumption(
                        0,
                        calendar.getDisplayName(
                            Calendar.MONTH,
                            Calendar.LONG_FORMAT,
                            Locale.getDefault()
                        )
                    )
                    cards.add(card)

                    // A positive initialPosition picks the card whose method id matches it.
                    // Otherwise the favorite is picked. If several methods match, the last one
                    // wins, and if none does, the earlier selectedIndex stays.
                    if (fragment.initialPosition > 0) {
                        if ((method as PayMethod).id == fragment.initialPosition) {
                            fragment.selectedIndex = index
                        }
                    } else if ((method as PayMethod).isFavorite) {
                        fragment.selectedIndex = index
                    }
                }

                // selectedIndex kept from earlier runs falls back to 0 when it is beyond
                // monthItems.
                if (fragment.selectedIndex >= fragment.monthItems.size) {
                    fragment.selectedIndex = 0
                }
                // For example, if selectedIndex was 5 and only 3 cards were built, the index falls
                // back to 0 and the first card's method becomes payMethod.
                fragment.payMethod = fragment.monthItems[fragment.selectedIndex] as PayMethod
                fragment.monthsAdapter = CardPagerAdapter(cards, 0)
                fragment.binding.cardsPager.adapter = fragment.monthsAdapter
                fragment.binding.cardsPager.currentItem =
                    fragment.selectedIndex
                // loadPfm is called from here only when the first card is selected.
                if (fragment.selectedIndex == 0) {
                    fragment.loadPfm()
                }
                // The empty-cards layout is hidden and the content is shown only after the pager
                // has its adapter.
                hideView(fragment.binding.includeEmptyCards.llCardsEmpty as LinearLayout)
                showView(fragment.binding.llContent)
            }
            1 -> {
                val error = value as Error
                fragment.hideLoading()
                fragment.showErrorCodes(error, AnalyticsNoOpAction.UNIT_ONE)
            }
            else -> {
                val transaction = value as CardTransactionM
                // Status 11 opens the movement detail with the transaction id. Statuses 7 and 14
                // do nothing, and any other status shows the unavailable dialog.
                when (transaction.status) {
                    11, 7, 14 -> if (transaction.status == 11) {
                        val action = ActionConsumoToDetalleMovimiento(transaction.id)
                        fragment.findNavController().navigate(action)
                    }
                    else -> {
                        val dialog =
                            ButtonDialogFragment().also {
                                it.titleText = fragment.getString(R.string.consumo_tx_unavailable_title)
                                it.subtitleText = fragment.getString(R.string.consumo_tx_unavailable_text)
                            }
                        // The dialog is shown on the parent fragment manager with no tag.
                        dialog.show(fragment.parentFragmentManager, null as String?)
                    }
                }
            }
        }
    }
}
