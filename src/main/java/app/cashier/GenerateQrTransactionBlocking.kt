/*
 * Builds a QR transaction request from the chosen payment method, voucher, loyalty flag and
 * additional cards, and sends it while blocking the caller. An "ok" reply becomes a PellaRiaZCode.
 * The user part is resolved first, and if it cannot be built the call returns Left(REQUEST_FAILED)
 * before any request is sent.
 */
package app.cashier

import app.error.ScaleMode
import app.payment.CreditCardPaymentMethod
import app.payment.ExpandableHeaderItem
import arrow.core.Either
import arrow.core.flatMap
import com.welnevo.xmartplace.api.models.transaction.RequestQrTransactionGenerator
import com.welnevo.xmartplace.api.models.transaction.RequestQrTransactionGenerator.RequestDto.LoyaltyPointsDto
import com.welnevo.xmartplace.api.models.transaction.RequestQrTransactionGenerator.RequestDto.UserDto
import com.welnevo.xmartplace.api.models.transaction.RequestQrTransactionGenerator.RequestDto.UserDto.Voucher
import com.welnevo.xmartplace.api.models.transaction.ResponseQrTransactionGenerated
import com.welnevo.xmartplace.domain_data.QrResult
import kotlinx.coroutines.runBlocking

class GenerateQrTransactionBlocking(
    private val repository: CashierQrRepository,
    private val params: Params
) : () -> Either<*, QrResult> {
    override fun invoke(): Either<*, QrResult> = runBlocking {
        // A card method needs both a user id and a card token, and a cash header item needs only
        // the id. Any other method type, a null method, or a failing checkNotNull caught by
        // runCatching gives null, which ends the call. A selected voucher is then attached through
        // UserDto.withVoucher.
        val user = params.paymentMethod?.let { method ->
            runCatching {
                val userDto = repository.user
                when (method) {
                    is CreditCardPaymentMethod -> {
                        val id = checkNotNull(userDto.id)
                        val token = checkNotNull(method.payMethod?.token)
                        UserDto(id, UserDto.PayMethod(token), null)
                    }
                    is ExpandableHeaderItem -> UserDto(checkNotNull(userDto.id), null, null)
                    else -> null
                }
            }.getOrNull()
        }?.let { dto -> params.selectedVoucher?.let { UserDto.withVoucher(dto, Voucher(it)) } ?: dto }
            ?: return@runBlocking Either.Left(ScaleMode.REQUEST_FAILED)

        // cashPayment is true only for ExpandableHeaderItem, and a null useSaldow sends false.
        val request = RequestQrTransactionGenerator.RequestDto(
            transaction = RequestQrTransactionGenerator.RequestDto.TransactionDto(
                cashPayment = params.paymentMethod is ExpandableHeaderItem
            ),
            loyaltyPoints = LoyaltyPointsDto(params.useSaldow ?: false),
            user = user,
            additionalCards = params.selectedAlliances
                ?.map { RequestQrTransactionGenerator.AdditionalCard(it.getId()) }
                .orEmpty()
                .ifEmpty { null }
                ?.let { alliances ->
                    if (params.carrefourCardId.isNotEmpty()) {
                        // When alliances are selected, a non-empty separate card id is appended
                        // after them; for example, alliances A and B with id C give A, B, C.
                        alliances + RequestQrTransactionGenerator.AdditionalCard(params.carrefourCardId)
                    } else {
                        alliances
                    }
                }
                ?: params.carrefourCardId.takeIf { it.isNotEmpty() }?.let {
                    // With no alliances, the list holds only that card id; if the id is empty too,
                    // additionalCards is null rather than an empty list.
                    listOf(RequestQrTransactionGenerator.AdditionalCard(it))
                }
        )
        val result = repository.transactionService.generateQrTransaction(
            RequestQrTransactionGenerator(request)
        )

        // Only a reply whose response is "ok" and whose data is not null becomes Right.
        return@runBlocking result.flatMap { dto ->
            val data = dto.takeIf { it.response == "ok" }?.data
            if (data != null) Either.Right(data) else Either.Left(ScaleMode.INVALID_RESPONSE)
        }.map { it.toQrResult() }
    }

    /**
     * validSeconds is carried over unchanged as expirationTimestamp, only widened to Long.
     */
    private fun ResponseQrTransactionGenerated.DataDto.toQrResult(): QrResult =
        QrResult.PellaRiaZCode(
            transactionCode = transaction.id,
            qrCode = qr.id,
            expirationTimestamp = qr.validSeconds.toLong()
        )
}
