/*
 * Discards every ApiError; one shared instance is exposed through the companion.
 */
package app.webview

import app.error.ApiError

class IgnoreErrorHandler : (ApiError) -> Unit {
    companion object {
        val instance = IgnoreErrorHandler()
    }

    override fun invoke(error: ApiError) {
        // ignore
    }
}
