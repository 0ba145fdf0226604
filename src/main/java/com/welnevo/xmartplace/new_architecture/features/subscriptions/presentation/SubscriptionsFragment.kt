/*
 * Builds this fragment's view in Compose only. On creation it hides the host activity's bottom
 * bar, then returns a ComposeView whose content is SuscessfulPaymentView.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.welnevo.xmartplace.ui.screen.MActivity
import app.cache.ComposeNavigator
import app.subscriptions.navigation.InjectableFragment as PaymentView

class SubscriptionsFragment : PaymentView() {
    /**
     * Reading this before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var composeNavigator: ComposeNavigator

    /**
     * The cast throws ClassCastException when the host activity is not an MActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        return ComposeView(requireContext()).apply {
            setContent {
                SuscessfulPaymentView()
            }
        }
    }
}
