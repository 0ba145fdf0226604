/*
 * Turns the card-transactions reply into the rows of the consumption screen's movement list, or
 * into an error dialog. The presenter's view is read afresh on each reply. The adapter is built on
 * the first good reply and stored on the fragment, and later replies only replace its items.
 */
package app.consumo

import app.card.options.CardOptionsPresenter
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.transaction.CardTransactionM
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetCardTransactions
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment
import formatting.formatCents
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import validation.Validators
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import errors.ErrorCode

/**
 * The reply to CardOptionsPresenter.getCardTransactions: the month's movements of the selected card,
 * a date row before each day's rows, in the consumption screen's list (ConsumptionMovementAdapter);
 * a tap on a row goes to ConsumoPayMethodsHandler kind 2, its analytics to ConsumoComposeContent kind 2.
 */
class ConsumoTransactionsCallback(val presenter: CardOptionsPresenter) : Callback<ResponseGetCardTransactions> {

    /**
     * A transport failure shows the fixed code 80001. If the presenter has no view, it shows
     * nothing.
     */
    override fun onFailure(call: Call<ResponseGetCardTransactions>, t: Throwable) {
        (presenter.view as ConsumoScreenContract?)?.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
    }

    override fun onResponse(call: Call<ResponseGetCardTransactions>, response: Response<ResponseGetCardTransactions>) {
        // A reply that arrives after the presenter lost its view is dropped.
        val fragment = presenter.view as ConsumoFragment? ?: return
        fragment.hideLoading()
        val body = response.body()
        // An HTTP error or an empty body shows the generic technical error.
        if (!response.isSuccessful || body == null) {
            fragment.showErrorCodes(Error(ErrorCode.TECH_ERROR.code, "", ""), AnalyticsNoOpAction.UNIT_ONE)
            return
        }
        // The request reached the server, but any status other than "ok" shows the error object
        // the server sent back.
        if (body.response != "ok") {
            fragment.showErrorCodes(body.error, AnalyticsNoOpAction.UNIT_ONE)
            return
        }
        // requireContext below throws on a detached fragment, so the list is only built while the
        // fragment is added.
        if (!fragment.isAdded) return
        // Day labels use the device locale and a full month name. tsInsert is read as epoch
        // milliseconds.
        val days = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val items = ArrayList<ConsumoItemBase>()
        // A header is added whenever a row's day differs from the previous row's day. For example,
        // days A, A, B give header A, row, row, header B, row. A day that reappears later gets a
        // second header.
        var lastDay: String? = null
        @Suppress("UNCHECKED_CAST")
        for (tx in (body.data?.transaction ?: arrayListOf<CardTransactionM>()) as List<CardTransactionM>) {
            val day = days.format(Date(tx.tsInsert))
            if (day != lastDay) {
                items.add(ConsumptionMovementHeader(day))
                lastDay = day
            }
            // Energy and litre labels are null when the transaction has no charge or refuel
            // details.
            val kwh = tx.chargeDetails?.evse?.kwhConsumed
            val liters = tx.refuelDetails?.fuelLiters
            items.add(
                ConsumptionMovementData(
                    tx.id ?: "", tx.status, day, tx.totalOfPay.formatCents() + " €", tx, null, tx.rechargeType,
                    kwh?.let { "$it kWh" }, liters?.let { Validators.formatDecimal(it) + " L" }, tx.subscriptionName,
                )
            )
        }
        // Both callbacks capture this fragment, and the adapter is kept on the fragment for later
        // months.
        val adapter = fragment.tabsAdapter ?: ConsumptionMovementAdapter().also {
            it.listener = { tx -> ConsumoPayMethodsHandler(fragment, 2)(tx) }
            it.analyticsEvent = { text, type -> ConsumoComposeContent(fragment, 2)(text, type) }
            fragment.tabsAdapter = it
        }
        // The list is wired only when it shows a different adapter, so a later reply only swaps
        // the items.
        if (fragment.binding.rvMovements.adapter !== adapter) {
            fragment.binding.rvMovements.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(fragment.requireContext())
            fragment.binding.rvMovements.adapter = adapter
        }
        adapter.items = items
    }
}
