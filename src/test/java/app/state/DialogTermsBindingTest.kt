/*
 * Inflates or binds three layouts through the shared binding classes and checks that every view
 * their screens read is found. A renamed or removed view id in any of those layouts therefore
 * fails here.
 */
package app.state

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.test.core.app.ApplicationProvider
import app.milestones.detail.CookiesBottomSheetBinding
import com.welnevo.xmartplace.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogTermsBindingTest {

    @Test
    fun theSharedBindingsFindTheViewsTheirScreensUseInTheirLayouts() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The bare application context has no AppCompat theme of its own; setting one first lets
        // layouts that use AppCompat widgets inflate.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val inflater = LayoutInflater.from(context)
        // The parent is only passed with attachToRoot false, so layout params are resolved without
        // the view being added to it.
        val parent = FrameLayout(context)

        // The referral adapter holds the card root; the cookies dialog its text, list and buttons.
        val terms = DialogTermsBinding.inflate(inflater, parent, false)
        // The card is the layout's root, so both properties must refer to the same object.
        assertSame(terms.root, terms.cardView)
        listOf(terms.txtCode, terms.txtDateValid, terms.ppTextView, terms.termsRecyclerView, terms.composeView, terms.acceptBtn)
            .forEach { assertNotNull(it) }

        // The movement rows bind list_item_invoice.
        val row = DialogTermsBinding.bind(inflater.inflate(R.layout.list_item_invoice, parent, false))
        // The same binding class, bound to a different layout, must still find each of these
        // views.
        listOf(row.icon, row.title, row.tvDescription, row.tvAmount, row.divider).forEach { assertNotNull(it) }

        // The fuel selector casts the row's root to LinearLayoutCompat.
        val fuel = CookiesBottomSheetBinding.bind(inflater.inflate(R.layout.row_fuel_selector, parent, false))
        // The root's type is asserted because the fuel selector's cast would fail on any other
        // root type.
        assertTrue(fuel.root is LinearLayoutCompat)
        listOf(fuel.checkBox, fuel.ivCarburante, fuel.productName).forEach { assertNotNull(it) }
    }
}
