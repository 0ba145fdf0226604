package app.util.async

import android.os.Handler
import android.os.Looper

import androidx.concurrent.futures.n_2

import concurrency.CashierPaymentController

import ui.HandlerFactory

import app.network.ListenableFutureConverter

import app.dispatch.ProviderFactory

import app.ui.base.LoadingView
import app.ui.base.AnalyticsNoOpAction

import com.welnevo.xmartplace.api.models.error.Error

object ErrorDisplayer {
    @Volatile private var mainHandler: Handler? = null

    fun CashierPaymentController.asListenableFuture(): n_2 = ListenableFutureConverter.getFuture(ProviderFactory(0, this, "Deferred.asListenableFuture"))

    /**
     * The volatile read skips locking once the handler exists. The second check inside the lock
     * stops two threads from each creating a handler.
     */
    fun getMainHandler(): Handler = mainHandler ?: synchronized(ErrorDisplayer::class.java) { mainHandler ?: HandlerFactory.create(Looper.getMainLooper()).also { mainHandler = it } }

    fun LoadingView.showError(s: String) {
        showError(s, AnalyticsNoOpAction.UNIT_ZERO)
    }

    fun LoadingView.showErrorCodes(e: Error) {
        showErrorCodes(e, AnalyticsNoOpAction.UNIT_ONE)
    }
}
