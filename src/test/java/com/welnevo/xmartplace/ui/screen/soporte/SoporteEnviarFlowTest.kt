package com.welnevo.xmartplace.ui.screen.soporte

import android.view.View
import android.widget.EditText
import com.welnevo.xmartplace.R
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
import stubs.backend.BackendStub

/** The profile's help centre: "write us" opens the message form, which sends the message to support and goes back. */
@RunWith(RobolectricTestRunner::class)
class SoporteEnviarFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theWrittenMessageReachesSupport() {
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__profile))
        activity.findViewById<View>(R.id.eleventhMenuItem)!!.performClick()
        idle()
        activity.findViewById<View>(R.id.itemEmail)!!.performClick()
        idle()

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
}
