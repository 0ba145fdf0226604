package config

import android.content.Intent
import androidx.navigation.NavController

/** Opens the screen an app link names through the navigation graph's deep links, then runs after. */
class DeepLinkManager(private val navController: NavController) {
    fun handleIntent(intent: Intent, after: () -> Unit) {
        if (intent.data != null && navController.handleDeepLink(intent)) after()
    }
}
