package com.welnevo.xmartplace.ui.screen.loyalty

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendStub

/** The club's partner offers: from the club's partners title to their list, a tag's filter and an offer's page. */
@RunWith(RobolectricTestRunner::class)
class CollaboratorsFlowTest {
    private lateinit var backend: BackendStub
    private lateinit var app: ActivityController<MActivity>

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shown(activity: MActivity, text: String) =
        views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text }

    private fun drawn(activity: MActivity) =
        views(activity.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the list row that draws [text]. */
    private fun tapRow(activity: MActivity, text: String) {
        var view: View = views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        while (view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Signs in as a club member, opens the club from the bottom bar and its partners title. */
    private fun partners(): MActivity {
        app = signIn()
        val activity = app.get()
        tap(activity, "Club")
        activity.findViewById<TextView>(R.id.collabsTitle)!!.performClick()
        idle()
        assertEquals(R.id.collaboratorsFragment, activity.navController.currentDestination?.id)
        idleUntil { shown(activity, "Hotel -15%") && shown(activity, "Restauracao") }
        return activity
    }

    /** The list draws the backend's tags and partner offers; a tapped tag asks for that tag's offers and the list keeps only them. */
    @Test
    fun thePartnersListDrawsTheOffersAndATagFiltersThem() {
        val activity = partners()
        assertTrue(drawn(activity).toString(), shown(activity, "Viagens"))

        tapRow(activity, "Restauracao")
        idleUntil { !shown(activity, "Hotel -15%") }
        assertTrue(backend.requests().any { it.path.endsWith("partner-microservice/promotions") && it.query.orEmpty().contains("tag_ids=2") })
        assertTrue(drawn(activity).toString(), shown(activity, "Jantar 2x1"))
        assertFalse(shown(activity, "Hotel -15%"))
    }

    /** A tapped offer opens its detail, which loads the offer and, for one shown on the partner's site, opens that page. */
    @Test
    fun aTappedOfferOpensThePartnersPage() {
        val activity = partners()
        tapRow(activity, "Hotel -15%")
        idleUntil { activity.navController.currentDestination?.id == R.id.termsLegalsNewFragment }

        assertTrue(backend.requests().any { it.path.endsWith("promotions/vipdistrict/11") })
        assertTrue(backend.requests().any { it.path.endsWith("promotions/vipdistrict/11/cashback-url") })
        assertEquals(R.id.termsLegalsNewFragment, activity.navController.currentDestination?.id)
        val web = activity.findViewById<WebView>(R.id.webViewTermsGow)!!
        assertEquals("https://partner.example.test/cashback/11", shadowOf(web).lastLoadedUrl)
    }

    /** A tapped offer that the app shows itself opens its detail, which draws the backend's offer: its partner, title, description and conditions, and its info tabs. */
    @Test
    fun aTappedOfferShowsItsDetail() {
        val activity = partners()
        tapRow(activity, "Restauracao")
        idleUntil { shown(activity, "Jantar 2x1") && !shown(activity, "Hotel -15%") }
        tapRow(activity, "Jantar 2x1")
        idleUntil { shown(activity, "Dois jantares pelo preco de um.") }

        assertEquals(R.id.taldeTroCollaboratorDetailFragment, activity.navController.currentDestination?.id)
        assertTrue(backend.requests().any { it.path.endsWith("promotions/vipdistrict/12") })
        assertTrue(drawn(activity).toString(), shown(activity, "Oferta de Tasca Boa"))
        assertTrue(drawn(activity).toString(), shown(activity, "Jantar 2x1"))
        assertTrue(drawn(activity).toString(), shown(activity, "Ao jantar"))

        // Its info tabs: the offer's text first; the partner's tab shows the partner's.
        assertTrue(drawn(activity).toString(), shown(activity, "Restaurante"))
        var tab: View = views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Sobre Tasca Boa" }
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        idleUntil { shown(activity, "Cozinha tradicional portuguesa") }
        assertTrue(drawn(activity).toString(), shown(activity, "Cozinha tradicional portuguesa"))
        assertFalse(shown(activity, "Restaurante"))

        // Away from the app and back: the partner's tab stays selected and keeps its text.
        app.pause().stop().restart().start().resume()
        idle()
        assertTrue(drawn(activity).toString(), shown(activity, "Cozinha tradicional portuguesa"))
        assertFalse(drawn(activity).toString(), shown(activity, "Restaurante"))
    }

    /** An offer with a mobile coupon: its detail's button opens the coupon's QR screen, which draws the backend's coupon and partner. */
    @Test
    fun anOffersButtonOpensItsCouponQr() {
        val activity = partners()
        tapRow(activity, "Restauracao")
        idleUntil { shown(activity, "Jantar 2x1") && !shown(activity, "Hotel -15%") }
        tapRow(activity, "Jantar 2x1")
        idleUntil { shown(activity, "Dois jantares pelo preco de um.") }

        tap(activity, activity.getString(R.string.collaborator_detail_button))
        idleUntil { shown(activity, "Mostre este codigo no parceiro") }
        assertEquals(R.id.collaboratorPromoDetailQrFragment, activity.navController.currentDestination?.id)
        assertTrue(drawn(activity).toString(), shown(activity, "Jantar 2x1"))
        assertTrue(drawn(activity).toString(), shown(activity, "Tasca Boa"))
    }
}
