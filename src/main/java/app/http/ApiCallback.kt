package app.http

import app.handler.DispatchHandler
import app.refuel.station.Feature
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.data.GalneBexApiService

class ApiCallback(
    var target: Any?,
    val kind: Int,
) {

    constructor(subscriptionsRepositoryImpl: DispatchHandler) : this(target = subscriptionsRepositoryImpl, kind = 19)
    constructor(galneBexDataSourceImpl: ApiCallback) : this(target = galneBexDataSourceImpl, kind = 16)
    constructor(galneBexApiService: GalneBexApiService) : this(target = galneBexApiService, kind = 18)
    /**
     * The unused flag parameter exists only to tell this overload apart from the single-argument
     * one and select kind 23. The Char overload does the same for kind 25.
     */
    constructor(repository: ApiCallback, flag: Byte) : this(target = repository, kind = 23)
    constructor(coreFeature: Feature) : this(target = coreFeature, kind = 24)
    constructor(payMethodsDataSourceImpl: ApiCallback, flag: Char) : this(target = payMethodsDataSourceImpl, kind = 25)
    constructor(payMethodsApiService: PayMethodsApiService) : this(target = payMethodsApiService, kind = 26)

    /** Kind 19's subscriptions repository (DispatchHandler kind 20), which the subscriptions list fetches through. */
    val repository: DispatchHandler
        get() = target as DispatchHandler
}
