package com.welnevo.xmartplace.ui.screen.soporte

import android.view.View
import android.widget.EditText
import app.ui2.SessionManager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import java.net.HttpURLConnection
import java.net.URL

/** The profile's help centre: "write us" opens the message form, which sends the message to support and goes back; a revoked session's refusal leads to the session error. */
@RunWith(RobolectricTestRunner::class)
class SoporteEnviarFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** Signed in, the profile's help centre and its "write us" row: the message form. */
    private fun openTheForm(): MActivity {
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__profile))
        activity.findViewById<View>(R.id.eleventhMenuItem)!!.performClick()
        idle()
        activity.findViewById<View>(R.id.itemEmail)!!.performClick()
        idle()
        return activity
    }

    @Test
    fun theWrittenMessageReachesSupport() {
        val activity = openTheForm()

        // The signed-in user's e-mail is filled in.
        assertEquals("ana@example.test", activity.findViewById<EditText>(R.id.edtEmail)!!.text.toString())
        activity.findViewById<EditText>(R.id.edtAsunto)!!.setText("Cargador")
        activity.findViewById<EditText>(R.id.edtMensaje)!!.setText("  No carga  ")
        activity.findViewById<View>(R.id.btnAction)!!.performClick()
        idle()

        val sent = backend.lastRequest("support-microservice/support")!!.body
        assertTrue(sent, sent.contains("\"content\":\"No carga\"") && sent.contains("\"subject\":\"Cargador\"") && sent.contains("ana@example.test"))
        assertEquals(R.id.soporteFragment, activity.navController.currentDestination?.id)
    }

    /** A message sent once the backend has revoked the session (401, code 6000) opens the session error screen. */
    @Test
    fun aRevokedSessionsMessageOpensTheSessionError() {
        val activity = openTheForm()
        val revoke = URL(backend.baseUrl() + "revoke").openConnection() as HttpURLConnection
        revoke.requestMethod = "POST"
        revoke.doOutput = true
        revoke.outputStream.use { it.write("token=${SessionManager2.getInstance().accessToken}".toByteArray()) }
        assertEquals(200, revoke.responseCode)

        activity.findViewById<EditText>(R.id.edtAsunto)!!.setText("Cargador")
        activity.findViewById<EditText>(R.id.edtMensaje)!!.setText("No carga")
        activity.findViewById<View>(R.id.btnAction)!!.performClick()
        idle()

        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == InformationErrorActivity::class.java.name }
        assertEquals(6000, started.requestCode)
    }
}
