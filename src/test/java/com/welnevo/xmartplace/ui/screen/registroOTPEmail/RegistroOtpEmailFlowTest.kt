package com.welnevo.xmartplace.ui.screen.registroOTPEmail

import android.content.Intent
import android.os.Looper
import app.ui2.SessionManager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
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
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import java.time.Duration

/**
 * A user whose e-mail code is not yet validated (u-1005 eva) comes back to the app: the splash resumes the
 * stored session and opens the e-mail screen, whose first button opens the phone's e-mail app.
 */
@RunWith(RobolectricTestRunner::class)
class RegistroOtpEmailFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theEmailScreenOpensTheEmailApp() {
        signIn("eva@example.test").pause().stop().destroy()
        SessionManager2.getInstance().authManager = null

        // The screen moves on by itself after two seconds: the main thread runs in small steps until it shows.
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        repeat(200) {
            if (activity.navController.currentDestination?.id != R.id.registroOtpEmailFragment) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        }
        assertEquals(R.id.registroOtpEmailFragment, activity.navController.currentDestination?.id)

        tap(activity, activity.getString(R.string.registro_otp_email_open_app))
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_MAIN && it.hasCategory(Intent.CATEGORY_APP_EMAIL) })
    }
}
