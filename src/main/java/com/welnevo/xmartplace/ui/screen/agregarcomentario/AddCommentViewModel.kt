package com.welnevo.xmartplace.ui.screen.agregarcomentario

import app.error.ScaleMode
import app.rating.RateRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnevo.xmartplace.api.models.rate.RateM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.rate.RateRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import okhttp3.RequestBody
import app.zentador.FuelType

class AddCommentViewModel(private val commentUseCase: RateRepository) : ViewModel() {
    private val mutableStatus = MutableLiveData<Boolean>()
    val status = MutableLiveData<ScaleMode>()
    /** True once a rating or comment is saved (the comment screen then closes). */
    val commentSaved: androidx.lifecycle.LiveData<Boolean> get() = mutableStatus
    val companyInfo = MutableLiveData<Any?>()

    /** Sends the comment screen's comment with its rating for the place, under the entered name when anonymous. */
    fun guardaComentario(data: com.welnevo.xmartplace.domain_data.AgregarComentarioData) =
        submitRating(data.name, data.valoracion.toInt(), data.comment, if (data.diesel) FuelType.DIESEL else FuelType.ELECTRIC, data.userName.takeIf { data.anonymous })

    /**
     * The same stationID goes to the station or the charge point field, depending on type.
     */
    fun submitRating(stationID: String, rateNumber: Int?, commentary: String?, type: FuelType, userName: String? = null) {
        val onError: (ScaleMode) -> Unit = {
            status.postValue(it)
        }
        val onSuccess: (Any?) -> Unit = {
            mutableStatus.postValue(true)
        }
        val user = commentUseCase.user
        val id = user.id
        // With no user id no request is sent; observers of status get MISSING_USER instead.
        if (id == null) {
            onError(ScaleMode.MISSING_USER)
            return
        }

        val request = RateRequest()
        val rate = RateM()
        rate.userID = id
        val name = user.name
        val surname = user.surname
        // Without a given name, a null name or surname is written as the text "null", e.g. "Ana null".
        rate.userName= userName ?: "$name $surname"

        rate.setRateNumber(rateNumber)
        rate.setCommentary(commentary)
        when (type) {
            FuelType.DIESEL -> rate.stationID = stationID
            FuelType.ELECTRIC -> rate.chargePointID = stationID
        }
        request.rating = rate
        // The rating is nested as BaseRequest(RateRequest(RateM)) before it is turned into the
        // body.
        val body: RequestBody = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))

        // Errors go to status. Success sets mutableStatus, which the comment screen observes as commentSaved.
        commentUseCase.launchBlock(
            {
                commentUseCase.rate(type, body)
            },
            onSuccess,
            { onError(it as ScaleMode) }
        )
    }

}
