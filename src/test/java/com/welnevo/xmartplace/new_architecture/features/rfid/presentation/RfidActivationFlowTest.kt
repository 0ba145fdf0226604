package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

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
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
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
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import writer.AppPreferences
import java.time.Duration

/** RFID activation: a card passed to the activation screen goes on to the add-payment step, which loads the user's payment methods. */
@RunWith(RobolectricTestRunner::class)
class RfidActivationFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        AppPreferences.init(app).saveUser(UserM().apply { setId("u-1001") })
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theActivationButtonOpensTheAddPaymentStepWhichLoadsThePaymentMethods() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.rfidActivationFragment, bundleOf("rfidCardUid" to "04E5F6A7B8"))
        idle()

        tap(activity, activity.getString(R.string.activar_tarjeta))

        assertEquals(R.id.rfidAddPaymentMethodFragment, activity.navController.currentDestination?.id)
        assertEquals("04E5F6A7B8", activity.navController.currentBackStackEntry?.arguments?.getString("rfidUid"))
        assertTrue(backend.requests().any { it.path.endsWith("pay_method/user/u-1001/false") })
    }
}
