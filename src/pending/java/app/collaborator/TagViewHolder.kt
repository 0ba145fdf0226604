package app.collaborator

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.inflater
import com.google.android.gms.internal.measurement.a2_2

/**
 * Tag row view; the inflated layout's root is used as a ConstraintLayout.
 */
internal class TagViewHolder(
    val adapter: TagAdapter,
    itemView: ViewGroup
) : RecyclerView.ViewHolder(
    a2_2.d(
        itemView.context
            .inflater()
            .inflate(R.layout.select_ev_brand_bottom, itemView, false)
    ).e as ConstraintLayout,
)
