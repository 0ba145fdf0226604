package com.welnevo.xmartplace.new_architecture.features.milestones

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.flatten
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.roots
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
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** The profile's milestones item, from the app's start: the user's milestones are listed as cards under the filter tabs (the finished ones under theirs) and one opens with its steps and its claim. */
@RunWith(RobolectricTestRunner::class)
class MilestonesFlowTest {
    private lateinit var backend: BackendStub
    private var app: org.robolectric.android.controller.ActivityController<MActivity>? = null

    @Before
    fun start() { backend = startBackend() }

    // The screen's endless loading animation keeps asking Compose for frames: close it, so no frame is left pending for the next test.
    @After
    fun stop() {
        app?.pause()?.stop()?.destroy()
        idle()
        backend.stop()
    }

    // As Compose's own test rule does before reading: lay out what changed (the list composes its rows as it measures).
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun texts(activity: MActivity) = roots(activity.window.decorView)
        .onEach { it.measureAndLayoutForTest() }
        .flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitFor(activity: MActivity, text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (text !in texts(activity) && System.currentTimeMillis() < deadline) idle()
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // a tall phone: the detail's claim button is on the screen
    fun theProfileListsTheMilestonesAndOpensOne() {
        val activity = signIn().also { app = it }.get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.fourthMenuItem).performClick()
        waitFor(activity, "5 cargas")
        assertTrue(backend.requests().any { it.path.endsWith("partner-microservice/v1/milestones") })
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Disponibles", "Finalizados", "5 cargas", "Tu progreso")))

        tap(activity, "5 cargas")
        waitFor(activity, "Carregue 5 vezes")
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Carregue 5 vezes", "Cargas")))

        // Its claim asks the backend for the user's points, then the club opens.
        val before = backend.requests().size
        tap(activity, activity.getString(R.string.club_gow_claim_now))
        idleUntil { activity.navController.currentDestination?.id == R.id.taldeTroFragment }
        val asked = backend.requests().drop(before).map { it.path }
        assertTrue(asked.toString(), asked.first().endsWith("loyalty/points/user/u-1001"))
        assertEquals(R.id.taldeTroFragment, activity.navController.currentDestination?.id)
    }

    /** Sara has finished one charge: the milestones link opens her milestones, whose finished tab lists the milestone of one charge under its header, not the running one of five. */
    @Test
    fun theFinishedTabListsOnlyTheFinishedMilestones() {
        val controller = signIn("sara@example.test").also { app = it }
        val activity = controller.get()
        controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("xmartapp://app/link/milestones")).addCategory(android.content.Intent.CATEGORY_BROWSABLE))
        waitFor(activity, "5 cargas")
        assertTrue(texts(activity).toString(), "1 carga" !in texts(activity))

        tap(activity, "Finalizados")
        waitFor(activity, "1 carga")
        val shown = texts(activity)
        assertTrue(shown.toString(), "1 carga" in shown && "5 cargas" !in shown)
        // The finished and the expired milestones stand under their sections' headers (MilestonesScreens.indexItem).
        assertTrue(shown.toString(), shown.containsAll(listOf("COMPLETADOS", "CADUCADOS")))
    }

}
