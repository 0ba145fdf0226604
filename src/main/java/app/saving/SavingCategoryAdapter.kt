/*
 * Feeds a RecyclerView one of several lists, fixed by the constructor and kept in mode: saving
 * categories (0), routes (2) or collaborators (3). In mode 0 a SavingCategoryHeader goes in front
 * of the categories, and getItemViewType tells that header (type 0) from SavingCategoryData rows
 * (type 1); the other modes use one view type. onCreateViewHolder inflates the layout for the
 * mode. onBindViewHolder fills it from items[position] and attaches a click handler that carries
 * the shared listener and that row's item.
 */
package app.saving

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.card.options.ClickDispatcher
import app.dialog.inflate as inflateView
import app.dialog.inflater
import app.databinding.SavingCategoryDataItemBinding
import app.app.collaborator.CollaboratorCallback
import app.milestones.detail.MultiCallbackHolder
import app.screens.ClickHandler
import app.taldetro.ListItemViewHolder
import com.welnevo.xmartplace.api.models.loyalty.AddCollaboratorM
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.saving.SavingCategory
import java.util.ArrayList
import java.util.Locale
import android.widget.LinearLayout
import app.charger.GalneBexCallback
import app.pathing.RouteClickListener
import app.favorites.RouteViewHolder
import app.ui.binding.SavingRouteRowBinding as IncludedBinding
import com.welnevo.xmartplace.api.models.pathing.RouteM

class SavingCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Which list is shown: 0 saving categories, 1 place search results, 2 routes, 3 collaborators
    val mode: Int
    /**
     * Typed with star projections so each constructor can store its own callback type; code that
     * uses it casts it back, as mode 2 does to (RouteM) -> Unit.
     */
    val listener: Function1<*, *>
    val items: List<Any?>

    /**
     * Example: three categories become four rows, with the header at position 0 and the categories
     * at positions 1 to 3.
     */
    constructor(
            items: ArrayList<SavingCategory>,
            listener: SavingCallbacks) {
        this.mode = 0
        this.listener = listener
        // The saving categories always start with a header row
        this.items = listOf<SavingCategory>(SavingCategoryHeader()) + items
    }


    constructor(
            items: ArrayList<AddCollaboratorM>,
            listener: CollaboratorCallback
    ) {
        this.mode = 3
        this.items = items
        this.listener = listener
    }

    /**
     * The unused marker byte only gives this overload a different signature from the place search
     * constructor, which also takes a GalneBexCallback.
     */
    constructor(
            items: ArrayList<RouteM>,
            listener: GalneBexCallback,
            marker: Byte
    ) {
        this.mode = 2
        this.items = items
        this.listener = listener
    }

    /**
     * Only mode 0 mixes two row kinds; a SavingCategory that is neither subclass ends in
     * NoWhenBranchMatchedException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            0 -> when (items[position] as SavingCategory) {
                is SavingCategoryHeader -> 0
                is SavingCategoryData -> 1
                else -> throw NoWhenBranchMatchedException()
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * In mode 0, viewType is the 0 or 1 from getItemViewType; other modes choose the layout by
     * mode alone, and a mode with no branch here throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> when (viewType) {
                0 -> {
                    val view = parent.inflateView(R.layout.list_item_saving_category_header) as TextView
                    TextViewHolder(view)
                }
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
                1 -> SavingCategoryDataViewHolder(SavingCategoryDataItemBinding.bind(parent.context.inflater().inflate(R.layout.list_item_saving_category, parent, false)).root as ConstraintLayout)
                else -> throw RuntimeException("Unknown ViewType")
            }
            2 -> RouteViewHolder(IncludedBinding.bind(parent.context.inflater().inflate(R.layout.item_saving_route, parent, false)).root as LinearLayout)
            3 -> ListItemViewHolder(SavingCategoryDataItemBinding.bindCollaborator(parent.context.inflater().inflate(R.layout.list_item_add_collaborator, parent, false)).root as CardView)
            else -> throw IllegalStateException("Mode $mode waits in SavingCategoryAdapter.2.kt")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> when (holder) {
                is TextViewHolder -> {
                    items[position] as SavingCategoryHeader
                    // Uppercasing with Locale.ROOT keeps the header the same whatever the device
                    // language.
                    holder.textView.text = holder.textView.context.getString(R.string.savings_header).uppercase(Locale.ROOT)
                }
                is SavingCategoryDataViewHolder -> {
                    val item = items[position] as SavingCategoryData
                    val binding = SavingCategoryDataItemBinding.bind(holder.itemView)
                    // The click listener is set on every bind so that a recycled row reports the
                    // item it shows now, not an earlier one.
                    binding.root.setOnClickListener(ClickDispatcher(5, listener, item))
                    binding.name.text = item.nameCategory
                    binding.subtitle.text = item.subtitle
                    binding.amount.text = item.numberEur
                    binding.icon.setBackgroundResource(item.imageResId)
                }
                else -> throw RuntimeException("Unknown ViewHolder")
            }
            // The title joins both ends with a hyphen: a start of "A" and an end of "B" show
            // "A-B".
            2 -> {
                holder as RouteViewHolder
                val item = items[position] as RouteM
                val binding = IncludedBinding.bind(holder.itemView)
                (binding.title as TextView).text = "${item.startName}-${item.endName}"
                (binding.root as LinearLayout).setOnClickListener(RouteClickListener(listener as (RouteM) -> Unit, item, 0))
            }
            3 -> {
                holder as ListItemViewHolder
                val item = items[position] as AddCollaboratorM
                // The collaborator layout is read through bindCollaborator, so its fields are cast
                // to the views this layout holds: icon a ComposeView, subtitle an ImageView and
                // amount a ConstraintLayout.
                val binding = SavingCategoryDataItemBinding.bindCollaborator(holder.itemView)
                (binding.icon as ComposeView).setContent { MultiCallbackHolder(27, holder, binding)() }
                (binding.name as TextView).text = item.getName()
                (binding.subtitle as ImageView).setImageResource(item.image)
                (binding.amount as ConstraintLayout).setOnClickListener(ClickHandler(1, listener, item))
            }
        }
    }

    /**
     * In mode 0 the count includes the header row, so it is one more than the number of categories
     * given.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
