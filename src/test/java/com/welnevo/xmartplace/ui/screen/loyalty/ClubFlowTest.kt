package com.welnevo.xmartplace.ui.screen.loyalty

import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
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
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.MActivity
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

/** The loyalty club's jobs, from the app's start: home, the bottom bar's "Club", and what it leads to. */
@RunWith(RobolectricTestRunner::class)
class ClubFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun stop() = backend.stop()

    /** Idles until [done] holds: the backend's answers come back on worker threads in real time. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) idle()
    }

    /** The club's promotions carousel, once its pages have come from the backend. */
    private fun carousel(activity: MActivity): androidx.recyclerview.widget.RecyclerView {
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.taldeTroPromoViewpager)!!
        idleUntil { (pager.adapter?.itemCount ?: 0) > 0 }
        return pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
    }

    /** Starts the app and opens the club through home's bottom bar. */
    private fun club(): MActivity {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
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
        val activity = club()
        // The screens that link here (the promotional-code hub, the code list) are not in the
        // build yet, so the test opens it by its destination, with the default mode.
        activity.navController.navigate(R.id.promotionalCheckCodeFragment, android.os.Bundle())
        idle()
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

    /**
     * The club's promotions carousel: a tapped page opens that promotion's detail; a user outside
     * the club is offered to join, which opens the sign-up.
     */
    @Test
    fun aPromotionOfTheCarouselOpensItsDetailWithTheJoinButton() {
        val activity = club()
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
        writer.AppPreferences.saveUser(com.welnevo.xmartplace.api.models.user.UserM().apply { setId("u-1001"); hasLoyalty = true })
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
}
