package com.welnevo.xmartplace.new_architecture.features.subscriptions

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.flatten
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.roots
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/** The profile's subscriptions item, from the app's start: the car wash and e-mobility subscriptions are listed, none contracted. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun stop() = backend.stop()

    private fun texts(activity: MActivity) = roots(activity.window.decorView)
        .flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun theProfileOpensTheSubscriptionsList() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.itemSubscriptions).performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (!texts(activity).contains("Plano Carga 30") && System.currentTimeMillis() < deadline) idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.subscriptionsFragment, host.navController.currentDestination?.id)
        assertTrue(backend.requests().any { it.path.endsWith("subscriptions-microservice/v1/subscriptions") && it.query.orEmpty().replace("%2C", ",").contains("category_ids=3,4") })
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Lavado Ilimitado", "14.50 € al mes", "Plano Carga 30", "9.99 € al mes")))
        assertTrue(shown.toString(), "Activa" !in shown)
    }
}
