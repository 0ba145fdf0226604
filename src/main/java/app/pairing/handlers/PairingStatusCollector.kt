/*
 * Suspends while a ScreenCollector created with 0 collects the fragment's loadingState.
 */
package app.pairing.handlers

import com.welnevo.xmartplace.ui.screen.pairing.PairingFragment

suspend fun PairingStatusCollector(fragment: PairingFragment) {
    fragment.loadingState.collect(ScreenCollector(fragment, 0))
}
