/*
 * Describes the JSON body sent to request a QR transaction, serialized with Gson. A single
 * "request" object nests the cash and points flags, the point-usage switch, the user with an
 * optional pay method and voucher, and optional extra cards. Every property is a val, so changes
 * go through new instances such as withVoucher.
 */
package com.welnevo.xmartplace.api.models.transaction

import com.google.gson.annotations.SerializedName

data class RequestQrTransactionGenerator(
    @SerializedName("request")
    val request: RequestDto
) {
    data class RequestDto(
        @SerializedName("transaction")
        val transaction: TransactionDto,

        @SerializedName("loyalty_points")
        val loyaltyPoints: LoyaltyPointsDto,

        @SerializedName("user")
        val user: UserDto,

        @SerializedName("additional_cards")
        val additionalCards: List<AdditionalCard>?
    ) {
        data class TransactionDto(
            @SerializedName("cash_payment")
            val cashPayment: Boolean,

            @SerializedName("points_used_amount")
            val pointsUsedAmount: Int? = null
        )

        data class LoyaltyPointsDto(
            @SerializedName("use_points")
            val usePoints: Boolean
        )

        data class UserDto(
            @SerializedName("id")
            val id: String,

            @SerializedName("pay_method")
            val payMethod: PayMethod?,

            @SerializedName("voucher")
            val voucher: Voucher?
        ) {
            data class PayMethod(
                @SerializedName("token")
                val token: String
            )

            data class Voucher(
                @SerializedName("id")
                val id: String
            )

            companion object {
                /**
                 * Builds a new UserDto that keeps the id and pay method of dto and replaces only
                 * the voucher, leaving dto itself unchanged.
                 */
                fun withVoucher(dto: UserDto, voucher: Voucher) = UserDto(
                    id = dto.id,
                    payMethod = dto.payMethod,
                    voucher = voucher
                )
            }
        }
    }

    data class AdditionalCard(val id: String)
}
