package com.welnevo.xmartplace.ui.screen.perfil

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import writer.AppPreferences

/** The personal data screen's change-password link, reached from the profile's account item. */
@RunWith(RobolectricTestRunner::class)
class CambiarContrasenaFlowTest {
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
    fun theAccountScreenOpensTheChangePasswordScreen() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.thirteenthMenuItem)!!.performClick()
        idle()
        assertEquals(R.id.perfilNFragment, activity.navController.currentDestination?.id)

        activity.findViewById<View>(R.id.tvCambiarContrasena)!!.performClick()
        idle()
        assertEquals(R.id.cambiarContrasenaFragment, activity.navController.currentDestination?.id)
        assertEquals("Cambiar contraseña", activity.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
    }
}
