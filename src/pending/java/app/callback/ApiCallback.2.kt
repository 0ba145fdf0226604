// Rest of ApiCallback (app/callback/ApiCallback.kt), line for line as the first commit has them, with the imports only they use:
// its class line (with the library menu-callback interface w_2), the constructors of its library roles (types 10, 11 and 7), those
// roles' members (the action bar menu callback b/k, handleCharInput, playErrorTone, runOrPost), and the branch 5 of
// onFailure and onResponse (3, the Carrefour card's enrolment, and 4, the QR reader's charge point, are back in the class). Nothing in MActivity's core or in src/main/java creates those types (the core creates types 0, 1, 6
// and 8 only); their views and the obfuscated library classes (Z3, k, N1, p, q, Nc) are outside the core and don't compile yet.
// These lines go back into that class if a caller of their type comes in.
import Z3.A_2
import Z3.x_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.ActionMenuView
import app.card.options.CardOptionsPresenter
import com.welnevo.xmartplace.api.models.transaction.InvoicePDFM
import com.welnevo.xmartplace.api.responsemodels.invoice.ResponseInvoicePdf
import com.welnevo.xmartplace.api.responsemodels.otp.ResponseOtpValidateEmail
import com.welnevo.xmartplace.ui.screen.detallemovimiento.DetalleMovimientoFragment
import com.welnevo.xmartplace.ui.screen.registroOTPEmail.RegistroOtpEmailFragment
import app.callbacks.ResultCallback
import java.io.IOException
import k.E_2
import N1.h_2
import app.phone.otp.PhoneOtpPresenter
import p.l
import p.v_2
import p.w_2
import q.j_2

class ApiCallback : Callback<Any>, w_2 {
    /**
     * Type 11 wraps a main-looper Handler, so tasks queued by runOrPost always run on the main
     * thread.
     */
    constructor() {
        this.type = 11
        this.target = Handler(Looper.getMainLooper(), A_2(0))
        this.running = false
    }

    /**
     * Type 10 keeps only the application context, so the callback never holds the Activity itself;
     * running starts true here.
     */
    constructor(activity: Activity) {
        this.type = 10
        this.running = true
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        this.target = activity.applicationContext
    }

    constructor(component: h_2, running: Boolean) : this(component, 7) {
        this.running = running
    }

    /**
     * running guards against re-entry: a close triggered while already closing returns at once
     * instead of dismissing menus and notifying the panel twice.
     */
    override fun b(menu: l, allMenusAreClosing: Boolean) {
        if (running) {
            return
        }
        running = true
        val wrapper: E_2 = target as E_2
        val menuView: ActionMenuView? = wrapper.a.a.d
        if (menuView != null) {
            val mActionMenuPresenter: j_2? = menuView.w
            if (mActionMenuPresenter != null) {
                mActionMenuPresenter.f()
                val subPresenter: v_2? = mActionMenuPresenter.w
                if (subPresenter != null && subPresenter.b()) {
                    subPresenter.j.dismiss()
                }
            }
        }
        wrapper.b.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        // Cleared only on normal exit; if any step throws, running stays true and later calls
        // return early.
        running = false
    }

    /**
     * Rejects a null sequence or a keyCode outside 0..length, so the handler is only given an
     * index within the text.
     */
    fun handleCharInput(keyCode: Int, event: CharSequence?): Boolean {

        if (event == null) throw IllegalArgumentException()

        if (keyCode < 0 || event.length - keyCode < 0) throw IllegalArgumentException()

        // A null target is not an error here; the result falls back to the running flag.
        val handler = target as h_2? ?: return isRunning()

        // 0 and 1 are decided results, anything else falls back to the default
        return when (handler.a(keyCode, event)) {
            0 -> {
                true
            }
            1 -> {
                false
            }
            else -> isRunning()
        }
    }

    /**
     * Playback is fire-and-forget; the completion and error listeners own releasing the player
     * once it has started.
     */
    fun playErrorTone() {
        val mp = MediaPlayer()
        mp.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        mp.setOnCompletionListener(Nc.b_2())
        mp.setOnErrorListener(Nc.c_2())

        try {
            val wrapper = target as Context
            // raw sound resource
            val file = wrapper.resources.openRawResourceFd(2131951731)
            try {
                mp.setDataSource(file.fileDescriptor, file.startOffset, file.length)
            } finally {
                file.close()
            }
            // Volume 0.1 on both channels keeps the tone quiet relative to the music stream.
            mp.setVolume(0.1f, 0.1f)
            mp.prepare()
            mp.start()

        } catch (ex: IOException) {
            Log.w("a", ex)
            mp.reset()
            mp.release()
        }
    }

    /**
     * Synchronized so the running check and set happen atomically: while a task runs inline, a
     * concurrent call is queued on the handler instead of running in parallel.
     */
    @Synchronized
    fun runOrPost(task: x_2, forcePost: Boolean) {
        if (running || forcePost) {
            val handler = target as Handler
            // Message what=1 carries the task; the handler callback decides how it is run.
            handler.obtainMessage(1, task).sendToTarget()
        } else {
            running = true
            task.b()
            running = false
        }
    }

    override fun k(menu: l): Boolean {
        val wrapper: E_2 = target as E_2
        wrapper.b.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        return true
    }

            5 -> {
                val error3: RegistroOtpEmailFragment = (target as PhoneOtpPresenter).view as RegistroOtpEmailFragment? ?: return
                error3.showErrorCodes(Error("80001", "", ""), ErrorDisplay.UNIT_ONE)
            }
            5 -> {
                val activity6: PhoneOtpPresenter = target  as PhoneOtpPresenter
                if (running) {
                    (activity6.view as RegistroOtpEmailFragment?)?.hideLoading()
                }
                if (response.isSuccessful) {
                    if ((response.body() as ResponseOtpValidateEmail?)?.response == "ok") {
                        val error4: RegistroOtpEmailFragment? = activity6.view as RegistroOtpEmailFragment?
                        if (((response.body() as ResponseOtpValidateEmail?)?.data?.otp?.isValidated) == true) {
                            error4 ?: return
                            // Pending callbacks on the fragment handler are cleared before moving
                            // on, so nothing scheduled for the OTP step runs after validation.
                            error4.handler.removeCallbacksAndMessages(null)
                            error4.otpValidated = true
                            error4.goToNextStep()
                        }
                    } else {
                        val error5: RegistroOtpEmailFragment? = activity6.view as RegistroOtpEmailFragment?
                        error5?.showErrorCodes((response.body() as ResponseOtpValidateEmail?)?.error, ErrorDisplay.UNIT_ONE)
                    }
                } else {
                    val returnError4: RegistroOtpEmailFragment? = activity6.view as RegistroOtpEmailFragment?
                    returnError4?.showErrorCodes( Error("80002", "", ""), ErrorDisplay.UNIT_ONE)
                }
            }
