/*
 * Reads the cashier payment parameters stored as JSON in preferences and parses them with
 * PaymentSelectionAdapter, closing the reader after a read completes.
 */
package app.cashier

import app.payment.PaymentSelectionAdapter
import arrow.core.Either
import com.google.gson.stream.JsonReader
import writer.AppPreferences

object CashierParamsLoader : () -> Any? {
    override fun invoke(): Any? {
        val params = AppPreferences.instance.getString("cashier_payment_params", null)
            ?.let { json ->
                val reader = JsonReader(json.reader())
                PaymentSelectionAdapter().read(reader)
                    .also { reader.close() }
            }
        // The result is always Right, so a missing stored string gives Right(null) and not a Left.
        return Either.Right(params)
    }
}
