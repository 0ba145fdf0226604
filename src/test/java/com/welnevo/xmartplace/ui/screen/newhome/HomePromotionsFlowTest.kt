package com.welnevo.xmartplace.ui.screen.newhome

import android.widget.TextView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.composeTexts
import com.welnevo.xmartplace.ui.screen.idle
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

/** Home's promotions, from the app's start: the carousel the backend's promotions fill, a card opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomePromotionsFlowTest {
    private val backend: BackendStub = startBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aPromotionOfHomesCarouselOpensItsDetail() {
        val activity = signIn().get()
        val deadline = System.currentTimeMillis() + 20_000
        while ("Cafe gratis" !in composeTexts(activity) && System.currentTimeMillis() < deadline) idle()
        assertTrue(composeTexts(activity).containsAll(listOf(activity.getString(R.string.promotions_carousel_title), "Cafe gratis", "Um cafe por carga")))

        tap(activity, "Cafe gratis")
        assertEquals(R.id.promotionsDetailFragment, destination(activity))
        assertEquals("Cafe gratis", activity.findViewById<TextView>(R.id.promoTitle)!!.text.toString())
    }
}
