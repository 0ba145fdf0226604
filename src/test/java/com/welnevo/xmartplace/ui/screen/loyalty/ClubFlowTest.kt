package com.welnevo.xmartplace.ui.screen.loyalty

import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.loaderShown
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import java.time.Duration

/** The loyalty club's jobs, from the app's start: home, the bottom bar's "Club", and what it leads to. */
@RunWith(RobolectricTestRunner::class)
class ClubFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** The club's promotions carousel, once its pages have come from the backend. */
    private fun carousel(activity: MActivity): androidx.recyclerview.widget.RecyclerView {
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.taldeTroPromoViewpager)!!
        val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        idleUntil { list.childCount > 0 }
        return list
    }

    /** Signs in as [email]'s user (a club member by default) and opens the club through home's bottom bar. */
    private fun club(email: String? = null): MActivity {
        val activity = signIn(email).get()
        tap(activity, "Club")
        assertEquals(R.id.taldeTroFragment, destination(activity))
        return activity
    }

    private fun destination(activity: MActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * A promotional code: typed and sent, the backend applies it for the user; the same code sent
     * again is refused and the field shows the backend's reason.
     */
    @Test
    fun aPromotionalCodeIsAppliedOnceAndRefusedTheSecondTime() {
        val controller = signIn()
        val activity = controller.get()
        // The promotional codes link opens the user's code list, whose button leads to the code entry.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("xmartapp://app/link/promotional_codes")).addCategory(Intent.CATEGORY_BROWSABLE))
        idle()
        assertEquals(R.id.promotionalCodeListFragment, destination(activity))
        idleUntil { activity.findViewById<TextView>(R.id.txtCode)?.text?.startsWith("MGM-") == true }
        tap(activity, activity.getString(R.string.promotions_list__button_title))
        idleUntil { destination(activity) == R.id.promotionalCheckCodeFragment }
        assertEquals(R.id.promotionalCheckCodeFragment, destination(activity))
        val field = activity.findViewById<GowTextField>(R.id.edtCode)!!
        val button = activity.getString(R.string.promotions_list__button_title)

        field.getTextContainer()!!.setText("bemvindo")
        tap(activity, button)
        idleUntil { backend.requests().any { it.path.endsWith("partner-microservice/v1/promocode") } }
        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("partner-microservice/v1/promocode") && it.body.contains("bemvindo") })
        assertEquals(null, field.message)

        tap(activity, button)
        idleUntil { field.message != null }
        assertEquals("Code already applied", field.message)
        assertEquals(R.id.promotionalCheckCodeFragment, destination(activity))
    }

    /** The promotional codes link while the backend refuses the user's codes: the code list shows the shared error screen (80001). */
    @Test
    fun aRefusedCodeListShowsTheErrorScreen() {
        val controller = signIn()
        val activity = controller.get()
        backend.refuse("partner-microservice/v1/mgm/codes", "30011", "Codes unavailable")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("xmartapp://app/link/promotional_codes")).addCategory(Intent.CATEGORY_BROWSABLE))
        idle()
        assertEquals(R.id.promotionalCodeListFragment, destination(activity))
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil { started = shadowOf(activity).nextStartedActivityForResult; started != null }
        assertTrue(backend.requests().any { it.path.endsWith("partner-microservice/v1/mgm/codes/u-1001") })
        assertEquals(InformationErrorActivity::class.java.name, started!!.intent.component?.className)
        assertEquals("80001", started!!.intent.getStringExtra("serializable_data"))
    }

    /**
     * The club's promotions carousel: a tapped page opens that promotion's detail; a user outside
     * the club is offered to join, which opens the sign-up.
     */
    @Test
    fun aPromotionOfTheCarouselOpensItsDetailWithTheJoinButton() {
        val activity = club("rui@example.test")
        val list = carousel(activity)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        assertEquals(R.id.promotionsDetailFragment, destination(activity))
        assertEquals("Cafe gratis", activity.findViewById<android.widget.TextView>(R.id.promoTitle)!!.text.toString())
        tap(activity, activity.getString(R.string.club_gow_join))
        assertEquals(R.id.becomeToGowFragment, destination(activity))
    }

    /**
     * A member taps the carousel's cool tabs page: the partner's page opens signed in with the
     * token the backend issued for the user.
     */
    @Test
    fun aMemberOpensTheCoolTabsPageSignedIn() {
        val activity = club()
        val list = carousel(activity)
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.taldeTroPromoViewpager)!!
        // The club rebuilds the carousel on each promotions state it gets, back on its first page.
        idleUntil { pager.setCurrentItem(2, false); list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()

        assertEquals(R.id.coolTabsFragment, destination(activity))
        val web = activity.findViewById<android.webkit.WebView>(R.id.webView)!!
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("https://cooltabs.example/club?use_auth=jwt&jwt=jwt-u-1001-"))
    }

    /** The club's movements: each row's amount carries the arrow of its direction, up for points earned, down for points spent; its date as day/month, the loader gone once they show. */
    @Test
    fun theMovementsShowEarnedAndSpentPointsApart() {
        val activity = club()
        idleUntil { runCatching { tap(activity, activity.getString(R.string.club_gow_movements_link)) }.isSuccess }
        assertEquals(R.id.loyaltyMovementsFragment, destination(activity))
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }

        fun row(concept: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.movementConcept)!!.text.toString() == concept }
        fun arrow(concept: String): Int =
            shadowOf(row(concept).findViewById<TextView>(R.id.movementAmount)!!.compoundDrawables[2]).createdFromResId
        assertEquals(R.drawable.ic_trending_up_24dp_green, arrow("Carga"))
        assertEquals(R.drawable.ic_trending_down_24dp_green, arrow("Repostaje"))
        assertEquals("02/11", row("Carga").findViewById<TextView>(R.id.movementDate)!!.text.toString())
        assertFalse(loaderShown())
    }
}
