/*
 * Models a payment web-service reply that Gson fills from JSON. It holds a nested transaction
 * record, a redirect URL and a reference code, which Gson maps onto AuthorizationType by its
 * serialized names. The transaction's status arrives as a raw integer and becomes a
 * TransactionStatus object only when it is read, so callers use transactionStatus, which follows
 * data to transaction to status.
 */
package com.welnevo.xmartplace.api.models.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PellaRiaWSResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("reference_id")
    val referenceId: AuthorizationType
) : Serializable{
    /**
     * Shortcut for callers; it yields null whenever the server's status code falls outside 1 to
     * 17, so callers must handle an unknown status.
     */
    val transactionStatus: Data.TransactionStatus?
        get() = data.transaction.status

    /**
     * Gson matches each constant against the exact JSON string in its SerializedName, not against
     * the constant's Kotlin name, so renaming a constant does not change parsing, but editing an
     * annotation string changes which server value maps to it.
     */
    enum class AuthorizationType {
        @SerializedName("notify_wait_pre_auth__")
        AUTH_3DS,
        @SerializedName("notify_payment_accepted__")
        PAYMENT_SUCCESS,
        @SerializedName("notify_denied_3ds__")
        PAYMENT_DENIED,
        @SerializedName("notify_end_checkout__")
        CHECKOUT_END,
        @SerializedName("notify_sibs_pre_auth__")
        SIBS_PRE_AUTH,
        @SerializedName("notify_mbway_pre_auth__")
        MBWAY_PRE_AUTH
    }

    data class Data(
        @SerializedName("transaction")
        val transaction: Transaction
    ) {
        data class Transaction(
            @SerializedName("id")
            val id: String,
            @SerializedName("amount")
            val amount: Int,
            @SerializedName("status")
            private val _status: Int,
            @SerializedName("html")
            val html: String?

        ) {
            /**
             * Recomputed on every read from the private raw code: a JSON status of 9 gives
             * PaymentExecuted, while 0, 18 or a negative code gives null. A new server status
             * needs both a new object below and a branch here.
             */
            val status: TransactionStatus?
                get() = when (_status) {
                    1 -> TransactionStatus.Pending
                    2 -> TransactionStatus.WaitingIdentification
                    3 -> TransactionStatus.PreAuthConfirmed
                    4 -> TransactionStatus.PreAuthCancelled
                    5 -> TransactionStatus.PreAuthCancellationFailed
                    6 -> TransactionStatus.ChargeFailed
                    7 -> TransactionStatus.Cancelled
                    8 -> TransactionStatus.Denied
                    9 -> TransactionStatus.PaymentExecuted
                    10 -> TransactionStatus.PaymentFailed
                    11 -> TransactionStatus.Accepted
                    12 -> TransactionStatus.IncidentePediente
                    13 -> TransactionStatus.WaitingAuthSIBS
                    14 -> TransactionStatus.Refund
                    15 -> TransactionStatus.ValidatedQr
                    16 -> TransactionStatus.StartRefunding
                    17 -> TransactionStatus.ErrorRefunding
                    else -> null
                }
        }

        /**
         * Each object carries its numeric code in value, which matches its branch in status; value
         * is private, so the code cannot be read back from outside this class.
         */
        sealed class TransactionStatus(private val value: Int) {
            object Pending: TransactionStatus(1)
            object WaitingIdentification: TransactionStatus(2)
            object PreAuthConfirmed: TransactionStatus(3)
            object PreAuthCancelled: TransactionStatus(4)
            object PreAuthCancellationFailed: TransactionStatus(5)
            object ChargeFailed: TransactionStatus(6)
            object Cancelled: TransactionStatus(7)
            object Denied: TransactionStatus(8)
            object PaymentExecuted: TransactionStatus(9)
            object PaymentFailed: TransactionStatus(10)
            object Accepted: TransactionStatus(11)
            object IncidentePediente: TransactionStatus(12)
            object WaitingAuthSIBS: TransactionStatus(13)
            object Refund: TransactionStatus(14)
            object ValidatedQr: TransactionStatus(15)
            object StartRefunding: TransactionStatus(16)
            object ErrorRefunding: TransactionStatus(17)

            companion object
        }
    }
}
