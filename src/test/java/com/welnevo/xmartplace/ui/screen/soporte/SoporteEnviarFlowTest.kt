package com.welnevo.xmartplace.ui.screen.soporte

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import writer.AppPreferences

/** The profile's help centre: "write us" opens the message form, which sends the message to support and goes back. */
@RunWith(RobolectricTestRunner::class)
class SoporteEnviarFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        AppPreferences.init(app).saveUser(UserM().apply { setId("u-1001"); setEmail("ana@example.com") })
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theWrittenMessageReachesSupport() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.eleventhMenuItem)!!.performClick()
        idle()
        activity.findViewById<View>(R.id.itemEmail)!!.performClick()
        idle()

        // The stored user's e-mail is filled in.
        assertEquals("ana@example.com", activity.findViewById<EditText>(R.id.edtEmail)!!.text.toString())
        activity.findViewById<EditText>(R.id.edtAsunto)!!.setText("Cargador")
        activity.findViewById<EditText>(R.id.edtMensaje)!!.setText("  No carga  ")
        activity.findViewById<View>(R.id.btnAction)!!.performClick()
        idle()

        val sent = backend.lastRequest("support-microservice/support")!!.body
        assertTrue(sent, sent.contains("\"content\":\"No carga\"") && sent.contains("\"subject\":\"Cargador\"") && sent.contains("ana@example.com"))
        assertEquals(R.id.soporteFragment, activity.navController.currentDestination?.id)
    }
}
