/*
 * Gson target for the reply to a QR-generation request. Besides BaseResponse's fields, it carries
 * an optional data block with the new transaction id, the QR id and the QR lifetime.
 */
package com.welnevo.xmartplace.api.models.transaction

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ResponseQrTransactionGenerated : BaseResponse() {
    var data: DataDto? = null

    data class DataDto(
        @SerializedName("transaction")
        var transaction: TransactionDto,

        @SerializedName("qr")
        var qr: QrDto,
    ) {
        data class TransactionDto(
            @SerializedName("id")
            var id: String
        )

        data class QrDto(
            @SerializedName("id")
            var id: String,

            @SerializedName("valid_minutes")
            private var _validMinutes: Int
        ) {
            /**
             * Computed on each read from valid_minutes, so 5 minutes gives 300 seconds.
             */
            val validSeconds: Int
                get() = _validMinutes * 60
        }
    }
}
