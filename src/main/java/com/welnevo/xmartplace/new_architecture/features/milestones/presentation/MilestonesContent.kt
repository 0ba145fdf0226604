package com.welnevo.xmartplace.new_architecture.features.milestones.presentation

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.milestone.MilestoneDetailRoute
import app.milestone.NavLambda
import app.milestone.MilestoneNavHost
import com.google.gson.Gson
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel

/**
 * The milestones screen's own navigation (the first commit's MilestoneNavHost graph): the list first, then a
 * milestone's detail, which gets the milestone as JSON under keyMilestone. Back from the list
 * leaves the screen; the detail's claim (MilestoneDetailLambda kind 0, with the user's balance) opens the club.
 */
@Composable
fun MilestonesContent() {
    // The fragment's context wraps its activity (Hilt's FragmentContextWrapper).
    val activity = FragmentComponentManager.findActivity(LocalContext.current) as MActivity
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "milestoneList",
        modifier = Modifier.fillMaxSize(),
        enterTransition = NavLambda.ENTER_TRANSITION,
        exitTransition = NavLambda.EXIT_TRANSITION,
        builder = remember(navController) { MilestoneNavHost(
            0,
            { it: MilestoneDomainModel -> navController.navigate(MilestoneDetailRoute.MILESTONE_DETAIL.resolveRoute(Uri.encode(Gson().toJson(it)))) },
            { _: Boolean -> },
            { activity.navController.popBackStack() },
            { _: String -> activity.navController.navigate(R.id.taldeTroFragment) },
            navController,
        ) },
    )
}
