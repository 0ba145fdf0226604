package com.welnevo.xmartplace.ui.screen.splash

import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.tasks.ActionSplashToDeferredTerms
import com.welnevo.xmartplace.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's navigation graph as the start uses it: it opens on the splash, the splash's own action
 * to the deferred terms leaves from there, and MActivity reaches home and the station screens by
 * the ids it holds.
 */
@RunWith(RobolectricTestRunner::class)
class SplashNavigationTest {

    /** Stands for the fragment navigator: records the destination without creating fragments. */
    @Navigator.Name("fragment")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private fun startedGraph() = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(ScreenNavigator())
        setGraph(R.xml.nav_graph)
    }

    @Test
    fun splashLeadsToItsNextScreens() {
        val nav = startedGraph()
        assertEquals(R.id.splashFragment, nav.currentDestination!!.id)
        nav.navigate(ActionSplashToDeferredTerms().apply { arguments["needReactivate"] = true })
        assertEquals(R.id.DeferredTermsFragment, nav.currentDestination!!.id)
        assertEquals(true, nav.currentBackStackEntry!!.arguments!!.getBoolean("needReactivate"))

        val home = startedGraph()
        home.navigate(R.id.home_destination)
        assertEquals(0x7f0a03ea, home.currentDestination!!.id)
        home.navigate(R.id.to_station, bundleOf("station" to "S1"))
        assertEquals(R.id.fichaEstacionFragment, home.currentDestination!!.id)
        home.navigate(R.id.to_payment)
        assertEquals(R.id.refuel, home.currentDestination!!.id)
    }
}
