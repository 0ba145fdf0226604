package provider

import com.welnevo.xmartplace.XmartApp

/** The app-wide state that the older sign-up sets: [currentFlow], the flow the reCAPTCHA step is for (XmartApp.recaptchaSource). */
class AppProvider private constructor() {
    var currentFlow: String?
        get() = XmartApp.recaptchaSource
        set(value) { XmartApp.recaptchaSource = value }

    companion object {
        private val instance = AppProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
