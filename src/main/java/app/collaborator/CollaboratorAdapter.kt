/*
 * Shows a collaborator screen as one RecyclerView list with four row kinds: a top header, a filter
 * block, a list header and a card for each collaborator. getItemViewType maps each kind to a
 * number from 0 to 3. onCreateViewHolder builds the holder for that number, and onBindViewHolder
 * casts holder and item back by the same number, so the three methods must agree. Card taps go to
 * onCollaboratorClicked. The reset button reaches onCleanClicked through the filter holder's
 * reference to this adapter.
 */
package app.collaborator

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.milestones.detail.CookiesBottomSheetBinding
import app.ui.binding.ConstraintBarrierBinding
import app.flow.emitter.PfmHolder
import app.dialog.inflate
import app.dialog.inflater
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollaboratorListItem
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem as CollaboratorUiModel
import app.collaborator.ChargePointViewHolder as ConsentFragmentComponent
import app.collaborator.ConnectorViewHolder as AlignmentImpl
import app.promo2.PromoViewHolder

internal class CollaboratorAdapter(
    val onCollaboratorClicked: (CollaboratorUiModel) -> Unit,
    val onCleanClicked: () -> Unit
) : ListAdapter<CollaboratorListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * The when has no else branch, so these four kinds must cover every CollaboratorListItem; a
     * new kind needs a branch here and a matching number in onCreateViewHolder and
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        CollaboratorListItem.CollaboratorHeader -> 0
        is CollaboratorListItem.CollaboratorFilter -> 1
        is CollaboratorListItem.CollaboratorListHeader -> 2
        is CollaboratorListItem.CollaboratorListData -> 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)

        // Each branch casts the holder to the class onCreateViewHolder built for that number, and
        // a mismatch throws ClassCastException; type 3 and any other number fall to the card
        // branch.
        when (getItemViewType(position)) {
            0 -> {
                with(holder as ConsentFragmentComponent) {
                    val header = model as CollaboratorListItem.CollaboratorHeader

                    ConstraintBarrierBinding.bind(itemView)
                }
            }

            1 -> { //bind filter to filter header
                with(holder as CollaboratorFilterViewHolder) {
                    val filterItem = model as CollaboratorListItem.CollaboratorFilter
                    val itemBinding = CookiesBottomSheetBinding.bind(itemView)
                    // The inner list shows the nested adapter carried by the model, so its rows
                    // come from the item rather than from this adapter.
                    val filterList = filterItem.adapter
                    //bind the collaborator filter to the recycler

                    itemBinding.list.adapter = filterList

                    // The title is the filter_tag_header string formatted with the item's
                    // totalItems, e.g. a totalItems of 12 is passed as the format argument.
                    itemBinding.title.text = itemBinding.root.context.getString(
                        R.string.filter_tag_header,
                        filterItem.totalItems
                    )

                    // Compose content is set again on every bind; inside with(holder), adapter is
                    // the holder's CollaboratorAdapter, whose onCleanClicked the button calls.
                    itemBinding.composeView.setContent {
                        FilterResetButtonContent(
                            holder = this,
                            adapter = adapter
                        )
                    }
                }
            }

            2 -> {
                with(holder as AlignmentImpl) {
                    val header = model as CollaboratorListItem.CollaboratorListHeader

                    PfmHolder.bind(itemView)
                }
            }


            else -> {
                with(holder as PromoViewHolder) {
                    bind(
                        dataItem = (model as CollaboratorListItem.CollaboratorListData).item,
                        clickListener = onCollaboratorClicked
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> ConsentFragmentComponent(
                ConstraintBarrierBinding
                    .bind(parent.context.inflater().inflate(R.layout.fr_collboration_type_header, parent, false))
                    .root
            )

            // The parent is passed as itemView; CollaboratorFilterViewHolder inflates its own
            // layout against it.
            1 -> CollaboratorFilterViewHolder(this, itemView = parent)

            2 -> AlignmentImpl(
                PfmHolder
                    .bind(parent.context.inflater().inflate(R.layout.counter_section_header, parent, false))
                    .root
            )
            else -> PromoViewHolder(
                itemView = parent.inflate( R.layout.promo_card),
                layoutType = R.layout.promo_card,
                16
            )
        }

    companion object {
        /**
         * One callback instance is shared by every CollaboratorAdapter.
         */
        private val DIFF_CALLBACK = CollaboratorDiffCallback()
    }
}
