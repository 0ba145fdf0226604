/*
 * Row holder that inflates item_select_plug against the parent without attaching it and uses the
 * binding's clRoot as its itemView. It keeps the owning adapter so bound rows can reach its
 * callback.
 */
package app.recharge.args

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.UploadMetricsReporter
import app.dialog.layoutInflater
import com.welnevo.xmartplace.R

class PlugViewHolder(
    val adapter: PlugSelectAdapter, itemView: ViewGroup
) : RecyclerView.ViewHolder(
    UploadMetricsReporter.bindFeatureView(
        layoutInflater(itemView.context).inflate(R.layout.item_select_plug, itemView, false)
    ).clRoot
) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
