/*
 * Routes a broadcast's serialized payload to the charging fragment, with the constructor kind
 * choosing which type is read from the "serializable_data" extra and what is done with it. Kind 0
 * forwards pricing to the view, kind 1 stores socket readings and refreshes the invoice and meter
 * fields, kind 2 toggles the subscription block, kind 3 hands a transaction to the fragment's
 * status handler, and any other kind unpacks a combined remote status. Each cast expects the extra
 * to be of that kind's type or absent; a null intent or missing extra gives null data.
 */
package app.recharge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import validation.Validators
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.evse.EvseInvoiceM
import com.welnevo.xmartplace.api.models.evse.EvseSocketM
import com.welnevo.xmartplace.api.models.pricinginfo.PricingInfoM
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.SubscriptionSocketResponse
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import checksum.CoordinateFormatter
import app.dispatch2.FutureListener
import app.ui.binding.RecargarVehiculoBinding
import formatting.TimeFormatter
import runnables.AllianceDataRunnable
import logging.LoggerHolder

/**
 * One receiver instance handles exactly one payload type, fixed by kind at construction.
 */
class ChargeStatusReceiver(
    private val kind: Int,
    private val fragment: RecargarVehiculoFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val b = fragment
        when (kind) {
            0 -> {
        // A null pricing value is still posted; nothing is posted when the fragment has no view.
        val pricingInfo =
            intent?.getSerializableExtra("serializable_data") as PricingInfoM?
        b.view?.post(FutureListener(14, b, pricingInfo))
            }
            1 -> {
        val evseSocketM =
            intent?.getSerializableExtra("serializable_data") as EvseSocketM?
        b.evseSocket = evseSocketM
        if (b.isAdded) {
            val evseInvoiceM2 = b.invoice.evse
            // Only an invoice that already has an evse is rebuilt: the new evse takes the plug
            // from the socket and keeps the old price per unit, while a null socket leaves the
            // invoice with a null evse.
            if (evseInvoiceM2 != null) {
                val evseInvoiceM = b.invoice
                val newEvse: EvseInvoiceM? =
                    evseSocketM?.let { m ->
                        EvseInvoiceM().also { evseInvoiceM ->
                            evseInvoiceM.plug = m.plug
                            evseInvoiceM.pricePerUnit = evseInvoiceM2.pricePerUnit
                        }
                    }
                b.invoice = evseInvoiceM.copy(evse = newEvse)
            }
            if (evseSocketM != null) {
                val binding = b.binding as RecargarVehiculoBinding
                // Each reading shows not_assign when it is zero; otherwise, for example, meterID
                // 80 is shown as "80%".
                binding.tvBatteryLevel.text =
                    if (evseSocketM.meterID == 0) b.getString(R.string.not_assign) else "${evseSocketM.meterID}%"
                binding.tvPower.text =
                    if (evseSocketM.power == 0.0) b.getString(R.string.not_assign) else CoordinateFormatter.withUnit(
                        Validators.formatMoney(evseSocketM.power), evseSocketM.powerUnit
                    )
                // The energy's unit is the power's by the hour ("kW" gives "kWh").
                binding.tvEnergy.text =
                    if (evseSocketM.kwhConsumed == "0.0") b.getString(R.string.not_assign) else "${
                        CoordinateFormatter.withUnit(
                            evseSocketM.kwhConsumed, evseSocketM.powerUnit + "h"
                        )
                    }"
                val m = evseSocketM.remainingChargeTime
                binding.tvRemainingTime.text = if (m == 0) b.getString(R.string.not_assign) else TimeFormatter.formatTime(m)
            }
        }
        val socket = b.evseSocket
        // Runs whether or not the fragment is added, so an RFID socket sets the loading state even
        // when the fields above were not refreshed.
        if (socket != null && socket.isRfid) b.loadingState.value = true
            }
            2 -> {
        val subscriptionInfo =
            intent?.getSerializableExtra("serializable_data") as SubscriptionSocketResponse?
        val binding = b.binding as RecargarVehiculoBinding
        subscriptionInfo?.let { sub ->
            binding.tvSubscriptionTitle.text = sub.name
            binding.tvSubscriptionDescription.text = sub.additionalInfo2
        }
        // 8 and 0 are View.GONE and View.VISIBLE, so a null subscription hides the block and
        // leaves the earlier title and description text in place.
        binding.llSuscription.setVisibility(if (subscriptionInfo == null) 8 else 0)
            }
            3 -> {
        val transactionSocketM =
            intent?.getSerializableExtra("serializable_data") as TransactionSocketM?
        RecargarVehiculoFragment.handleTransactionStatus(b, transactionSocketM)
            }
            else -> {
        LoggerHolder.logger.debug()
        val data =
            intent?.getSerializableExtra("serializable_data") as ResponseRemoteStatusData?
        data?.transaction?.let { transactionSocketM -> RecargarVehiculoFragment.handleTransactionStatus(b, transactionSocketM) }
        // The transaction is handled synchronously first, while the alliance data is handed to
        // AllianceDataRunnable 200 ms later on the main looper.
        data?.allianceEndesa?.let { endesa ->
            Handler(Looper.getMainLooper()).postDelayed(
                AllianceDataRunnable(
                    b,
                    endesa,
                    data,
                    1
                ), 200L
            )
        }
        // Pricing is forwarded even when data is null, just as in kind 0.
        val info = data?.pricingInfo
        b.view?.post(FutureListener(14, b, info))
            }
        }
    }
}
