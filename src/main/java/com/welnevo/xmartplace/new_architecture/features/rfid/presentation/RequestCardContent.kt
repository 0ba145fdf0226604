package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.compose.runtime.Composable
import app.rfid.RequestCardButton
import app.rfid.presentation.EmptyContent

/**
 * The card request screen's Compose part: the request button of the form's fragment, shown
 * disabled while isLoading (the form is not complete yet).
 */
@Composable
fun RequestCardContent(isLoading: Boolean, textFieldsProvider: Lazy<EmptyContent>) {
    RequestCardButton(textFieldsProvider.value.fragment, isLoading)
}
