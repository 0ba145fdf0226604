package app.refuel

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collaborator.ItemClickListener
import app.dialog.layoutInflater
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.configpista.PumpM
import app.ui.binding.ItemPumpNumberBinding

/**
 * A grid adapter for selecting a pump from a list of pumps.
 * The item at [selectedPosition] is highlighted; clicks are handled by [ItemClickListener].
 *
 * @property items List of pumps available for selection.
 * @property itemSize Size in pixels for each item in the grid.
 * @property listener Callback used by the item click listener.
 */
class PumpAdapter(
    val items: ArrayList<PumpM>,
    val itemSize: Int,
    val listener: Function1<Any?, Any?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A value of -1 means nothing is selected, so no item is highlighted until the caller sets a
     * valid position.
     */
    @JvmField var selectedPosition = -1

    override fun getItemCount(): Int = items.size

    /**
     * Creates a new [ListFooterViewHolder] by inflating the pump item layout.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The view type (not used).
     * @return The newly created ViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Binding the inflated view here fails early if the layout does not match
        // ItemPumpNumberBinding.
        val binding = ItemPumpNumberBinding.bind(
            parent.context.layoutInflater.inflate(
                R.layout.item_pump_number,
                parent,
                false
            )
        )
        return ListFooterViewHolder(binding.root)
    }

    /**
     * Binds data to the ViewHolder.
     *
     * @param holder The ViewHolder to bind.
     * @param position The position of the item.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val pump = items[position]
        // The click listener is replaced on every bind so it always carries the current position
        // and pump.
        holder.itemView.setOnClickListener(
            ItemClickListener(this, pump, position, 2)
        )


        val isSelected = selectedPosition == position
        // View binding para el item_pump_number.xml (root con id 'root')

        val binding = ItemPumpNumberBinding.bind(holder.itemView)

        val root = binding.root
        val tvPumpNumber = binding.pumpNumber

        // Configurar tamaño del root
        val layoutParams = root.layoutParams as GridLayoutManager.LayoutParams
        layoutParams.height = itemSize
        layoutParams.width = itemSize
        // The margin is a raw 24 pixels, not converted from dp, so its visual size depends on
        // screen density. Each cell takes up itemSize plus 48 pixels in both directions.
        val margin = 24
        layoutParams.setMargins(margin, margin, margin, margin)
        root.layoutParams = layoutParams


        tvPumpNumber.text = pump.id.toString()
        // Both branches set the background and text colour, so a recycled view never keeps the
        // highlight from an earlier position.
        if (isSelected) {
            root.setBackgroundResource(R.drawable.redksup)
            tvPumpNumber.setTextColor(holder.itemView.context.getColor(android.R.color.white))
        } else {
            root.setBackgroundResource(R.drawable.grisclaromed)
            tvPumpNumber.setTextColor(holder.itemView.context.getColor(R.color.colorTextField5))
        }

    }
}
