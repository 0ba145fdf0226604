package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.rfid.RecipientSaveAction
import app.rfid.presentation.RequestCardViewModelOwner
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.R

/**
 * The recipient form's Compose part: the save button, disabled (by its style, which the button
 * follows) until the form is valid or while loading; it hands the recipient back to the card
 * request screen.
 */
@Composable
fun RecipientFormPage(isLoading: Boolean, isEnabled: Boolean, textFieldsProvider: Lazy<RequestCardViewModelOwner>) {
    val fragment = LocalView.current.findFragment<RfidRequestCardRecipientFragment>()
    SubscriptionButtons.StyledButton(
        fragment.getString(R.string.rfid_request_card_recipient_save),
        PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, isLoading || !isEnabled),
        R.drawable.ic_ui_arrow_right,
        RecipientSaveAction(fragment),
        PaddingValues(Dimens2.defaultPadding),
        false
    )
}
