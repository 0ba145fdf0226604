/*
 * Models a payment web-service reply that Gson fills from JSON: a required data.transaction object
 * plus optional redirect_url and reference_id. The transaction keeps its numeric status private
 * and exposes it only through transactionStatus, which fromValue turns into a singleton of the
 * sealed TransactionStatus hierarchy, with error outcomes grouped under PaymentErrors. The outer
 * transactionStatus forwards to the transaction's, so callers read the status in one step.
 */
package com.welnevo.xmartplace.api.models.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentWSResponse (
    @SerializedName("data")
    val data : Data
) : Serializable {
    @SerializedName("redirect_url")
    val redirectUrl: String? = null

    /**
     * Private, so it is used only by equals, hashCode and toString here.
     */
    @SerializedName("reference_id")
    private val referenceId: AuthorizationType? = null

    /**
     * Shortcut for data.transaction.transactionStatus; null when the status number has no mapping
     * in fromValue.
     */
    val transactionStatus : Data.TransactionStatus?
        get() = data.transaction.transactionStatus

    /**
     * Each constant is bound by its SerializedName to an exact reference_id string, so the JSON
     * must match it character for character, trailing underscores included.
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
        val transaction : Transaction
    )  {
        data class Transaction(
            @SerializedName("id")
            val id : String,
            @SerializedName("amount")
            private val amount : Int,
            @SerializedName("status")
            private val _status : Int,
            @SerializedName("html")
            val html : String?
        ) {
            /**
             * Recomputed on every read from the private _status, so an unknown number such as 0 or
             * 18 yields null.
             */
            val transactionStatus : TransactionStatus?
                get() = TransactionStatus.fromValue(_status)
        }

        sealed class TransactionStatus(val value: Int) {
            companion object {
                /**
                 * Maps each code from 1 to 17 to the singleton whose value equals that code, e.g.
                 * 8 gives PaymentErrors.Denied, which callers can test with an is PaymentErrors
                 * check; any other number gives null.
                 */
                fun fromValue(value : Int): TransactionStatus? {
                    return when (value) {
                        1 -> Pending
                        2 -> WaitingIdentification
                        3 -> PreAuthConfirmed
                        4 -> PaymentErrors.PreAuthCancelled
                        5 -> PaymentErrors.PreAuthCancellationFailed
                        6 -> PaymentErrors.ChargeFailed
                        7 -> PaymentErrors.Cancelled
                        8 -> PaymentErrors.Denied
                        9 -> PaymentExecuted
                        10 -> PaymentErrors.PaymentFailed
                        11 -> Accepted
                        12 -> PaymentErrors.IncidentePediente
                        13 -> WaitingAuthSIBS
                        14 -> Refund
                        15 -> ValidatedQr
                        16 -> StartRefunding
                        17 -> ErrorRefunding
                        else -> null
                    }
                }
            }

            /**
             * Declared out of numeric order; the when in fromValue, not this order, decides which
             * object a code yields.
             */
            object Pending : TransactionStatus(1)
            object WaitingIdentification : TransactionStatus(2)
            object PreAuthConfirmed : TransactionStatus(3)
            object Accepted : TransactionStatus(11)
            object PaymentExecuted : TransactionStatus(9)
            object WaitingAuthSIBS : TransactionStatus(13)
            object ErrorRefunding : TransactionStatus(17)
            object StartRefunding : TransactionStatus(16)
            object Refund : TransactionStatus(14)
            object ValidatedQr : TransactionStatus(15)

            // --- PAYMENT ERROR ---
            sealed class PaymentErrors(value: Int) : TransactionStatus(value) {
                object PreAuthCancelled : PaymentErrors(4)
                object PreAuthCancellationFailed : PaymentErrors(5)
                object ChargeFailed : PaymentErrors(6)
                object Cancelled : PaymentErrors(7)
                object Denied : PaymentErrors(8)
                object PaymentFailed : PaymentErrors(10)
                object IncidentePediente : PaymentErrors(12)
            }

        }
    }

    /**
     * Compares data through the data-class equals of Data and Transaction, which also covers the
     * private amount and _status.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentWSResponse) return false

        if (data != other.data) return false
        if (redirectUrl != other.redirectUrl) return false
        if (referenceId != other.referenceId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three properties as equals, counting a null as 0, so equal responses
        // hash alike.
        var result = data.hashCode()
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        result = 31 * result + (referenceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentWSResponse(data=$data, redirectUrl=$redirectUrl, referenceId=$referenceId)"
    }


}
