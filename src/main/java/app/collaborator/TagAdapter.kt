/*
 * Shows collaborator tags as selectable chips. Each bind sets the name and colors from the model's
 * isSelected. It also attaches an ItemClickListener of type 0, which flips isSelected, redraws the
 * row and calls onTagClicked.
 */
package app.collaborator

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.voucher.nav.VoucherDiffCallback
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.TagCollaboratorUiModel
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.SelectEvBrandBottomBinding
import com.welnevo.xmartplace.R

class TagAdapter(
    val onTagClicked: () -> Unit
) : ListAdapter<TagCollaboratorUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TagViewHolder(
        this,
        parent
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as TagViewHolder) {
            val tagItem = (getItem(position))
            // The binding is looked up from the row view on each bind rather than stored in the
            // holder.
            val binding = SelectEvBrandBottomBinding.bind(itemView)

            binding.tagName.text = tagItem.name

            // Both branches set background and text color because holders are reused; otherwise a
            // recycled chip would keep the previous tag's style.
            if (tagItem.isSelected) {
                with(binding.tagName){
                    setBackgroundResource(R.drawable.bg_rounded_mega_black)
                    setTextColor(Color.WHITE)
                }
            } else {
                with(binding.tagName){
                    setBackgroundResource(R.drawable.white_btn)
                    setTextColor(Color.BLACK)
                }
            }

            // Inside with(holder), adapter is the holder's TagAdapter; target and item are passed
            // in the order that type 0 of ItemClickListener casts them.
            binding.root.setOnClickListener(
                ItemClickListener(
                    target = tagItem,
                    item = adapter,
                    position = position,
                    listenerType = 0
                )
            )
        }
    }


    companion object {
        @Suppress("UNCHECKED_CAST")
        private val DIFF_CALLBACK = VoucherDiffCallback(1) as DiffUtil.ItemCallback<TagCollaboratorUiModel>
    }
}
