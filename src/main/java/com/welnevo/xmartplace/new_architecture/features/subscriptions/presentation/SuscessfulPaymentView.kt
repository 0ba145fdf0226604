package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.subscriptions.navigation.SubscriptionsContentLambda

/**
 * The subscriptions screen's content: the first commit's SubscriptionsContentLambda (theme, then
 * surface, then SubscriptionsScreen with the fragment's hooks and navigation actions).
 */
@Composable
fun SuscessfulPaymentView() {
    val fragment = LocalView.current.findFragment<SubscriptionsFragment>()
    SubscriptionsContentLambda(fragment, fragment.requireView() as ComposeView, 2)()
}
