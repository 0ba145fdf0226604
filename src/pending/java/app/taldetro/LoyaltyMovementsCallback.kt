/*
 * Applies loyalty movement results to a LoyaltyMovementsFragment, and id picks the input: 0 is a
 * list of movements to show, and any other id is a Boolean error flag. The list case turns
 * movements into rows through prepareDayMovements and flattenMovements and binds them to
 * rvMovements, while the error case swaps the list and its title for the empty-state view.
 */
package app.taldetro

import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.hideView
import app.dialog.showView
import app.saving.SavingMovementsAdapter
import com.welnevo.xmartplace.api.models.movement_transaction.flattenMovements
import com.welnevo.xmartplace.api.models.movement_transaction.prepareDayMovements
import com.welnevo.xmartplace.ui.screen.loyalty.LoyaltyMovementsFragment

class LoyaltyMovementsCallback(val fragment: LoyaltyMovementsFragment, val id: Int)
                : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (id) {
            0 -> {
                // This is an unchecked cast, and a null list is allowed and handled like an empty
                // one.
                val movements = data as List<Any?>?
                fragment.hideLoading()
                val adapter = SavingMovementsAdapter(fragment.loyaltyCallback)
                if (movements.isNullOrEmpty()) {
                    fragment.viewModel.value.showLoading()
                }
                else {
                    val loyaltyDayMovements = prepareDayMovements(movements, false)
                    val loyaltyAdapterMovements = flattenMovements(loyaltyDayMovements)
                    // Layout manager and adapter are set on each non-empty result, replacing any
                    // earlier ones.
                    fragment.binding.rvMovements.layoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.binding.rvMovements.adapter = adapter
                    adapter.setItems(loyaltyAdapterMovements)
                }
            }
            else -> {
                val onError = data as Boolean
                // A false flag leaves the screen unchanged.
                if (onError) {
                    fragment.hideLoading()
                    fragment.setupScreenAnalytics(LoyaltyMovementsFragment.createSavingsScreenModel())
                    showView(fragment.binding.emptyMovements.root)
                    hideView(fragment.binding.rvTitle)
                    hideView(fragment.binding.rvMovements)
                }
            }
        }
    }
}
