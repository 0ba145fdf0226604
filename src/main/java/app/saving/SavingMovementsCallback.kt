/*
 * Turns each result the movements fragment receives into screen updates, with mode choosing how
 * the untyped argument is cast and handled. Modes 0 and 1 fill the recycler view with
 * month-grouped movements, or ask the view model to refresh when the list is null or empty. Modes
 * 2 and 3 inspect cards and start the movements fetch that matches the screen's category. Higher
 * modes handle an error flag. The casts trust the caller, so each instance must only be handed the
 * type its mode expects.
 */
package app.saving

import app.dialog.normalizeWhitespace
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnevo.xmartplace.api.models.loyalty.CarrefourMovement
import com.welnevo.xmartplace.api.models.loyalty.LoyaltyCardM
import com.welnevo.xmartplace.api.models.loyalty.LoyaltyRelatedCardM
import com.welnevo.xmartplace.api.models.loyalty.MovementPeriodDomain
import com.welnevo.xmartplace.api.models.movement_transaction.ISavingsMovementPrepareDayMovementsInlinedSortedByDescendingClosure
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.LoyaltyTransaction as MovementTransaction
import com.welnevo.xmartplace.api.models.movement_transaction.flattenMovements
import com.welnevo.xmartplace.api.models.movement_transaction.prepareDayMovementes as prepareDayMovements
import com.welnevo.xmartplace.api.models.movement_transaction.toCarrefourMovement
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.CarrefourTransaction
import com.welnevo.xmartplace.ui.screen.saving.SavingCategoryType
import com.welnevo.xmartplace.ui.screen.saving.SavingMovementsFragment
import logging.LoggerHolder as AppLogger
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * Callback handling different data flows: loyalty movements, carrefour transactions, loyalty cards, related cards, and error state.
 */
