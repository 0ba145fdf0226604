/*
 * Drives the signed-in home screen under Robolectric against a stub backend, waiting for
 * backend-filled texts to appear before tapping them. Each test starts a fresh BackendStub through
 * the field initializer and stops it afterwards. The carousel's texts are read with composeTexts,
 * while the partner offer's detail is read from the View tree through viewTexts.
 */
package com.welnevo.xmartplace.ui.screen.newhome

import android.widget.TextView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.composeTexts
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.viewTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** Home's promotions and partner offers, from the app's start: the carousel the backend's promotions fill, a card opens its detail; the row of the backend's lead partner offers, an offer opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomePromotionsFlowTest {
    private val backend: BackendStub = startBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aPromotionOfHomesCarouselOpensItsDetail() {
        val activity = signIn().get()
        // This is a wall-clock bound of 20 seconds, so a promotion that never arrives ends the
        // loop instead of hanging the test.
        val deadline = System.currentTimeMillis() + 20_000
        while ("Cafe gratis" !in composeTexts(activity) && System.currentTimeMillis() < deadline) idle()
        // If the deadline passed without the card appearing, this assertion is where the test
        // fails.
        assertTrue(composeTexts(activity).containsAll(listOf(activity.getString(R.string.promotions_carousel_title), "Cafe gratis", "Um cafe por carga")))

        tap(activity, "Cafe gratis")
        assertEquals(R.id.promotionsDetailFragment, destination(activity))
        // The detail is a View layout, so its title is read by id; the !! fails if the view is
        // absent.
        assertEquals("Cafe gratis", activity.findViewById<TextView>(R.id.promoTitle)!!.text.toString())
    }

    @Test
    fun aPartnerOfferOfHomesRowOpensItsDetail() {
        val activity = signIn().get()
        idleUntil { "Jantar 2x1" in composeTexts(activity) }
        assertTrue(composeTexts(activity).containsAll(listOf(activity.getString(R.string.home_collaborators_title), "Hotel -15%", "Jantar 2x1", "Restaurante")))

        tap(activity, "Jantar 2x1")
        // The detail's description is awaited in the decor view's View texts, not among the
        // Compose texts.
        idleUntil { "Dois jantares pelo preco de um." in viewTexts(activity.window.decorView) }
        assertEquals(R.id.TaldeTroCollaboratorDetailFragment, destination(activity))
        // The detail must have asked the stub for partner promotion 12; endsWith ignores whatever
        // base path comes before it.
        assertTrue(backend.requests().any { it.path.endsWith("partner-microservice/promotions/vipdistrict/12") })
        assertTrue(viewTexts(activity.window.decorView).containsAll(listOf("Oferta de Tasca Boa", "Jantar 2x1", "Ao jantar")))
    }
}
