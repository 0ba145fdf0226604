/*
 * Shows a list of partners below three fixed rows (header, tag filter, list header) and turns tag
 * taps into filter requests on the view model. init registers the state and event observers. Each
 * state change rebuilds the list from the fixed rows plus viewModel.items. Each OnGetCollaborators
 * event appends to that shared list and redraws it, while CollaboratorsUpdate empties it. A push
 * navigation item with a subType sets the selected tags instead of loading a page directly.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.presentation

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment.CollaboratorsFragmentBase as AlignmentImpl
import app.base.PaymentView
import app.collaborator.CollaboratorAdapter
import app.collaborator.TagAdapter
import app.network.observeEvents
import app.network.observeState
import app.ui.binding.RecyclerBinding2
import compat.BundleParcelHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollaboratorListItem
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import dravania.collaborators.GowCLubDetailEvent as GowCollaboratorEvent
import dravania.collaborators.GowCollaboratorState
import dravania.collaborators.CollaboratorsUpdate
import dravania.collaborators.OnGetCollaborators
import dravania.collaborators.ShowError
import dravania.collaborators.TagsError
import dravania.collaborators.clearCollaborators
import dravania.collaborators.updateCollaborators
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.TagCollaboratorUiModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.util.navigation.NotificationNavigation

class TaldeTroCollaboratorsFragment :
    AlignmentImpl<RecyclerBinding2>() {
    val viewModel: TaldeTroCollaboratorViewModel by viewModels()

    private var navigationItem: NotificationNavigation.NavigationItem? = null
    private var dialog: AlertDialog? = null
    /**
     * Tapping a row opens its detail screen; the second callback resets every tag.
     */
    private val adapter =
        CollaboratorAdapter(::onCollaboratorClicked, ::onCleanClicked)

    /**
     * The same instance sits inside the filter row, so the tags render within the main list and
     * their selection flags are read back here.
     */
    val tagAdapter = TagAdapter(::onTagClicked)

    override fun getViewBinding(): RecyclerBinding2 = RecyclerBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once in onCreate; back presses and outside taps cannot close it.
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(R.layout.dialog_collabvip_webview)
            .create()
        dialog?.window?.apply {
            // -1 is MATCH_PARENT, so the window fills the screen both ways.
            setLayout(
                (-1), (-1)
            )
            setBackgroundDrawable(ColorDrawable(context.getColor(R.color.dialog_background)))
        }
    }

    /**
     * Hides the bottom bar, tints the status bar and reports the screen before wiring observers;
     * the suppression covers the deprecated statusBarColor setter.
     */
    @Suppress("DEPRECATION")
    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        requireActivity().window?.apply {
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.color_010022)
        }
        setupScreenAnalytics(
            ScreenModel(
                "no", "gow/colaboradores", "fragment",
                "colaboradores", "colaboradores"
            )
        )
        observeState(viewModel, ::onStateChanged)
        observeEvents(viewModel, ::onEventFired)

        binding.headerBinding.title.text = getString(R.string.colaboradores_label)
        binding.recyclerView.apply {
            this@TaldeTroCollaboratorsFragment.adapter.let {
                adapter = it
                val manager = LinearLayoutManager(requireContext())
                addOnScrollListener(PaymentView(manager, this@TaldeTroCollaboratorsFragment))
                layoutManager = manager
            }
        }
        // Three is the number of fixed rows, so they are seeded only when no partners are listed
        // yet, and a rebuilt view keeps an already filled adapter.
        if (adapter.currentList.size <= 3) {
            adapter.submitList(
                listOf(
                    CollaboratorListItem.CollaboratorHeader,
                    CollaboratorListItem.CollaboratorFilter(tagAdapter),
                    CollaboratorListItem.CollaboratorListHeader
                )
            )
        }

        // On API 33 and later the helper reads the arguments; older versions read the
        // "pushdestination" key.
        navigationItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.let { BundleParcelHelper.readParcelable(it) as NotificationNavigation.NavigationItem? } else arguments?.getParcelable("pushdestination")
        // A subType of "Food,Travel" becomes ["food", "travel"]; only when it is absent is
        // loadNextPage(null) called here.
        navigationItem?.subType?.let { sub ->
            viewModel.selectedTags = sub.split(",").map { it.lowercase() }
        } ?: run {
            viewModel.loadNextPage(null)
        }
    }

    fun onStateChanged(state: GowCollaboratorState) {
        if (state.isLoading) showLoading() else hideLoading()
        // A null tag list keeps the previous tags, and a missing total shows as 0; with two
        // partners loaded the list has five rows.
        @Suppress("UNCHECKED_CAST")
        state.tags?.let { tagAdapter.submitList(it as List<TagCollaboratorUiModel>) }
        // The fixed rows stay first; the partners loaded so far follow them.
        adapter.submitList(
            listOf(
                CollaboratorListItem.CollaboratorHeader,
                CollaboratorListItem.CollaboratorFilter(tagAdapter, state.totalElements ?: 0),
                CollaboratorListItem.CollaboratorListHeader
            ) + viewModel.items.filterIsInstance<CollaboratorListItem>()
        )
    }

    fun onEventFired(event: GowCollaboratorEvent) {
        // Both error kinds show the error's text with an empty callback and leave the list
        // unchanged.
        when (event) {
            // A new filter or a cleared one starts the list again from its first page.
            is CollaboratorsUpdate -> viewModel.items.clear()
            is OnGetCollaborators -> {
                // Appending does not go through state, so the list is redrawn with the current
                // state value; without this the new partners wait for the next state change.
                viewModel.items.addAll(event.collaborators)
                onStateChanged(viewModel.state.value)
            }
            is ShowError -> showError(event.error.toString()) {}
            is TagsError -> showError(event.error.toString()) {}
        }
    }

    /**
     * Passes the id as a string, and an empty name when partner data is missing.
     */
    fun onCollaboratorClicked(item: InfiniteComponentDataItem) {
        findNavController().navigate(
            R.id.taldeTroCollaboratorDetailFragment,
            bundleOf("promotionId" to item.id.toString(), "collaboratorName" to (item.partnerData?.name ?: ""))
        )
    }

    /**
     * Clears every flag and redraws all tags, then drops the filter in the view model's scope,
     * which outlives this fragment's view.
     */
    fun onCleanClicked() {
        tagAdapter.currentList.forEach { it.isSelected = false }
        tagAdapter.notifyDataSetChanged()
        viewModel.viewModelScope.launch { viewModel.clearCollaborators() }
    }

    fun onTagClicked() {
        // Ids are narrowed from Long to Int. With tags 4 and 9 selected the request gets [4, 9];
        // deselecting the last tag clears the filter instead.
        val selected = tagAdapter.currentList.filter { it.isSelected }.map { it.id.toInt() }
        viewModel.viewModelScope.launch {
            if (selected.isEmpty()) viewModel.clearCollaborators() else viewModel.updateCollaborators(ArrayList(selected))
        }
    }
}
