/*
 * Shows a list of charging connectors in a RecyclerView, one SelectPlugModelUi per row. Rows are
 * diffed through the shared callback when a new list is submitted. Each bind maps the connector
 * type string and isSelected to an icon, fills name, price and status text, and colours a status
 * dot. It also dims the icon and installs a click listener based on whether the plug is AVAILABLE.
 * A tap on an available row runs an ItemClickListener first and then the onPlugClicked callback
 * given to the constructor, so the adapter never changes selection itself.
 */
package app.recharge.args

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.voucher.nav.VoucherDiffCallback
import app.collaborator.ItemClickListener
import app.saving.EmptyClickListener
import app.data.UploadMetricsReporter
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.conector.SelectPlugModelUi
import com.welnevo.xmartplace.api.models.conector.mapper.toText
import com.welnevo.xmartplace.api.models.stations.EvsePlugStatus
import androidx.core.content.ContextCompat

/**
 * Receives the tapped plug; it is reached only through the click listener built in
 * onBindViewHolder.
 */
class PlugSelectAdapter(
    private val onPlugClicked: (SelectPlugModelUi) -> Unit
) : ListAdapter<SelectPlugModelUi, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * getItemViewType is not overridden, so every row uses the same holder and viewType is
     * ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlugViewHolder(this, parent)
    }

    companion object {
        /**
         * The unchecked cast lets this callback act as the ItemCallback for SelectPlugModelUi,
         * which ListAdapter uses to decide which rows rebind after submitList.
         */
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = VoucherDiffCallback(3) as DiffUtil.ItemCallback<SelectPlugModelUi>
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PlugViewHolder, so this cast matches every holder this
        // adapter receives.
        holder as PlugViewHolder
        val itemPlug = getItem(position)
        holder.apply {
            // The item binding is obtained from the holder's root view on every bind instead of
            // being stored in the holder.
            val itemBinding = UploadMetricsReporter.bindFeatureView(itemView)
            // Matching is exact and case-sensitive, so "CHADEMO" and "CHAdeMO" are listed
            // separately. Both CCS Combo plugs and IEC_62196_T2_COMBO share the ccs2 icons, and
            // Type 2 connector and outlet share the type2 icons. Any other string yields null.
            val resource = when (itemPlug.type) {
                "Type 2 Connector (Cable Attached)" -> if (itemPlug.isSelected) {
                    R.drawable.ic_connector_type2_active
                } else {
                    R.drawable.ic_connector_type2_inactive
                }
                "CHADEMO",
                "CHAdeMO" -> if (itemPlug.isSelected) {
                    R.drawable.ic_connector_chademo_active
                } else {
                    R.drawable.ic_connector_chademo_inactive
                }
                "Type 1 Connector (Cable Attached)" -> if (itemPlug.isSelected) {
                    R.drawable.ic_connector_type1_active
                } else {
                    R.drawable.ic_connector_type1_inactive
                }
                "CCS Combo 1 Plug (Cable Attached)",
                "CCS Combo 2 Plug (Cable Attached)" -> if (itemPlug.isSelected) {
                    R.drawable.ic_connector_ccs2_active
                } else {
                    R.drawable.ic_connector_ccs2_inactive
                }
                "Type 2 Outlet" -> if (itemPlug.isSelected) {
                    R.drawable.ic_connector_type2_active
                } else {
                    R.drawable.ic_connector_type2_inactive
                }
                "Type 3 Outlet" -> if (itemPlug.isSelected) {
                    R.drawable.ic_connector_type3_active
                } else {
                    R.drawable.ic_connector_type3_inactive
                }
                "Type F Schuko" -> if (itemPlug.isSelected) {
                    R.drawable.ic_connector_type_f_active
                } else {
                    R.drawable.ic_connector_type_f_inactive
                }
                "IEC_62196_T2_COMBO" -> if (itemPlug.isSelected) {
                    R.drawable.ic_connector_ccs2_active
                } else {
                    R.drawable.ic_connector_ccs2_inactive
                }
                else -> null
            }
            itemBinding.ivChargePointSelectPlugItem.run {
                // Clearing the image for an unknown type stops a recycled row from keeping the
                // previous plug's icon.
                if (resource != null) setImageResource(resource) else setImageDrawable(null)
            }
            itemBinding.tvName.run {
                text = itemPlug.name
            }
            itemBinding.tvPrice.run {
                text = itemPlug.price
            }
            // toText needs a Context to resolve the status label, so the row view's context is
            // passed.
            val statusResource = itemPlug.status.toText(itemView.context)
            itemBinding.tvStatus.run {
                text = statusResource
            }
            // Only AVAILABLE counts. Every other status gets a red dot, an icon at 0.3 alpha and
            // EmptyClickListener instead of the plug callback.
            val available = itemPlug.status == EvsePlugStatus.AVAILABLE
            itemBinding.ivStatusIcon.run {
                val drawableResId = when {
                    available -> R.drawable.bg_circle_green
                    else -> R.drawable.bg_circle_red
                }
                setImageDrawable(ContextCompat.getDrawable(itemView.context, drawableResId))
            }
            itemBinding.ivChargePointSelectPlugItem.run {
                // Alpha is set on every bind in both directions, so a recycled row never keeps a
                // dimmed icon from another plug.
                alpha = if (itemPlug.status == EvsePlugStatus.AVAILABLE) 1.0f else 0.3f
            }
            itemBinding.clRoot.setOnClickListener(
                when (itemPlug.status) {
                    EvsePlugStatus.AVAILABLE -> {
                        // position is captured at bind time and passed with the item. This
                        // listener runs before onPlugClicked.
                        val itemClickListener = ItemClickListener(adapter, itemPlug, position, 3)
                        View.OnClickListener { view ->
                            itemClickListener.onClick(view)
                            // adapter is the holder's reference to this adapter, which lets the
                            // private callback be reached from the holder.
                            adapter.onPlugClicked(itemPlug)
                        }
                    }
                    else -> {
                        EmptyClickListener(3)
                    }
                }
            )
            // The plug callback runs only when an available row is tapped, not on bind.
            // The CEME title is shown only when isPT is true and is collapsed with GONE otherwise,
            // so it takes no space.
            itemBinding.tvCemeTitle.run {
                visibility = if (itemPlug.isPT) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
