package app.recharge.args

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.UploadMetricsReporter
import app.dialog.layoutInflater

/**
 * The holder inflates its own row layout into the parent without attaching it, and hands the
 * binding's root to RecyclerView as the item view.
 */
class PlugViewHolder(
    val adapter: PlugSelectAdapter, itemView: ViewGroup
) : RecyclerView.ViewHolder(
    UploadMetricsReporter.bindFeatureView(
        layoutInflater(itemView.context).inflate(2131558633, itemView, false)
    ).clRoot
) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
