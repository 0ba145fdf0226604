package app.bridge
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService

import app.handler.DispatchHandler as DispatchCallback
import app.http.ApiCallback as DataRepository
import image.cache.CaptureSessionCallback as StationsRepository

class MultiRoleHandler {

    @JvmField
    var kind = 0

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }


    constructor(subscriptionsRepositoryImpl: DispatchCallback) {
        kind = 17
        target = subscriptionsRepositoryImpl
    }

    constructor(repository: DataRepository) {
        kind = 8
        target = repository
    }

    constructor(repository: StationsRepository) {
        kind = 22
        target = repository
    }

    constructor(evteRoApiService: EvteRoApiService) {
        kind = 1
        target = evteRoApiService
    }
}
