/*
 * Lazily creates one shared main-thread Handler, and adds extension helpers that adapt a Deferred
 * to a ListenableFuture and show LoadingView errors with a fixed second argument.
 */
package app.util.async

import android.os.Handler
import android.os.Looper

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.Deferred

import androidx.core.os.HandlerCompat

import app.dispatch.ProviderFactory

import app.ui.base.LoadingView
import app.ui.base.AnalyticsNoOpAction

import com.welnevo.xmartplace.api.models.error.Error

object ErrorDisplayer {
    @Volatile private var mainHandler: Handler? = null

    fun Deferred<*>.asListenableFuture(): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(ProviderFactory(0, this, "Deferred.asListenableFuture"))

    /**
     * Double-checked locking: the volatile field is read without the lock first, and only a caller
     * that still finds it null inside the lock creates the async main-looper handler.
     */
    fun getMainHandler(): Handler = mainHandler ?: synchronized(ErrorDisplayer::class.java) { mainHandler ?: HandlerCompat.createAsync(Looper.getMainLooper()).also { mainHandler = it } }

    fun LoadingView.showError(s: String) {
        showError(s, AnalyticsNoOpAction.UNIT_ZERO)
    }

    fun LoadingView.showErrorCodes(e: Error) {
        showErrorCodes(e, AnalyticsNoOpAction.UNIT_ONE)
    }
}
