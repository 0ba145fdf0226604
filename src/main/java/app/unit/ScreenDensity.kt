/*
 * Compose's Density, under the name that ButtonStyle.colors takes.
 */
package app.unit

import androidx.compose.ui.unit.Density

typealias ScreenDensity = Density
