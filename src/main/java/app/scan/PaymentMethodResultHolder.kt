package app.scan

import com.welnevo.xmartplace.new_architecture.features.map.data.ChargePointApiService
import com.welnevo.xmartplace.new_architecture.features.milestones.data.MilestonesApiService
import com.welnevo.xmartplace.new_architecture.features.register.data.RegisterApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import app.args.FilterChargePointsUseCase as CardDataSource
import app.dravania.TagsFlow
import app.flow.emitter.PfmHolder

/**
 * One object serves many roles: each interface method casts delegate to the kind it needs, so
 * calling a method that does not match the delegate's kind throws ClassCastException.
 */
class PaymentMethodResultHolder(delegate: Any?, val type: Int) {

    // the object this instance works on; its kind depends on type
    var delegate: Any? = delegate

    /**
     * Each constructor fixes type from its argument's kind; onCloseMenu and onOpenSubMenu branch
     * on type 10 versus any other value.
     */
    constructor(unLinkCarrefourCardDataSourceImpl: CardDataSource) : this(unLinkCarrefourCardDataSourceImpl as Any?, 13)

    /**
     * The status byte is never read; it only tells this overload apart from the single-argument
     * one, giving type 26 instead of 2.
     */
    constructor(milestoneDataSourceImpl: PaymentMethodResultHolder, status: Byte) : this(milestoneDataSourceImpl as Any?, 26)

    constructor(registerDataSource: PaymentMethodResultHolder) : this(registerDataSource as Any?, 2)

    /** The voucher list's use case over the voucher repository; the byte only selects this form. */
    constructor(voucherRepository: CardDataSource, status: Byte) : this(voucherRepository as Any?, 26)

    /** Kind 26 built over the voucher repository: that repository. */
    val useCase: CardDataSource get() = delegate as CardDataSource

    constructor(chargePointApiService: ChargePointApiService) : this(chargePointApiService, 22)

    constructor(milestonesApiService: MilestonesApiService) : this(milestonesApiService, 29)

    constructor(registerApiService: RegisterApiService) : this(registerApiService, 5)

    constructor(rfidApiService: RfidApiService) : this(rfidApiService, 23)

    /** The collaborators list's tags use case over the partner repository. */
    constructor(partnerRepository: PfmHolder) : this(partnerRepository, 3)

    /** Type 3: the filter tags, from the partner repository's data source. */
    operator fun invoke() = TagsFlow((delegate as PfmHolder).partnerSource)

}
