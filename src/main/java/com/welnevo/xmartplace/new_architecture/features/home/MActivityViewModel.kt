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

/**
 * The main activity's state: the deep links it answers, and opening the screen a link names.
 */
class MActivityViewModel : ViewModel() {
    private val deepLinks = MutableLiveData<List<UriDeepLink>>(emptyList())

    val deepLinkData: LiveData<List<UriDeepLink>> = deepLinks

    /**
     * Opens the destination of the first pending link that matches the uri; a link whose screen is
     * a bottom-bar tab also selects that tab. Nothing happens without a nav controller or a match.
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
        val link = pendingDeepLinks?.firstOrNull { it.matches(uri) } ?: return
        val label = navController.graph.findNode(link.destination)?.label?.toString()
        navigationItems.firstOrNull { it.label == label }?.let { screenState.value = it }
        navController.navigate(link.destination)
    }
}
