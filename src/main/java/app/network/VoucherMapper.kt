package app.network

import com.welnevo.xmartplace.new_architecture.features.vouchers.data.model.VoucherItemDataModel
import com.welnevo.xmartplace.new_architecture.features.vouchers.domain.model.VoucherItemDomainModel
import app.voucher2.toVoucherData as toVoucherDataOf

/**
 * The voucher service's item in its domain form: missing texts become empty and missing amounts 0;
 * the large, medium and small images are the detail, header and icon images.
 */
object VoucherMapper {
    fun map(item: VoucherItemDataModel) = VoucherItemDomainModel(
        id = item.id,
        idVoucherSf = item.idVoucherSf,
        title = item.title,
        description = item.description ?: "",
        type = item.type,
        unit = item.unit,
        compatibleProducts = item.compatibleProducts,
        compatibleLoyalties = item.compatibleLoyalties,
        fullDescription = item.fullDescription ?: "",
        maximumValue = item.maximumValue ?: 0f,
        currentValue = item.currentValue ?: 0f,
        validFrom = item.validFrom,
        validUntil = item.validUntil,
        paidValue = item.paidValue ?: 0f,
        kwhUsed = item.kwhUsed ?: 0f,
        conditions = item.conditions,
        scope = item.scope,
        imageUrlDetail = item.urlLargeImage,
        imageUrlHeader = item.urlMediumImage,
        imageUrlIcon = item.urlSmallImage,
    )

    /** The domain voucher in the form the screens show (app.voucher2's mapping). */
    fun toVoucherData(item: VoucherItemDomainModel) = item.toVoucherDataOf()
}
