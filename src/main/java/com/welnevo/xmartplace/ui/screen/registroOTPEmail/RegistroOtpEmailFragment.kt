package com.welnevo.xmartplace.ui.screen.registroOTPEmail

import android.app.KeyguardManager
import android.content.Context
import android.os.Handler
import com.welnevo.xmartplace.api.models.promoter.PromoterM
import com.welnevo.xmartplace.api.models.user.UserIdM
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.protecter.LinkUsedRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.MActivity
import app.measurement.GetRelatedActiveByCardUseCase
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import app.phone.otp.PhoneOtpPresenter
import app.ui.base.AnalyticsHelper
import app.ui.base.LoadingView
import app.ui.binding.RegistroOtpEmailBinding
import app.ui2.NavigationHelper
import writer.ApiClient
import writer.AppPreferences

class RegistroOtpEmailFragment : AnalyticsHelper<RegistroOtpEmailBinding>(), LoadingView {

    /**
     * True only between a delay that finished while the fragment was not resumed and the next
     * onResume.
     */
    private var resumeCheck: Boolean = false
    /**
     * Keeps the promoter call to one per fragment instance, even if navigateNext runs more than
     * once.
     */
    private var linkUsed: Boolean = false
    /**
     * Read once when the fragment is constructed, so later changes to the stored user are not seen
     * here.
     */
    private val user: UserM = AppPreferences.getInstance().user
    /**
     * Handler() binds to the Looper of the thread that creates the fragment, and the delayed task
     * runs on that thread.
     */
    val handler = Handler()
    private val delayMs: Long = 2000

    private val linkCallback = PhoneOtpPresenter(this)


    override fun init() {

        binding.composeTop.setContent {
            Content()
        }

        binding.composeBottom.setContent {
            Buttons()
        }

        binding.animation.playAnimation()
        handler.postDelayed({
            // Example: the user leaves the app 1.5 s in; at 2 s isResumed is false, so resumeCheck
            // is set and navigation waits for the return.
            if (isResumed) {
                navigateNext()
            } else {
                resumeCheck = true
            }
        }, delayMs)

    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending task; otherwise the delayed navigation could call
        // requireActivity after detach and throw.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs only when the delayed task fired while the fragment was paused; resumeCheck is
        // reset here, so a later resume does not navigate again.
        if (resumeCheck) {
            resumeCheck = false
            navigateNext()
        }
    }

    private fun navigateNext() {
        // Example: "" skips the report, while a stored reference with linkUsed still false sends
        // one request and then sets linkUsed.
        val reference = AppPreferences.getInstance().getString("rerrefer", "")
        // getString with a "" default returns an empty string rather than null when no reference
        // is stored, so empty references are skipped as well.
        if (!reference.isNullOrEmpty() && !linkUsed) {
            val id = user.id
            val call = GetRelatedActiveByCardUseCase(19)
            val request = LinkUsedRequest().apply {
                this.user = UserIdM()
                this.user?.setId(id)
                promoter = PromoterM()
                promoter?.setReference(reference)
            }
            // enqueue is asynchronous, with its result going to the use case; navigation below
            // does not wait for it.
            ApiClient.eventModelFactory.service.promoterUsedLink(
                BodyGenerator.toRequestBody(
                    RequestGenerator(
                        BaseRequest(request)
                    )
                )
            ).enqueue(call)
            // Set right after enqueue, whether or not the call later succeeds.
            linkUsed = true
        }
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val context: Context = requireActivity() as MActivity
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val promptContext = FingerprintManagerCompat.from(context)

        // Biometric onboarding only when fingerprints are available and the device is secured
        if (promptContext.isHardwareDetected() && promptContext.hasEnrolledFingerprints() && keyguardManager.isKeyguardSecure) {
            NavigationHelper.findNavController(this).navigate(RegistroOtpEmailFragmentDirections.actionRegistroOtpEmailFragmentToBiometriaInfoFragment())
        } else {
            NavigationHelper.findNavController(this).navigate(RegistroOtpEmailFragmentDirections.actionRegistroOtpEmailFragmentToHomeFragment())
        }
    }

    override fun getViewBinding() = RegistroOtpEmailBinding.inflate(layoutInflater)


}
