package com.welnevo.xmartplace.ui.screen.loyalty

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/** The club screens' Compose theme: the app's Material theme. */
@Composable
fun ComposeTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/** The small and the large vertical gap of the club screens. */
@Composable
fun ComposeSpacerSm() = Spacer(Modifier.height(8.dp))

@Composable
fun ComposeSpacerLg() = Spacer(Modifier.height(24.dp))

/** Opens [directions] from this screen, with [navOptions] when given. */
fun Fragment.navigateTo(directions: NavDirections, navOptions: NavOptions? = null) =
    findNavController().navigate(directions, navOptions)

/** Leaves this screen, back to the one that opened it. */
fun Fragment.dismiss() {
    findNavController().popBackStack()
}
