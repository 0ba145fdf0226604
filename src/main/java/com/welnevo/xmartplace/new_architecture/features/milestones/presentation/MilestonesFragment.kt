/*
 * Hosts the milestones screen: on view creation it hides the host activity's bottom bar and
 * returns a ComposeView that renders MilestonesContent.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.welnevo.xmartplace.ui.screen.MActivity
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.BaseHiltFragment
import javax.inject.Inject
import app.cache.ComposeNavigator as ComposeScreenNavigator

@AndroidEntryPoint
class MilestonesFragment : BaseHiltFragment() {

    @Inject
    lateinit var composeNavigator: ComposeScreenNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        return ComposeView(requireContext()).apply {
            setContent {
                MilestonesContent()
            }
        }
    }

}
