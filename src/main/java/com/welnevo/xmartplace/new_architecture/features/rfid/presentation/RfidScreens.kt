package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.dialog.dialPhone
import app.theme2.Dimens2
import com.welnevo.xmartplace.R
import writer.AppPreferences

/** The card request's done screen: the request is on its way; the button goes home. */
@Composable
fun RequestDoneScreen(onHomeSelected: () -> Unit) {
    Column(Modifier.padding(Dimens2.defaultPadding)) {
        Text(stringResource(R.string.rfid_request_done_message))
        Mgm(text = stringResource(R.string.rfid_request_done_home), action = onHomeSelected)
    }
}

/** The screen's view model from the fragment's own factory (the app's injection), kept across recompositions. */
@Composable
inline fun <reified T : ViewModel> Fragment.factory(): T = remember { ViewModelProvider(this)[T::class.java] }

fun Context.toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

/** The disable screen's view model: the card and its disable are the fragment's (RfidOperationsViewModel). */
class RfidDetailScreenViewModel : ViewModel()

/** Disabling a card: what it means, and the button that asks to go on. */
@Composable
fun RfidDisableCardScreen(viewModel: RfidDetailScreenViewModel, onDisableCard: () -> Unit) {
    Column(Modifier.padding(Dimens2.defaultPadding)) {
        Text(stringResource(R.string.rfid_disable_message))
        Mgm(text = stringResource(R.string.rfid_disable_button), action = onDisableCard)
    }
}

/** The help line for a blocked card, called from the help screen. */
class RfidHelpViewModel : ViewModel() {
    fun call(context: Context) = context.dialPhone(context.getString(R.string.rfid_help_phone))
}

/** Help with a blocked card: the customer number to give, the call to the help line and the way back. */
@Composable
fun RfidHelpScreen(factory: RfidHelpViewModel, customerNumber: String, onBack: () -> Unit) {
    val context = LocalContext.current
    Column(Modifier.padding(Dimens2.defaultPadding)) {
        Text(stringResource(R.string.rfid_help_message, stringResource(R.string.rfid_help_phone)))
        Text(stringResource(R.string.rfid_help_customer_number, customerNumber))
        Mgm(text = stringResource(R.string.llamar), action = { factory.call(context) })
        Mgm(text = stringResource(R.string.cerrar), action = onBack, filled = false)
    }
}

/** A dialog with a title, a text and two buttons. */
class CustomDialog private constructor(private val dialog: AlertDialog) {
    fun show() = dialog.show()

    sealed interface Header {
        class Title(val text: String) : Header
    }

    class Builder(activity: Activity) {
        private val builder = AlertDialog.Builder(activity)

        fun setHeader(header: Header) = apply { if (header is Header.Title) builder.setTitle(header.text) }
        fun setBody(body: String) = apply { builder.setMessage(body) }
        fun setPrimaryButton(button: DialogButton) = apply { builder.setPositiveButton(button.text) { _, _ -> button.onClick() } }
        fun setSecondaryButton(button: DialogButton) = apply { builder.setNegativeButton(button.text) { _, _ -> button.onClick() } }
        fun build() = CustomDialog(builder.create())
    }
}

class DialogButton(val text: String, val onClick: () -> Unit)

/** The RFID welcome's top: the card and what it is for. */
@Composable
fun TopContent() {
    Column(Modifier.padding(Dimens2.defaultPadding)) {
        Image(painterResource(R.drawable.ic_rfid_card), stringResource(R.string.rfid_card_label))
        Text(stringResource(R.string.rfid_welcome_message))
    }
}

/** The RFID welcome's button: a signed-in user activates a card, anyone else signs in first. */
@Composable
fun BottomContent(preferences: AppPreferences.Companion, onLogin: () -> Unit, onScan: () -> Unit) {
    Column(Modifier.padding(Dimens2.defaultPadding)) {
        if (preferences.getUserM()?.id != null) Mgm(text = stringResource(R.string.activar_tarjeta), action = onScan)
        else Mgm(text = stringResource(R.string.intro_login), action = onLogin)
    }
}

/** To sign in: the intro, whose button signs in (as a guest's profile does). */
fun NavController.navigateToLogin() = navigate(R.id.introFragment)
