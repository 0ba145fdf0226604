/*
 * Lists choices in a RecyclerView and marks one as selected. In mode 0 the items are NozzleM rows
 * inflated from row_fuel_selector, showing the product name and icon. The row whose position
 * equals selectedPosition gets a checked box and a bold name. Each bind installs a click listener
 * carrying that row's nozzle and position. In any other mode the items are
 * InfiniteComponentDataItem bound through PromoViewHolder with the shared listener. The shown
 * constructor fixes mode 0.
 */
package app.refuel

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.collaborator.ItemClickListener
import app.dialog.inflateView
import app.dialog.layoutInflater
import app.dialog.setProductIcon as setOperatorIcon
import app.milestones.detail.CookiesBottomSheetBinding
import app.promo2.PromoViewHolder
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.configpista.NozzleM
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem

class FuelSelectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: lista de NozzleM, 1: lista de InfiniteComponentDataItem
    val mode: Int
    val items : ArrayList<Any?>
    val listener: Function1<Any?, Unit>
    /**
     * The constructor sets this to -1, which matches no position, so no row starts checked. Rows
     * read it only when bound, so a change shows only on rows that are rebound.
     */
    var selectedPosition: Int = 0

    /* Constructor para NozzleM simple */
    constructor(items: ArrayList<Any?>, listener: RefuelCallback) : super() {
        this.mode = 0
        this.items = items
        this.listener = listener
        this.selectedPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (mode != 0) {
            val selectedSelectorItemView = inflateView(parent, selectedPosition)
            PromoViewHolder(selectedSelectorItemView, selectedPosition, null)
        } else {
            val rowView = CookiesBottomSheetBinding
                .bind(layoutInflater(parent.context).inflate(R.layout.row_fuel_selector, parent, false))
                .root as LinearLayoutCompat
            ListItemViewHolder(rowView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mode != 0) {
            holder as PromoViewHolder
            holder.bind(items[position] as InfiniteComponentDataItem, listener)
        } else {
            holder as ListItemViewHolder
            val selected = items[position] as NozzleM

            // The listener is replaced on every bind, so a recycled row reports the nozzle and
            // position it now shows, not the ones it showed before.
            holder.itemView.setOnClickListener(ItemClickListener(this, selected, position, 1))
            // One snapshot serves both the checkbox and the typeface, so the two always agree for
            // this row.
            val currentPos = selectedPosition
            val row = CookiesBottomSheetBinding.bind(holder.itemView)

            val nameText = row.productName as TextView
            nameText.setText(selected.productName)

            (row.ivCarburante as ImageView).setOperatorIcon(selected.codprd, selected.country)

            (row.checkBox as AppCompatCheckBox).setChecked(currentPos == position)

            val fontDefault: Typeface = Typeface.DEFAULT

            nameText.setTypeface(if (currentPos == position) Typeface.DEFAULT_BOLD else fontDefault)
        }
    }

    /**
     * Both modes count the same backing list.
     */
    override fun getItemCount(): Int {
        return if (mode != 0) {
            items.size
        } else {
            items.size
        }
    }

}
