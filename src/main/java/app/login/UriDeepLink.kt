package app.login

import android.net.Uri

/** A deep link the app answers: links whose path starts with [path] open [destination]. */
data class UriDeepLink(val path: String, val destination: Int) {
    fun matches(uri: Uri): Boolean = (uri.path ?: "").startsWith(path)
}
