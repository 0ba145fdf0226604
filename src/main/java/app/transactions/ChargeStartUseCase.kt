package app.transactions

import app.base.BasePresenter
import app.station.dialog.DialogActionLambda
import com.welnevo.xmartplace.api.services.TransactionServiceII
import okhttp3.RequestBody

/** The use case that starts a charge through the transaction service (RechargePointViewModel holds it). */
class ChargeStartUseCase(@JvmField val service: TransactionServiceII) : BasePresenter() {

    /** Starts the charge the body asks for: its answer to onSuccess, a failure to onError. */
    fun execute(body: RequestBody, onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) =
        execute(DialogActionLambda(10, this, body), onSuccess, onError)
}
