/*
 * Converts the voucher list response into VoucherData and posts it to the view model's vouchers,
 * or on failure flags opVouchers and posts a parsed error body. Each response item is mapped on
 * its own, with type, unit and scope resolved from its raw values and the validity date
 * reformatted and checked by Validators.
 */
package app.voucher.nav

import app.error.ApiError
import app.error.HttpError
import com.welnevo.xmartplace.api.responsemodels.voucher.ResponseVoucherList
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherType
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherUnit
import com.welnevo.xmartplace.domain_data.VoucherData
import com.welnevo.xmartplace.ui.screen.voucher.VouchersViewModel
import logging.LoggerHolder as Logging
import rules.ScopeType
import validation.Validators
import java.util.ArrayList
import java.util.Locale

/** Converte a resposta da API para a lista de [VoucherData]. */
internal fun VouchersViewModel.onVoucherResponse(response: ResponseVoucherList) {
    Logging.logger.log(response.items)
    val result = ArrayList<VoucherData>(response.items.size)
    for (item in response.items) {
        val type = VoucherType.fromName(item.type)
        val unit = VoucherUnit.fromValue(item.unit)
        // Scope matches a ScopeType rawValue after uppercasing with Locale.ROOT, so a lowercase
        // scope string still matches; a null or unmatched scope becomes UNKNOWN.
        val scope = item.scope?.let { sr ->
            ScopeType.values().find { it.rawValue == sr.uppercase(Locale.ROOT) }
        } ?: ScopeType.UNKNOWN

        result.add(
            VoucherData(
                id = item.id,
                idVoucherSf = item.idVoucherSf,
                title = item.title,
                compatibleProducts = item.compatibleProducts,
                compatibleLoyalties = item.compatibleLoyalties,
                description = item.description,
                fullDescription = item.fullDescription.orEmpty(),
                date = Validators.reformatDate(item.validUntil),
                expirationClose = Validators.isWithinFifteenDays(item.validUntil),
                imageUrlDetail = item.urlLargeImage,
                imageUrlHeader = item.urlMediumImage,
                imageUrlIcon = item.urlSmallImage,
                isKw = unit == VoucherUnit.KWH || unit == VoucherUnit.CENTS_KWH,
                pendingValue = item.currentValue?.toString().orEmpty(),
                percentValue = when (type) {
                    // Only balance vouchers get a percentage: current times 100 over max,
                    // truncated, e.g. current 30 and max 120 give 3000 / 120.0 = 25; a missing
                    // value gives 0.
                    VoucherType.BALANCE -> {
                        val current = item.currentValue
                        val max = item.maximumValue
                        if (current != null && max != null) {
                            (current * 100 / max.toFloat()).toInt()
                        } else {
                            0
                        }
                    }
                    else -> {
                        0
                    }
                },
                conditions = item.conditions,
                type = type,
                unit = unit,
                scope = scope
            )
        )
    }
    vouchers.postValue(ArrayList(result))
}

/** Sinaliza a falha e, num erro HTTP, publica a resposta de erro convertida. */
internal fun VouchersViewModel.onVoucherError(error: ApiError) {
    // opVouchers is set to true for every error; errorResponse is posted only for an HttpError,
    // parsed from its body.
    opVouchers.postValue(true)
    if (error is HttpError) {
        errorResponse.postValue(Validators.parseErrorResponse(error.body))
    }
}
