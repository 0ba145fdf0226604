package com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import dravania.collaborators.GowCollaboratorState
import app.args.FilterChargePointsUseCase
import kotlinx.coroutines.launch
import app.scan.PaymentMethodResultHolder

/**
 * Collaborator screen View Model
 */
class TaldeTroCollaboratorViewModel(
    private val getVipDistrictListUseCase: FilterChargePointsUseCase,
    private val getVipDistrictTagsUseCase: PaymentMethodResultHolder,
) : EventViewModel<GowCollaboratorState>(
    initialState = GowCollaboratorState(true, null, null, null, 50, null, -1)
) {
    /**
     * Mirrors the list last written into state; both fetch paths overwrite it with the whole list
     * returned, not just the new page.
     */
    var items: MutableList<Any> = arrayListOf()

    init {
        // Loading starts as soon as the view model is created, using the initial state: page 50,
        // no search, no items and total pages -1.
        loadCollaboratorZones()
    }

    /**
     * This method will load collaborators in zone
     */
    private fun loadCollaboratorZones() {
        viewModelScope.launch {
            val data = getVipDistrictTagsUseCase.fetchTags(
                state.value.page, search = state.value.search,
                list = state.value.items,

                )
            // Null and an empty list are both treated as an error, so a search with no results
            // shows the error state with an emptied list.
            if (data.isNullOrEmpty()) {
                updateState {
                    copy(
                        error = true,
                        isLoading = false,
                        items = arrayListOf()
                    )
                }
            } else {
                items = data
                updateState {
                    copy(
                        error = false,
                        items = data,
                        totalPages = totalPages,
                        page = page,
                        isLoading = false
                    )


                }
            }
        }
    }

    fun loadNextPage(list: MutableList<Any>) {
        val nextPage = state.value.page + 1
        // With the initial total of -1 and nothing here raising it, this test is false, so no
        // further page is requested.
        if (nextPage <= state.value.totalPages) {
            viewModelScope.launch {
                updateState { copy(isLoading = true) }
                val data = getVipDistrictTagsUseCase.fetchTags(
                    nextPage,
                    search = state.value.search,
                    list = list
                )
                // An empty list is accepted here, unlike the first load; on null, isLoading stays
                // true.
                if (data != null) {
                    items = data
                    updateState {
                        copy(
                            items = data,
                            totalPages = totalPages,
                            page = page,
                            isLoading = false
                        )
                    }

                }
            }
        }
    }
}
