/*
 * Runs one of four Club Carrefour click actions, chosen by kind. Kinds 0 and 1 switch the fragment
 * to scan or camera mode, and kind 2 runs the fragment's retry action. Any other kind validates
 * the typed card id and starts an enroll request. The enroll path reads the input through the
 * fragment's binding cast to ConstraintIncludeBinding, shows loading on the fragment's state
 * helper, and leaves the response to an ApiCallback.
 */
package ui.carrefour

import app.callback.ApiCallback
import app.ui.binding.ConstraintIncludeBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.requestmodels.loyaltyCards.EnrollCarrefourRequest
import com.welnevo.xmartplace.ui.screen.collaborator.ClubCarrefourFragment
import writer.ApiClient
import writer.AppPreferences

/**
 * Click handlers of the Club Carrefour screen, selected by [kind].
 */
class ClubCarrefourClickHandler(
    val fragment: ClubCarrefourFragment,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.updateScreen2(fragment.modeScan)
            }
            1 -> {
                fragment.updateScreen2(fragment.modeCamera)
            }
            2 -> {
                fragment.retryAction.invoke()
            }
            else -> {
                val binding = (fragment.getBinding() as ConstraintIncludeBinding).includedBinding2.cardIdInput
                // A card id that is empty or only whitespace puts an error on the input layout,
                // and no request is sent.
                if (binding.text!!.isBlank()) {
                    (fragment.getBinding() as ConstraintIncludeBinding).includedBinding2.cardIdLayout.isErrorEnabled = true
                    (fragment.getBinding() as ConstraintIncludeBinding).includedBinding2.cardIdLayout.error =
                        fragment.getString(R.string.card_id_no_blank)
                } else {
                    val user = AppPreferences.getInstance().user
                    val userId = user.id
                    // Without a stored user id, nothing happens: no loading indicator and no
                    // error.
                    if (userId != null) {
                        val cardId = (fragment.getBinding() as ConstraintIncludeBinding).includedBinding2.cardIdInput.text.toString()
                        val stateHelper = fragment.stateHelper
                        stateHelper.view?.showLoading()
                        val request = EnrollCarrefourRequest()
                        request.card_id = cardId
                        // The same state helper that showed loading is handed to the callback,
                        // which receives the request outcome.
                        val callback = ApiCallback(stateHelper, true, 3)
                        ApiClient.instance.carrefourApi
                            .enrollCarrefour(userId, request)
                            .enqueue(callback)
                    }
                }
            }
        }
    }
}
