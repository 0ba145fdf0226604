package com.welnevo.xmartplace.ui.screen.newhome

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** Home reads the user's active session from the backend; a session brings up the MGM reminder dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeInfoDialogTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aUserWithAnActiveSessionSeesTheReminderOnHome() {
        // Signing in lands on home (its view model starts the session read).
        val activity = signIn("ines@example.test").get()
        val title = activity.getString(R.string.mgm__remember_benefit_title)
        val deadline = System.currentTimeMillis() + 20_000
        fun shown() = ShadowDialog.getShownDialogs().flatMap { d -> d.window?.decorView?.let { shownTexts(it) }.orEmpty() }
        while (title !in shown() && System.currentTimeMillis() < deadline) idle()

        assertTrue(backend.requests().any { it.path.endsWith("settings-microservice/v2/settings/sessions/active") })
        assertTrue(shown().toString(), title in shown())
    }
}
