package app.nav.mbway

import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.cards.mbway.Request
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodViewModel
import errors.UnknownError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

/**
 * Builds the MB WAY add request from the entered country code and phone number
 * and collects the resulting flow.
 *
 * @param saveAsDefault Flag passed on to the request.
 */
internal suspend fun AddMBWayMethodViewModel.addMbwayMethodJob(saveAsDefault: Boolean) {
    // Country code and phone are joined with "#", e.g. "351" and "912345678" give "351#912345678";
    // a null phone is rendered as the text "null".
    val phoneNumber = "${countryCode.value}#${addMbwayState.value.phone}"
    val request = Request().also {
        it.phoneNumber = phoneNumber
        it.setIsMandate(saveAsDefault)
    }
    val requestBody = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))

    // Any upstream exception becomes an UnknownError event; isLoading is left as is in that case.
    addMbwayUseCase(requestBody)
        .catch { events.emit(ShowErrorEvent(UnknownError(it.toString()))) }
        .collect { result ->
            state.update { it.copy(isLoading = false, addMbWayResponse = result) }
        }
}
