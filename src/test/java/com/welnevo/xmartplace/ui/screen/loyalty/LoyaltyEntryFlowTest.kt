package com.welnevo.xmartplace.ui.screen.loyalty

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.flatten
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.roots
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** Home's loyalty header, from the app's start: its tap opens the club's welcome pages, whose skip goes on to the club. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoyaltyEntryFlowTest {
    private val backend: BackendStub = startBackend()

    @After
    fun stop() = backend.stop()

    private fun composeTexts(activity: MActivity): List<String> = roots(activity.window.decorView).flatMap { r ->
        flatten(r.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homesLoyaltyHeaderOpensTheClubsWelcomeAndItsSkipTheClub() {
        val activity = signIn("ana@example.test").get()
        idleUntil { "Ana" in composeTexts(activity) }

        tap(activity, "Ana")
        idleUntil { destination(activity) == R.id.loyaltyFragmentNew }
        assertEquals(R.id.loyaltyFragmentNew, destination(activity))
        assertTrue(viewTexts(activity.window.decorView).contains(activity.getString(R.string.club_welcome_bienvenida_title)))

        tap(activity, activity.getString(R.string.btn_skip))
        idleUntil { destination(activity) == R.id.taldeTroFragment }
        assertEquals(R.id.taldeTroFragment, destination(activity))
    }
}
