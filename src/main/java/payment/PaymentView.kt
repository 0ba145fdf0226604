package payment

import app.ui.base.LoadingView
import com.welnevo.xmartplace.api.models.error.Error

/**
 * The view a presenter of the card and phone screens drives: loading and error dialogs, plus the
 * one-time-code error that only the SMS screen handles.
 */
interface PaymentView : LoadingView {
    fun onOtpError(e: Error?) {}
}
