/*
 * Checks three things about two DefaultConnectivityMonitor instances on the ConnectivityManager
 * shadow. They share one registered network callback. Each change that callback reports reaches
 * both listeners once. The callback is unregistered only when the last started monitor stops.
 */
package app.lifecyclemanager

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class DefaultConnectivityMonitorTest {

    @Test
    fun sharesOneCallbackPassesChangesToEveryListenerAndUnregistersAfterTheLastStop() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val system = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val seen = mutableListOf<String>()
        val first = DefaultConnectivityMonitor(context) { seen += "a:$it" }
        val second = DefaultConnectivityMonitor(context) { seen += "b:$it" }
        first.onStart()
        second.onStart()
        // Two starts lead to one registration, and this count of 1 is what shows the callback is
        // shared.
        assertEquals(1, system.networkCallbacks.size)

        val callback = system.networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)
        callback.onLost(network)
        callback.onLost(network) // a repeat of the current state is not passed on
        callback.onAvailable(network)
        // Listeners are told on the main looper, so the looper is drained before seen is read.
        shadowOf(Looper.getMainLooper()).idle()
        for (name in listOf("a", "b")) {
            // Each listener sees false and then true, so the repeated loss produced no second
            // false.
            assertEquals(listOf("false", "true"), seen.filter { it.startsWith(name) }.map { it.substringAfter(':') })
        }

        first.onStop()
        // While one monitor is still started, the callback stays registered.
        assertEquals(1, system.networkCallbacks.size)
        second.onStop()
        assertEquals(0, system.networkCallbacks.size)
    }
}
