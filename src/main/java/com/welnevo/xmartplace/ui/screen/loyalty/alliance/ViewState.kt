package com.welnevo.xmartplace.ui.screen.loyalty.alliance

/** What an alliances request shows: still loading or not, its data, or its error. */
sealed class ViewState<out T> {
    data class Loading(val isLoading: Boolean) : ViewState<Nothing>()
    data class Data<out T>(val data: T) : ViewState<T>()
    data class Error(val error: Any?) : ViewState<Nothing>()
}
