/*
 * Shows an SMS one-time-code screen. It takes the phone and captcha flag from the navigation
 * arguments, sizes the pin cells once the row is laid out, and asks PhoneOtpPresenter for a code
 * when the resend label is tapped. The presenter reports back through the PaymentView callbacks.
 * onOtpError clears the session access token and then, depending on the error code, shows an
 * error, sets needCaptcha or requests another code. Once needCaptcha is set, sendOtp stops calling
 * the presenter and shows an error instead.
 */
package com.welnevo.xmartplace.ui.screen.smsotp

import androidx.core.view.doOnLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper
import app.ui.base.AnalyticsNoOpAction
import app.ui.base.LoadingView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.SmsOtpBinding
import app.otp.SmsOtpFragmentArgs
import app.phone.otp.PhoneOtpPresenter
import payment.PaymentView
import writer.AppPreferences
import app.ui2.SessionManager2
import app.dialog.dpToPx
import app.fragment.MultiFieldWatcher

class SmsOtpFragment : AnalyticsHelper<SmsOtpBinding>(), PaymentView, LoadingView {

    // region Properties
    var phone: PhoneM? = null
    /**
     * Starts from the navigation argument in init and is set again by onOtpError. sendOtp reads
     * it, and while it is true no request is sent.
     */
    var needCaptcha = false

    val otpPresenter: PhoneOtpPresenter = PhoneOtpPresenter(this as PaymentView)
    val otpPresenterAlt: PhoneOtpPresenter = PhoneOtpPresenter(this)
    val user: UserM = AppPreferences.getInstance().user
    val otpLength: Int = 2
    // endregion

    override fun getViewBinding(): ViewBinding = SmsOtpBinding.inflate(layoutInflater)

    override fun resetOtpInput() {
        SessionManager2.current().accessToken = null
        binding.pinView.text?.clear()
    }

    override fun init() {
        (requireActivity() as MActivity).setSecureScreen(false)
        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.toolbar.labelText.text = getString(R.string.label_payment_verify_code)

        // Navigation arguments
        val safeArgs by navArgs<SmsOtpFragmentArgs>()
        phone = safeArgs.phone
        needCaptcha = safeArgs.isNeedCaptcha

        // Size each pin cell so the whole code fits the row width
        binding.llSmsCode.doOnLayout {
            // Cell side is (row width minus 30dp in pixels) divided by the cell count, used for
            // both height and width. For example, a 1000 px row at density 3 loses 90 px, and with
            // 6 cells 910 / 6 truncates to 151 px.
            val size = ((it.width - dpToPx(
                requireContext(),
                30f,
            )) / binding.pinView.itemCount).toInt()
            binding.pinView.itemHeight = size
            binding.pinView.itemWidth = size
        }
        binding.pinView.addTextChangedListener(MultiFieldWatcher(this, 1))

        binding.composeView.apply {
            setContent {
                PhoneOtpView(
                    backEnabled = true,
                    onBack = {
                        findNavController().navigateUp()
                    },
                )
            }
        }

        // region Clicks
        binding.tvResend.setOnClickListener {
            sendOtp()
        }
        // endregion
    }

    // region PaymentView
    override fun onOtpError(e: Error?) {
        // Cleared on every OTP error, the same way resetOtpInput clears it.
        SessionManager2.current().accessToken = null

        val error = e?.code

        // Both of these codes set needCaptcha, so later sendOtp calls show an error. The second
        // code also calls sendOtp at once, which therefore shows that error instead of requesting
        // a code.
        if (error == "40045") {
            needCaptcha = true
            showErrorCodes(e, AnalyticsNoOpAction.UNIT_ONE)
        } else if (error == "40046") {
            needCaptcha = true
            sendOtp()
        } else {
            showErrorCodes(e, AnalyticsNoOpAction.UNIT_ONE)
        }
    }
    // endregion

    fun sendOtp() {
        // Does nothing without a phone; with a phone but no user id, the elvis return leaves the
        // method before any request.
        phone?.let { p ->
            if (needCaptcha) showErrorCodes(
                Error("80001", "", ""),
                AnalyticsNoOpAction.UNIT_ONE
            ) else otpPresenter.requestOtp(
                user.id
                    ?: return,
                p
            )
        }
    }

    fun showCodeError(message: String?) {
        binding.tvError.text = message
        binding.tvError.setTextColor(requireContext().getColor(R.color.errorText))
        binding.pinView.setLineColor(requireContext().getColor(R.color.errorText))
    }

}
