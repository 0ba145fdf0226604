package app.navigation

import androidx.navigation.NavController

/** What the activity does when a flow ends (the consent screen): clears the screens behind, [keepSession] keeping the user signed in, then [navigate]s on. */
interface LogoutAndClearFragments {
    fun logoutAndClearFragments(keepSession: Boolean, navigate: (NavController) -> Unit)
}
