/*
 * Collects the fragment's activity callbacks, when present, through a ScreenCollector built from
 * it.
 */
package app.intro.actions

import app.pairing.handlers.ScreenCollector
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment

suspend fun IntroFragment.collectActivityCallbacks() {
    activityCallbacks?.collect(ScreenCollector(this, 25))
}
