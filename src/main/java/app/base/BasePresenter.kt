package app.base

import app.request.RequestCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Base of the presenters, repositories and use-case holders (the int is the merged kind, unused):
 * the [view] a presenter drives, the last request result ([state]), and [execute], which runs a
 * request through app.request.RequestCollector and hands its value to onSuccess or its error to
 * onError.
 */
open class BasePresenter() {
    @JvmField
    var view: Any? = null

    /** Null while a request runs, then its app.trampoline.ApiResult. */
    var state: Any? = null

    constructor(kind: Int) : this()

    constructor(view: Any?, kind: Int) : this() {
        this.view = view
    }

    open fun isEnabled(): Boolean = true

    /** Runs a task on the caller's thread and returns its answer. */
    fun <T> execute(task: () -> T): T = task()

    @Suppress("UNCHECKED_CAST")
    fun execute(request: () -> Any?, onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) {
        // The request blocks its worker thread; its answer goes back to the main thread, where the callers set live data.
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        scope.launch(block = RequestCollector(this, request, { e: Any? -> main.post { onError(e) } }, { d: Any? -> main.post { onSuccess(d) } }, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Runs a suspend block the same way as [execute], on the main thread, where its callbacks set live data. */
    fun launchBlock(block: suspend () -> Any?, onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) {
        scope.launch(Dispatchers.Main) {
            state = null
            val result = block()
            state = result
            when (result) {
                is app.trampoline.ApiResult.Success<*> -> onSuccess(result.data)
                is app.trampoline.ApiResult.Left -> onError(result.data)
                is arrow.core.Either.Right<*> -> onSuccess(result.value)
                is arrow.core.Either.Left<*> -> onError(result.value)
                else -> onSuccess(result)
            }
        }
    }

    private companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
