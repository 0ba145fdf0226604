package service

import com.welnevo.xmartplace.new_architecture.features.dravania.data.PartnerApiService

/**
 * Holder whose role depends on [kind]; [delegate] is the object it works on. Kind 0 is the partner
 * (VIP district) data source over its API; the other kinds' callers are not in the build yet.
 */
class ServiceHolder(@JvmField val delegate: Any?, @JvmField val kind: Int) {

    constructor(partnerApiService: PartnerApiService) : this(partnerApiService, 0)

    /** Kind 0: the partner API the flows call. */
    val service: PartnerApiService get() = delegate as PartnerApiService
}
