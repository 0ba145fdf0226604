package config

import android.content.Intent
import androidx.navigation.NavController
import app.rfid.RfidHandler

/**
 * Opens the screen an app link names, then runs after: an RFID push's link through its handler,
 * any other through the navigation graph's deep links.
 */
class DeepLinkManager(private val navController: NavController) {
    val handlers = listOf(RfidHandler(navController))

    fun handleIntent(intent: Intent, after: () -> Unit) {
        val data = intent.data ?: return
        if (handlers.any { it.handle(data) } || navController.handleDeepLink(intent)) after()
    }
}
