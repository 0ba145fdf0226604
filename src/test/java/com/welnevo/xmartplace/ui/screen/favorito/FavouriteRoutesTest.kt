/*
 * Signs a user in, opens the map's favourites panel on its routes tab and checks the saved routes
 * the backend lists. A route's extra view must launch a chooser wrapping a maps intent with its
 * stations as waypoints. Its heart, confirmed in the delete dialog, must send a DELETE and drop
 * the row. Each test gets its own backend, started before and stopped after.
 */
package com.welnevo.xmartplace.ui.screen.favorito

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.idle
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** The user's saved routes, from the app's start: the map's favourites row, its routes tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FavouriteRoutesTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** A saved route's row starts it in the maps app through its stations, and its heart deletes it. */
    @Test
    fun savedRoutesAreListedStartedAndDeleted() {
        val activity = signIn("vera@example.test").get()
        tap(activity, activity.getString(R.string.navigation_bar__map))
        // Idles three times so that work the map posts while it loads has run before the
        // favourites row is looked up.
        repeat(3) { idle() }
        tapText(activity.requireViewById(R.id.llFavoritos), activity.getString(R.string.menu_favorite))
        activity.requireViewById<View>(R.id.iconThree).performClick()
        idle()
        val list = activity.requireViewById<RecyclerView>(R.id.rvFavoritos)
        fun rows(): List<String> {
            // Measuring and laying the list out at 1000 by 4000 px binds its rows, so shownTexts
            // can read them. That helper skips views that are not shown. The layout is redone on
            // each call, so the rows are also read after the delete changes the list.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            return shownTexts(list)
        }
        // Only children already laid out are searched, so rows() must run first; first throws when
        // no row shows that alias.
        fun row(alias: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.tvTitle).text == alias }
        assertTrue(rows().toString(), rows().containsAll(listOf("Ferias no Norte", "Ida ao escritorio")))

        // The fuel route starts with its stations as waypoints, the nearest to its start first.
        row("Ferias no Norte").requireViewById<View>(R.id.tvExtra).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val maps = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("38.76,-9.14|41.14,-8.61", maps.data!!.getQueryParameter("waypoints"))

        row("Ida ao escritorio").requireViewById<View>(R.id.toggleIcon).performClick()
        idle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.label_delete))

        assertTrue(backend.requests().any { it.method == "DELETE" && it.path.endsWith("chargepoint-microservice/chargepoint/pathing/u-2401/2402") })
        // Filtering to the two aliases ignores any other saved routes: the deleted one must be
        // gone and the kept one still listed.
        assertEquals(rows().toString(), listOf("Ferias no Norte"), rows().filter { it == "Ferias no Norte" || it == "Ida ao escritorio" })
    }
}
