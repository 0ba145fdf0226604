package app.login

import android.net.Uri

/**
 * A deep link the app answers: a link that names [path] as its type ("...?type=club", the form of
 * NotificationNavigation.SUBSCRIPTION_DEEPLINK) or as its link path ("xmartapp://app/link/club",
 * the form the push service builds) opens [destination].
 */
data class UriDeepLink(val path: String, val destination: Int) {
    fun matches(uri: Uri): Boolean =
        uri.isHierarchical && (uri.getQueryParameter("type") == path || uri.path == "/link/$path")
}
