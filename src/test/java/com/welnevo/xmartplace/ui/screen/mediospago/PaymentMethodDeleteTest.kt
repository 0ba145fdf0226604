package com.welnevo.xmartplace.ui.screen.mediospago

import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.nav.mbway.PaymentMethodClickAction
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub
import writer.AppPreferences
import java.time.Duration

/** A card of the payment methods screen is deleted through its confirmation dialog (PaymentDialogFragment's delete card mode). */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodDeleteTest {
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

    @Test
    fun aCardIsDeletedOnceConfirmed() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        AppPreferences.instance.user = UserM().apply { setId("u-1001") }
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity.window.decorView, "Perfil")
        activity.requireViewById<View>(R.id.secondMenuItem).performClick()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.paymentMethodsFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.fragments.first { it is PaymentMethodsFragment } as PaymentMethodsFragment

        PaymentMethodClickAction(screen, PayMethod().apply { token = "tok-card-1" }, 0).invoke(null)
        idle()
        assertTrue(backend.requests().none { it.path.endsWith("pay_method/remove") })
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.label_delete))

        val removed = backend.lastRequest("pay_method/remove")
        assertTrue(removed.body, removed.body.contains("tok-card-1"))
    }
}
