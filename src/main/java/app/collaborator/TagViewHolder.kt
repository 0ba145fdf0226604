/*
 * Row holder for TagAdapter: inflates select_ev_brand_bottom against the parent without attaching
 * it; the cast throws if that layout's root is not a ConstraintLayout.
 */
package app.collaborator

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.inflater
import com.welnevo.xmartplace.R

class TagViewHolder(
    val adapter: TagAdapter,
    itemView: ViewGroup
) : RecyclerView.ViewHolder(
    itemView.context
        .inflater()
        .inflate(R.layout.select_ev_brand_bottom, itemView, false) as ConstraintLayout,
)
