package app.bridge
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService
import androidx.activity.result.ActivityResultCallback
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.handler.DispatchHandler as DispatchCallback
import app.http.ApiCallback as DataRepository
import image.cache.CaptureSessionCallback as StationsRepository

class MultiRoleHandler : Callback<Any?>, ActivityResultCallback<Boolean> {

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

    /** Kind 14: the QR reader's camera permission answer; granted, the camera starts. */
    override fun onActivityResult(o1: Boolean) {
        if (o1 as Boolean) {
            (target as ElectricChargeQRReaderFragment).startCamera()
        }
    }

    // The reply role's kinds (13, 18 and the last branch) wait in MultiRoleHandler.2.kt: their
    // presenters and views are not in the build yet, so a reply is dropped until they land.
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {}

    override fun onFailure(call: Call<Any?>, e1: Throwable) {}
}
