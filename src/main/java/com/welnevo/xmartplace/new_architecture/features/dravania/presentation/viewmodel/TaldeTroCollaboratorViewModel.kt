package com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import dravania.collaborators.GowCollaboratorState
import app.args.FilterChargePointsUseCase
import kotlinx.coroutines.launch
import app.scan.PaymentMethodResultHolder
import dravania.collaborators.fetchCollaborators
import dravania.collaborators.loadCollaborators

/**
 * Collaborator screen View Model
 */
class TaldeTroCollaboratorViewModel(
    val vipDistrictListUseCase: FilterChargePointsUseCase,
    val vipDistrictTagsUseCase: PaymentMethodResultHolder,
) : EventViewModel<GowCollaboratorState>(
    GowCollaboratorState(true, null, null, null, 50, null, -1)
) {
    /**
     * Mirrors the list last written into state; both fetch paths overwrite it with the whole list
     * returned, not just the new page.
     */
    var items: MutableList<Any> = arrayListOf()

    /**
     * The tag names (lower case) a link asked for; the tags' collector marks those tags selected
     * and then empties this list.
     */
    var selectedTags: List<String> = arrayListOf()

    init {
        // Loading starts as soon as the view model is created: the filter tags.
        loadCollaboratorZones()
    }

    /**
     * This method will load collaborators in zone
     */
    private fun loadCollaboratorZones() {
        viewModelScope.launch { fetchCollaborators() }
    }

    /**
     * Loads the page after the last one loaded, filtered by the given tag ids (null: no filter);
     * nothing is requested past the last page.
     */
    fun loadNextPage(list: List<Int>?) {
        val nextPage = state.value.page + 1
        if (nextPage <= state.value.totalPages) {
            viewModelScope.launch { loadCollaborators(nextPage, list) }
        }
    }
}
