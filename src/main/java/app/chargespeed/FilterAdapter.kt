/*
 * Shows filter rows of one kind, plug or speed, fixed by which constructor runs. Each constructor
 * stores the click action and a kind flag. onCreateViewHolder, onBindViewHolder and setAllSelected
 * all branch on that flag and cast holders and items to the matching types, so a list of the other
 * kind throws ClassCastException. Binding sets the enabled state, dims disabled rows and attaches
 * a click listener built from the item and its position. setAllSelected changes items in place and
 * then redraws every row.
 */
package app.chargespeed

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.voucher.nav.VoucherDiffCallback
import app.map.filter.ChargeFilterSelectAction
import app.milestones.detail.CookiesBottomSheetBinding
import app.collaborator.ItemClickListener
import app.dialog.getConnectorName
import app.dialog.setConnectorIcon
import androidx.core.content.ContextCompat
import com.welnevo.xmartplace.R

import com.welnevo.xmartplace.new_architecture.features.map.domain.model.SpeedChargeType
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.PlugFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.SpeedFilterUiModel

/**
 * Adapter for either plug or speed filter items; the constructor used picks the kind.
 */
class FilterAdapter : ListAdapter<Any, RecyclerView.ViewHolder>, FilterListTarget {
    /**
     * Set by whichever constructor ran; ChargeFilterSelectAction must be assignable to (String) ->
     * Unit for this to compile.
     */
    val onClick: (String) -> Unit
    override val onFilterClicked: (String) -> Unit get() = onClick
    /**
     * Set once at construction, so every row uses one holder type and viewType is never consulted.
     */
    private val filterType: Int

    /**
     * Plug kind: plug diff callback and PLUG_FILTER_TYPE.
     */
    constructor(
        onPlugClicked: ChargeFilterSelectAction
    ) : super(
        plugDiffCallback
    ) {
        onClick = onPlugClicked
        filterType = PLUG_FILTER_TYPE
    }

    // The unused marker only tells this constructor apart from the plug one.
    @Suppress("UNUSED_PARAMETER")
    constructor(
        onSpeedClicked: ChargeFilterSelectAction,
        marker: Byte
    ) : super(
        speedDiffCallback
    ) {
        onClick = onSpeedClicked
        filterType = SPEED_FILTER_TYPE
    }

    /**
     * Any flag other than PLUG_FILTER_TYPE builds speed holders.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (filterType) {
        PLUG_FILTER_TYPE -> PlugFilterViewHolder(this, parent)
        else -> SpeedFilterViewHolder(this, parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (filterType) {
            PLUG_FILTER_TYPE -> {
                val h = holder as PlugFilterViewHolder
                val item = getItem(position) as PlugFilterUiModel
                // The binding is made again on each bind rather than kept in the holder.
                val binding = CookiesBottomSheetBinding.bind(h.itemView)
                h.itemView.isEnabled = item.isEnabled
                // Disabled rows draw at half alpha, and a disabled view does not deliver clicks to
                // its listener.
                h.itemView.alpha = if (item.isEnabled) 1f else 0.5f
                with(binding) {
                    root.apply {
                        title.text = context.getConnectorName(item.name)
                        image.apply {
                            setConnectorIcon(item.name)
                        }
                        // For plug rows, selection changes only the label background.
                        label.setBackgroundResource(
                            if (item.isSelected) R.drawable.background_coufing_label_selected else R.drawable.background_round_label_stroke
                        )
                        setOnClickListener(
                            ItemClickListener(
                                item,
                                h.adapter,
                                position,
                                5
                            )
                        )

                    }
                }
            }
            else -> {
                val h = holder as SpeedFilterViewHolder
                val item = getItem(position) as SpeedFilterUiModel
                val binding = CookiesBottomSheetBinding.bindSpeed(h.itemView)
                h.itemView.isEnabled = item.isEnabled
                h.itemView.alpha = if (item.isEnabled) 1f else 0.5f
                // These start at 0 until a branch below assigns both resource ids.
                var name = 0
                var image = 0
                // For example, ULTRAFAST gives the Map_Filter_Speed_UltraFast text and the
                // ic_ultrafast icon.
                when (item.type) {
                    SpeedChargeType.FAST -> {
                        name = R.string.Map_Filter_Speed_Fast
                        image = R.drawable.ic_fast
                    }
                    SpeedChargeType.NORMAL -> {
                        name = R.string.Map_Filter_Speed_Normal
                        image = R.drawable.ic_normal
                    }
                    SpeedChargeType.SEMI_FAST -> {
                        name = R.string.Map_Filter_Speed_SemiFast
                        image = R.drawable.ic_semifast
                    }
                    SpeedChargeType.SLOW -> {
                        name = R.string.Map_Filter_Speed_Slow
                        image = R.drawable.ic_slow
                    }
                    SpeedChargeType.ULTRAFAST -> {
                        name = R.string.Map_Filter_Speed_UltraFast
                        image = R.drawable.ic_ultrafast
                    }
                }

                with(binding) {
                    root.apply {
                        // SpeedFilterClickListener reads this text at click time, so the callback
                        // receives the localized speed name.
                        label.text = context.getString(name)
                        // Inside with(binding), the local Int named image shadows the view, so the
                        // view is reached through binding explicitly.
                        binding.image.setImageDrawable(ContextCompat.getDrawable(context, image))
                        title.text = item.speed
                        // For speed rows, selection changes the whole row background, unlike plug
                        // rows.
                        root.setBackgroundResource(if (item.isSelected) R.drawable.background_speed_filter_selected else R.drawable.background_round_label_stroke)
                            setOnClickListener(
                                SpeedFilterClickListener(
                                    item,
                                    h.adapter,
                                    position,
                                    binding
                                )
                            )

                    }
                }
            }
        }
    }

    /**
     * Sets isEnabled on every item and also clears every selection. The items are changed in place
     * and no new list is submitted, so no diff runs and notifyDataSetChanged rebinds all rows. An
     * empty list still triggers the notify.
     */
    fun setAllSelected(
        isEnabled: Boolean
    ) {
        when (filterType) {
            PLUG_FILTER_TYPE -> {
                currentList.let {
                    it.forEach {
                        // The cast smart-casts for the next lines and throws if an item is of the
                        // other kind.
                        it as PlugFilterUiModel
                        it.isEnabled = isEnabled
                        it.isSelected = false
                    }
                }
                notifyDataSetChanged()
            }
            else -> {
                currentList.let {
                    it.forEach {
                        it as SpeedFilterUiModel
                        it.isEnabled = isEnabled
                        it.isSelected = false
                    }
                }
                notifyDataSetChanged()
            }

        }
    }

    /**
     * Each diff callback is one instance, shared by every adapter of that kind.
     */
    internal companion object {
        private const val PLUG_FILTER_TYPE = 0
        private const val SPEED_FILTER_TYPE = 1

        val plugDiffCallback = VoucherDiffCallback(5)
        val speedDiffCallback = VoucherDiffCallback(6)
    }
}
