/*
 * Shows one row per PlugModelUi built by ChargePointResultHandler; as a ListAdapter, each
 * submitList is diffed against the previous list with the given callback. Each row is inflated
 * from item_plug_detail. Every bind looks up the row's views again from the holder's itemView and
 * sets the name, tariff, connector icon, status badge, CEME title visibility and last-use text.
 */
package ui.detallepunto

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.data.UploadMetricsReporter
import app.dialog.layoutInflater
import ui.detallepunto.PlugRowHolder as BaseBindingFragment
import app.dialog.ViewExtensions as ViewExtensionsKt
import app.voucher.nav.VoucherDiffCallback
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.EvsePlugStatus
import com.welnevo.xmartplace.api.models.stations.PlugModelUi
import validation.Validators

/**
 * RecyclerView adapter showing the plugs (connectors) of a charge point.
 */
class PlugListAdapter(
    diffCallback: DiffUtil.ItemCallback<PlugModelUi>,
) : ListAdapter<PlugModelUi, BaseBindingFragment>(diffCallback) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingFragment {
        val context = parent.context
        val layout = context.layoutInflater
            .inflate(R.layout.item_plug_detail, parent, false)
        val b = UploadMetricsReporter.bindDetailView(layout)
        // The holder wraps only the root plugItemLayout; the child views are found again in
        // onBindViewHolder.
        return BaseBindingFragment(b.plugItemLayout as LinearLayout)
    }

    override fun onBindViewHolder(holder: BaseBindingFragment, position: Int) {
        val item = getItem(position)
        val b = UploadMetricsReporter.bindDetailView(holder.itemView)

        val innerPlugName = item.name
        val plugName = b.tvName as TextView
        plugName.setText(innerPlugName)

        val price = item.price
        val priceHolder = b.tvTarifa as TextView
        // The tariff view is explicitly shown or hidden on every bind, because a recycled row may
        // still have the visibility of a previous plug.
        if (price != null) {
            ViewExtensionsKt.showView(priceHolder)
            priceHolder.setText(price)
        }
        if (price == null) {
            ViewExtensionsKt.hideView(priceHolder)
        }

        val powerIcon = b.ivImage as ImageView
        ViewExtensionsKt.setConnectorIcon(powerIcon, item.type)

        val status = item.status
        val layout = b.plugItemLayout as LinearLayout
        val statusWord: String
        val statusDrawable: Int
        // Badge mapping: AVAILABLE shows as available. CHARGING, INACTIVE, RESERVED and UNKNOWN
        // show as busy, with the formatted percentage when one is known. Every other status shows
        // as unavailable.
        when (status) {
            EvsePlugStatus.AVAILABLE -> {
                statusWord = layout.context.getString(R.string.plug_status_available)
                statusDrawable = R.drawable.bg_plug_available
            }
            EvsePlugStatus.CHARGING, EvsePlugStatus.INACTIVE,
            EvsePlugStatus.RESERVED, EvsePlugStatus.UNKNOWN -> {
                val pct = item.percentage
                statusWord = pct?.let {
                    layout.context.getString(R.string.plug_status_busy_percent, Validators.formatPercent(it))
                } ?: layout.context.getString(R.string.plug_status_busy)
                statusDrawable = R.drawable.bg_plug_busy
            }
            else -> {
                statusWord = layout.context.getString(R.string.plug_status_unavailable)
                statusDrawable = R.drawable.bg_plug_unavailable
            }
        }
        val badge = b.tvStatus as TextView
        badge.setText(statusWord)
        badge.setBackgroundResource(statusDrawable)

        // The CEME title is only shown for Portuguese charge points
        val cemeTitle = b.tvCemeTitle as TextView
        // INVISIBLE rather than GONE keeps the title's space in the layout for other countries.
        cemeTitle.setVisibility(if (item.country == "PT") View.VISIBLE else View.INVISIBLE)

        val installedAt = b.tvCeme as TextView
        // This view receives the lastUse value, which is an empty string when the EVSE had none.
        installedAt.setText(item.lastUse)
    }

    companion object {
        /**
         * The cast is unchecked, so the compiler does not confirm that this callback handles
         * PlugModelUi items.
         */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = VoucherDiffCallback(2) as DiffUtil.ItemCallback<PlugModelUi>
    }
}
