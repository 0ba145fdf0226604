/*
 * Holds the filter row. It inflates item_collaborator_filter against the given parent without
 * attaching it and uses the binding's root as the row view. It keeps the owning
 * CollaboratorAdapter so the reset button can reach onCleanClicked.
 */
package app.collaborator

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.milestones.detail.CookiesBottomSheetBinding
import app.dialog.inflater
import com.welnevo.xmartplace.R

internal class CollaboratorFilterViewHolder(
    val adapter: CollaboratorAdapter,
    itemView: ViewGroup
) : RecyclerView.ViewHolder(
    CookiesBottomSheetBinding.bind(
        itemView.context
            .inflater()
            .inflate(
                R.layout.item_collaborator_filter,
                itemView,
                false
            )
    ).root,
)
