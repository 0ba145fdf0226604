package app.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.TaldeTroCollaboratorsFragment

/**
 * The collaborators list's paging: scrolled down to its last row while no page is loading, it asks
 * the view model for the next page (unfiltered).
 */
class PaymentView(
    val layoutManager: LinearLayoutManager,
    val fragment: TaldeTroCollaboratorsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val viewModel = fragment.viewModel
        if (!viewModel.state.value.isLoading && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            viewModel.loadNextPage(null)
        }
    }
}
