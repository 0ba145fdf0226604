package com.welnevo.xmartplace.ui.screen.pellaria

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A screen's loading state shared with the components it hosts: a component that starts loading
 * asks for the screen's loading indicator through requestLoading().
 */
class LoadingCoordinatorViewModel : ViewModel() {
    val loading = MutableLiveData(false)
    /** The components' requests still loading; the last one to answer ends the loading. */
    var pendingRequests = 0

    fun requestLoading() {
        pendingRequests++
        loading.value = true
    }
}