class SavingMovementsCallback(private val fragment: SavingMovementsFragment, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> { // Loyalty movements
                val response = p1 as List<MovementTransaction>?
                fragment.hideLoading()
                val adapter = SavingMovementsAdapter(fragment.onRetryListener)
                if (response?.isNotEmpty() == true) {
                    // Grouping and flattening come from shared helpers. The adapter is attached
                    // before its items are set, and the list is shown only after both steps.
                    val monthsGrouped = prepareDayMovements(response, true)
                    val items = flattenMovements(monthsGrouped)
                    fragment.binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.binding.recyclerView.adapter = adapter
                    adapter.items = items
                    SavingMovementsFragment.showMovements(fragment)
                } else {
                    // A null or empty list does not show the empty state here; it asks the view
                    // model to refresh instead.
                    fragment.viewModel.requestRefresh()
                }
            }

            1 -> { // Carrefour transactions
                val response = p1 as List<CarrefourTransaction>?
                fragment.hideLoading()
                val adapter = SavingMovementsAdapter(fragment.onRetryListener)
                if (response?.isNotEmpty() == true) {
                    val monthsGrouped = mutableListOf<MovementPeriodDomain<CarrefourMovement>>()
                    val movementsMonths = HashMap<String, MutableList<CarrefourMovement>>()
                    response?.forEach { map ->
                        if (map.date.isNotBlank()) {
                            // Characters 0–3 and 4–5 are joined, which equals the first six
                            // characters. The month is read from positions 4–5 below. A non-blank
                            // date shorter than six characters throws
                            // StringIndexOutOfBoundsException.
                            val yearMonth = "${map.date.substring(0, 4)}${map.date.substring(4, 6)}"
                            // The first transaction of a key starts a new list, and later ones
                            // append to it, so each key holds every movement of that month in
                            // response order.
                            if (movementsMonths.isNotEmpty() && movementsMonths.containsKey(yearMonth)) {
                                val mutableList = movementsMonths[yearMonth]!!
                                mutableList.add(map.toCarrefourMovement())
                                movementsMonths[yearMonth] = mutableList
                            } else {
                                val mutableListItems: MutableList<CarrefourMovement> = mutableListOf()
                                mutableListItems.add(map.toCarrefourMovement())
                                movementsMonths[yearMonth] = mutableListItems
                            }
                        }
                    }
                    // HashMap iteration order is unspecified, so monthsGrouped has no useful order
                    // until it is sorted below.
                    for ((k, v) in movementsMonths) {
                        val month =
                            try {
                                // For example, a key whose last two characters are "03" gives
                                // MARCH, which is named in the device locale's standalone form. A
                                // value outside 1–12 throws DateTimeException, and non-digits
                                // throw NumberFormatException. Both are caught and logged, and the
                                // label falls back to empty, so the group still appears.
                                Month
                                    .of((k.substring(4, 6).toInt()))
                                    .getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
                            } catch (e: Exception) {
                                AppLogger.log()
                                ""
                            }.normalizeWhitespace()

                        val movementPeriodDomain = MovementPeriodDomain<CarrefourMovement>()
                        movementPeriodDomain.setMonth(month)
                        movementPeriodDomain.setKeyMonth(k)
                        val mutableListItems: MutableList<CarrefourMovement> = mutableListOf()
                        // The movements are copied, and toMutableList copies them again, so the
                        // period does not share the map's list.
                        v.forEach { value -> mutableListItems.add(value) }
                        movementPeriodDomain.setMovList(mutableListItems.toMutableList())
                        monthsGrouped.add(movementPeriodDomain)
                    }
                    // The order comes from the shared comparator. sortedWith returns a new list
                    // and leaves monthsGrouped unchanged.
                    val sortedMonthsMovements =
                        monthsGrouped.sortedWith(
                            ISavingsMovementPrepareDayMovementsInlinedSortedByDescendingClosure<MovementPeriodDomain<CarrefourMovement>>()
                        )
                    val items = flattenMovements(sortedMonthsMovements)
                    fragment.binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.binding.recyclerView.adapter = adapter
                    adapter.items = items
                    SavingMovementsFragment.showMovements(fragment)
                } else {
                    fragment.viewModel.requestRefresh()
                }
            }

            2 -> { // Loyalty cards
                // Null or an ArrayList is required here; any other List implementation throws
                // ClassCastException.
                val response = p1 as ArrayList<LoyaltyCardM>?

                val relatedCard = response?.find { it.bin in listOf(708346, 524726) }
                // Only a card whose bin is one of the two listed values counts, and the first such
                // card wins. With a match, movements load only for PQTV; for other categories
                // nothing happens here, and loading is not hidden in this branch.
                if (relatedCard != null) {
                    if (fragment.navArgs.savingCategoryType == SavingCategoryType.PQTV) {
                        fragment.viewModel.getLoyaltyMovements()
                    }
                } else {
                    // With no matching card, or a null response, there are no club movements to
                    // list: the fragment shows its empty state.
                    SavingMovementsFragment.showEmptyState(fragment)
                }
            }

            3 -> { // Related card
                val response = p1 as LoyaltyRelatedCardM?

                fragment.hideLoading()
                // A null related card only hides the loading indicator; nothing is shown or
                // fetched.
                if (response != null) {
                    // Only the Carrefour category fetches its movements, keyed by the related
                    // card's id and the user id from the navigation arguments.
                    if (fragment.navArgs.savingCategoryType == SavingCategoryType.CARREFOUR) {
                        fragment.viewModel.getCarrefourMovements(cardHash = response.id, clientId = fragment.navArgs.userId)
                    }
                }
            }

            else -> { // Error state
                // Any mode above 3 expects a non-null Boolean; false changes nothing. An empty or
                // failed answer shows the empty state in place of the list.
                val onError = p1 as Boolean
                if (onError) {
                    fragment.hideLoading()
                    SavingMovementsFragment.showEmptyState(fragment)
                }
            }
        }
    }
}
