package com.welnevo.xmartplace.ui.screen.voucher

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.dialog
import com.welnevo.xmartplace.ui.screen.flatten
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.roots
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.voucher.view.VoucherItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** A signed-in user's profile opens the voucher list: the backend's vouchers are listed, one opens its details, and back leads to the list and the profile. */
@RunWith(RobolectricTestRunner::class)
class VoucherListFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun <T> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), type) } else emptyList())

    @Test
    fun theProfilesVouchersAreListedAndOneOpensItsDetails() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.twelfthMenuItem).performClick()
        idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.voucherListFragment, host.navController.currentDestination?.id)
        assertTrue(backend.requests().any { it.path.endsWith("voucher-microservice/v1/vouchers") })
        val list = activity.requireViewById<RecyclerView>(R.id.voucherList)
        val texts = views(list, TextView::class.java).map { it.text.toString() }
        // The backend's two vouchers under their header.
        assertTrue(texts.toString(), texts.containsAll(listOf("10 EUR em carga", "Desconto de 10 EUR")))
        // Loaded, the list shows no load error beside its vouchers.
        val drawn = roots(activity.window.decorView).flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(drawn.toString(), activity.getString(R.string.vouchers_list_error) !in drawn)
        // None of hers is a partner's: that tab draws its empty text alone, no header of the other tab's vouchers.
        tapText(activity.requireViewById(R.id.tabLayout), activity.getString(R.string.vouchers_tab_third_party))
        assertTrue(views(list, TextView::class.java).map { it.text }.toString(), views(list, TextView::class.java).isEmpty() && activity.requireViewById<View>(R.id.clEmptyVoucher).isShown)
        tapText(activity.requireViewById(R.id.tabLayout), activity.getString(R.string.vouchers_tab_own))

        views(list, VoucherItemView::class.java)
            .first { views(it, TextView::class.java).any { t -> t.text.toString() == "10 EUR em carga" } }
            .performClick()
        idle()
        assertEquals(R.id.voucherDetailsFragment, host.navController.currentDestination?.id)
        assertTrue(backend.requests().any { it.path.endsWith("voucher-microservice/v1/vouchers/V-10") })
        val shown = roots(activity.window.decorView).flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(shown.toString(), shown.contains("Desconto de 10 EUR numa carga ou abastecimento."))

        // Back to the list, and the list's own back (its click event names the list) to the profile.
        activity.requireViewById<View>(R.id.btnActionBack).performClick()
        idle()
        assertEquals(R.id.voucherListFragment, host.navController.currentDestination?.id)
        // A second voucher opened shows its own detail, asked of the backend.
        val again = activity.requireViewById<RecyclerView>(R.id.voucherList).apply { scrollBy(0, 10_000) }
        idle()
        views(again, VoucherItemView::class.java)
            .first { views(it, TextView::class.java).any { t -> t.text.toString() == "5 EUR em carga" } }
            .performClick()
        idle()
        assertTrue(backend.requests().any { it.path.endsWith("voucher-microservice/v1/vouchers/V-05") })
        val second = roots(activity.window.decorView).flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(second.toString(), "Desconto de 5 EUR numa carga." in second && "Desconto de 10 EUR numa carga ou abastecimento." !in second)
        activity.requireViewById<View>(R.id.btnActionBack).performClick()
        idle()
        activity.requireViewById<View>(R.id.btnActionBack).performClick()
        idle()
        assertEquals(R.id.profileFragment, host.navController.currentDestination?.id)
    }

    /** Lia's vouchers: her operator's (scope OTHERS) and one of a scope the app does not know are drawn under her own, a partner's (THIRD_PARTIES) only under "Partners", also after leaving the app and coming back. */
    @Test
    fun theTabsSplitOwnAndPartnerVouchers() {
        val app = signIn("lia@example.test")
        val activity = app.get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.twelfthMenuItem).performClick()
        idle()
        val list = activity.requireViewById<RecyclerView>(R.id.voucherList)
        val own = views(list, TextView::class.java).map { it.text.toString() }
        assertTrue(own.toString(), "3 EUR Xmart Energia" in own && "Hotel Sol 10 EUR" !in own)
        list.scrollBy(0, 10_000)
        idle()
        assertTrue("Oferta surpresa" in views(list, TextView::class.java).map { it.text.toString() })
        list.scrollBy(0, -10_000)
        tapText(activity.requireViewById(R.id.tabLayout), activity.getString(R.string.vouchers_tab_third_party))
        val partners = views(list, TextView::class.java).map { it.text.toString() }
        assertTrue(partners.toString(), "Hotel Sol 10 EUR" in partners && "3 EUR Xmart Energia" !in partners)
        app.pause().stop().restart().start().resume()
        idle()
        val back = views(list, TextView::class.java).map { it.text.toString() }
        assertTrue(back.toString(), "Hotel Sol 10 EUR" in back && "3 EUR Xmart Energia" !in back)
        // Signed out, Rui, who has none, opens the list: her vouchers are gone from it, its empty text shows.
        activity.requireViewById<View>(R.id.btnActionBack).performClick()
        idle()
        tap(activity, activity.getString(R.string.profile_logout))
        tap(dialog(activity, "dialogdel"), activity.getString(R.string.profile_logout))
        signIn(app, "rui@example.test")
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.twelfthMenuItem).performClick()
        idle()
        val rui = views(activity.requireViewById(R.id.voucherList), TextView::class.java).map { it.text.toString() }
        assertTrue(rui.toString(), rui.isEmpty() && activity.requireViewById<View>(R.id.clEmptyVoucher).isShown)
    }
}
