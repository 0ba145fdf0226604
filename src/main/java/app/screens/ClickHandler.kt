/*
 * Routes a view click to one of several screen actions, picked by the kind code given at
 * construction. The target and payload are untyped, and each branch casts them to the types it
 * expects. A handler built with a kind must carry the matching pair, or the click throws
 * ClassCastException. Branches either pass the payload to a callback, or read screen state from
 * the target fragment and then start a view-model call, close a dialog or reset a text field.
 */
package app.screens

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment
import app.dialog.hideView
import app.dialog2.ActionDialogFragment
import app.dialog2.InvoiceMovementsDialog
import app.home.ProfileResultHandler
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment
import app.taldetro.TaldeTroViewModelCallback
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import app.dialog2.ClickHandler as ViewClickListener
import app.forms.AutoCompleteController
import app.ui.textfield.ReducerEvent
import com.welnevo.xmartplace.api.models.loyalty.AddCollaboratorM
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi
import com.welnevo.xmartplace.ui.components.GowTextField

class ClickHandler(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kinds 4, 6 and 7, and any code above 9, have no branch of their own and land in the else
        // branch, which expects a callback taking InfiniteComponentDataItem.
        when (kind) {
            0 -> {
                // The card adapter's rows use kind 0: the bound card goes to the callback the
                // holder captured when it was made.
                val vh = target as RfidCardViewHolder
                val rfidCardUi = payload as RfidCardUi
                vh.onRfidCardClicked.invoke(rfidCardUi)
            }

            1 -> {
                // Function types are erased at run time, so this cast only checks that the target
                // is a one-argument function.
                val listener = target as (AddCollaboratorM) -> Unit
                listener.invoke(payload as AddCollaboratorM)
            }

            2 -> {
                val outer = target as TaldeTroFragment
                val cardImg = payload as ImageView
                
                // The card fetch starts only when both the fragment's user and that user's id are
                // non-null, but the card image is hidden either way.
                val uUser = outer.user
                if (uUser != null) {
                    val uUserId = uUser.id
                    if (uUserId != null) {
                        val model = outer.viewModel
                        model.getLoyaltyPointsUseCase.fetchUserCards(
                            uUserId,
                            TaldeTroViewModelCallback(model, 2),
                            TaldeTroViewModelCallback(model, 3)
                        )
                    }
                }
                
                cardImg.hideView()
            }

            3 -> {
                val allianceTarget = target as TaldeTroAlliancesFragment
                val switchPayload = payload as SwitchCompat
                val allianceList = allianceTarget.alliances
                if (allianceList != null) {
                    // selectedIndex must be a valid position in the loaded alliances. A null list
                    // skips the toggle, and a null id skips both the toggle and the loading
                    // indicator.
                    val index = allianceTarget.selectedIndex
                    val allianceItem = allianceList[index]
                    val allianceId = allianceItem.id
                    if (allianceId != null) {
                        allianceTarget.showLoading()
                        // The switch's checked state at the moment of the click picks the status
                        // string that is sent.
                        if (switchPayload.isChecked) {
                            allianceTarget.viewModel.toggleStatusAlliance(
                                allianceId,
                                "active"
                            )
                        } else {
                            allianceTarget.viewModel.toggleStatusAlliance(
                                allianceId,
                                "deactive"
                            )
                        }
                    }
                }
            }

            5 -> {
                val listener = target as View.OnClickListener
                val dialog = payload as InvoiceMovementsDialog
                // The wrapped listener gets the same clicked view before the dialog closes.
                listener.onClick(v)
                dialog.dismiss()
            }

            8 -> {
                val textField = target as GowTextField
                val autoCompleteController = payload as AutoCompleteController
                val editText = textField.getTextContainer()
                
                if (editText != null) {
                    autoCompleteController.sendClickAnalytics(ReducerEvent.ON_CLICK_CONTAINER)
                    // Clears the field, posts a runnable on the text view to run after 100 ms, and
                    // replaces the text view's own click listener. None of this runs when the
                    // field has no text container.
                    editText.text?.clear()
                    
                    editText.postDelayed(com.google.firebase.installations.PostedRunnable(editText, 17), 100L)
                    
                    val clickListener = ViewClickListener(editText, 12)
                    editText.setOnClickListener(clickListener)
                }
            }

            9 -> {
                val dialog = target as ActionDialogFragment
                val fragment = payload as ProfileFragment
                
                // The dialog closes before logout starts, and the profile fragment handles the
                // result.
                dialog.dismiss()
                val handler = ProfileResultHandler(fragment, 4)
                fragment.welnevoLogout(handler)
            }

            else -> {
                val listener = target as (InfiniteComponentDataItem) -> Unit
                listener.invoke(payload as InfiniteComponentDataItem)
            }
        }
    }
}
