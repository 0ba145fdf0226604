/*
 * Hosts the 3DS bank page for one transaction in a secured web view. initViews reads the
 * TransactionM extra, configures the web view, loads the transaction's pay link, stores its id and
 * starts the timer. finishWithResult is the single exit that cancels the timer and returns the
 * outcome, and the back key routes into it with false.
 */
package com.welnevo.xmartplace.ui.screen.webservice3ds

import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.transaction.TransactionM
import app.ui.binding.RelativeWebViewBinding as WebCardBinding
import androidx.core.content.ContextCompat
import app.refuel.station.RefuelStationPresenter
import app.station.StationModel
import threeds.ThreeDSTimer
import threeds.ThreeDSWebViewClient

/**
 * 3DS Web Page Activity
 */
class ThreeDSActivity : BaseActivity<ViewBinding>(), StationModel {

    companion object {
        const val resultCanceled = Activity.RESULT_CANCELED
    }

    internal var transactionId: String? = null
    private var transaction: TransactionM? = null
    private val presenter = RefuelStationPresenter(this)
    private val timer = ThreeDSTimer(this)

    override fun onBackPressed() {
        finishWithResult(false)
    }

    override fun createBinding(): ViewBinding {
        return WebCardBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val window = window
        window?.statusBarColor = ContextCompat.getColor(this, R.color.transparentColor)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the bank
        // page is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        transaction = intent.getSerializableExtra("serializable_data") as TransactionM?
        if (transaction == null) {
            setResult(resultCanceled)
            finish()
        }
        (binding as WebCardBinding).webView.settings.setSupportMultipleWindows(true)
        (binding as WebCardBinding).webView.settings.javaScriptEnabled = true
        (binding as WebCardBinding).webView.settings.javaScriptCanOpenWindowsAutomatically = false
        (binding as WebCardBinding).webView.webViewClient = ThreeDSWebViewClient()
        // Runs only when the extra was present; a null transaction skips loading, the id and the
        // timer.
        transaction?.apply {
            (binding as WebCardBinding).webView.loadUrl(payLink)
            transactionId = id
            timer.start()
        }
    }

    fun finishWithResult(isSuccess: Boolean) {
        timer.cancel()
        val returnIntent = Intent()
        // The success flag goes back under the same key used for the incoming transaction, while
        // the result code is the cancelled constant in both cases.
        returnIntent.putExtra("serializable_data", isSuccess)
        setResult(resultCanceled, returnIntent)
        finish()
    }
}
