package com.welnevo.xmartplace.ui.screen.button

import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.flatten
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.roots
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** The Compose buttons' body (app.button.ButtonBody, drawn by SubscriptionButtons): a label-and-icon button on a screen the app opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class ButtonBodyFlowTest {
    private lateinit var backend: BackendStub
    private var app: org.robolectric.android.controller.ActivityController<MActivity>? = null

    @Before
    fun start() {
        backend = startBackend()
    }

    // The payment screen it reaches keeps asking Compose for frames: close it, so no frame is left pending for the next test.
    @After
    fun stop() {
        app?.pause()?.stop()?.destroy()
        idle()
        backend.stop()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun nodes(activity: MActivity): List<SemanticsNode> {
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        return roots(activity.window.decorView).flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun labelled(activity: MActivity, text: String) = nodes(activity)
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun waitFor(activity: MActivity, text: String): SemanticsNode {
        val deadline = System.currentTimeMillis() + 20_000
        while (labelled(activity, text) == null && System.currentTimeMillis() < deadline) idle()
        return labelled(activity, text) ?: throw AssertionError("$text not shown")
    }

    /** The subscription detail's "Contratar" (label and icon) draws its label inside the button, and a tap on it opens the payment. */
    @Test
    fun aLabelAndIconButtonShowsItsLabelInsideItAndItsTapActs() {
        val activity = signIn().also { app = it }.get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.itemSubscriptions).performClick()
        waitFor(activity, "Plano Carga 30")
        tap(activity, "Plano Carga 30")
        val label = waitFor(activity, "Contratar")
        // The button is the focusable layout that holds the label.
        var button = label.parent
        while (button != null && button.config.getOrNull(SemanticsProperties.Focused) == null) button = button.parent
        val inside = button!!.boundsInRoot
        assertTrue("${label.boundsInRoot} outside $inside", label.boundsInRoot.height > 0 && inside.contains(label.boundsInRoot.topLeft) && inside.contains(label.boundsInRoot.bottomRight.copy(x = label.boundsInRoot.right - 1, y = label.boundsInRoot.bottom - 1)))

        tap(activity, "Contratar")
        waitFor(activity, activity.getString(R.string.btn_continue))
    }
}
