/*
 * Requests a refund QR for a return code, blocking the calling thread until the service answers,
 * and maps the reply to a QrResult. A missing user id or a null service result becomes
 * Left(REQUEST_FAILED). A reply whose response is not "ok" or that has no data becomes
 * Left(INVALID_RESPONSE).
 */
package app.cashier

import app.error.ScaleMode
import arrow.core.Either
import arrow.core.flatMap
import com.welnevo.xmartplace.api.models.transaction.RequestPellaRiaReturnQr
import com.welnevo.xmartplace.api.models.transaction.ResponseQrTransactionGenerated
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.domain_data.QrResult
import kotlinx.coroutines.runBlocking

class CashierReturnQrBlocking(
    private val repository: CashierRepository,
    private val returnCode: String
) : () -> Either<*, QrResult> {
    override fun invoke(): Either<*, QrResult> = runBlocking {
        // The user is read once, when the repository is built, so a later change in preferences is
        // not seen here.
        val id = repository.user.id
            ?: return@runBlocking Either.Left(ScaleMode.REQUEST_FAILED)
        val payload = RequestPellaRiaReturnQr(id, returnCode)
        val body = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(payload)))
        val result = repository.transactionService.generatePellaRiaReturnQr(body)
            ?: return@runBlocking Either.Left(ScaleMode.REQUEST_FAILED)
        // flatMap passes any Left from the service through unchanged and inspects only successful
        // replies.
        result.flatMap { dto ->
            val data = dto.takeIf { it.response == "ok" }?.data
            if (data != null) Either.Right(data) else Either.Left(ScaleMode.INVALID_RESPONSE)
        }.map { it.toQrResult() }
    }

    /**
     * Only the transaction and QR ids are kept; other reply data is dropped.
     */
    private fun ResponseQrTransactionGenerated.DataDto.toQrResult(): QrResult =
        QrResult.PellaRiaRefundZCode(
            transactionCode = transaction.id,
            qrCode = qr.id
        )
}
