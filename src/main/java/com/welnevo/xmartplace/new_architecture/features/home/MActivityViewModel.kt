package com.welnevo.xmartplace.new_architecture.features.home

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.animation2.WelnevoButtonItem
import app.login.UriDeepLink
import androidx.core.os.bundleOf
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.util.navigation.NotificationNavigation

/**
 * The main activity's state: the deep links it answers, and opening the screen a link names.
 */
class MActivityViewModel : ViewModel() {
    // The screens a push or link names by its type (NotificationNavigation's values).
    private val deepLinks = MutableLiveData(
        listOf(
            UriDeepLink(NotificationNavigation.CLUB, R.id.taldeTroFragment),
            UriDeepLink(NotificationNavigation.PROFILE, R.id.profileFragment),
            UriDeepLink(NotificationNavigation.VOUCHER, R.id.voucherListFragment),
            UriDeepLink(NotificationNavigation.SUBSCRIPTION, R.id.subscriptionsFragment),
            UriDeepLink(NotificationNavigation.MILESTONES, R.id.milestonesFragment),
            UriDeepLink(NotificationNavigation.PROMOTIONAL_CODES, R.id.promotionalCodeListFragment),
            UriDeepLink(NotificationNavigation.MGM, R.id.inviteFriendFragment),
            UriDeepLink(NotificationNavigation.VIP, R.id.taldeTroCollaboratorsFragment),
            UriDeepLink(NotificationNavigation.VIP_MAYUS, R.id.taldeTroCollaboratorsFragment),
        )
    )

    val deepLinkData: LiveData<List<UriDeepLink>> = deepLinks

    /**
     * Opens the destination of the first pending link that matches the uri; a link whose screen is
     * a bottom-bar tab also selects that tab. Nothing happens without a nav controller or a match.
     * Without a pending list (the app was not opened by a link) the app's own list is used. The
     * screen gets the link's type and id as its "pushdestination".
     */
    fun handleDeepLinkWithUri(
        uri: Uri,
        pendingDeepLinks: List<UriDeepLink>?,
        appNavController: NavController?,
        navigationItems: List<WelnevoButtonItem>,
        screenState: MutableState<Any?>,
        context: Context,
    ) {
        val navController = appNavController ?: return
        val link = (pendingDeepLinks ?: deepLinks.value)?.firstOrNull { it.matches(uri) } ?: return
        val label = navController.graph.findNode(link.destination)?.label?.toString()
        navigationItems.firstOrNull { it.label == label }?.let { screenState.value = it }
        val item = NotificationNavigation.NavigationItem(link.path, uri.getQueryParameter("id"), uri.getQueryParameter("subType"))
        navController.navigate(link.destination, bundleOf("pushdestination" to item))
    }
}
