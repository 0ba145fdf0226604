// The rest of SavingCategoryAdapter (app/saving/SavingCategoryAdapter.kt): modes 1 (place search results) and 2
// (routes), their constructors and branches, line for line as the first commit has them (mode 3, the partner cards to
// add, is back in the class). Nothing creates modes 1 and 2. They go back into the class as their callers come in,
// with their imports (app.app.pathing.ImageTwoTextViewHolder, RouteViewHolder, SavingRouteRowBinding, ImageTwoTextBinding, ...).
import android.widget.ImageView
import android.widget.LinearLayout
import app.charger.GalneBexCallback
import app.app.pathing.ImageTwoTextViewHolder
import app.pathing.PlaceSearchItem
import app.pathing.RouteClickListener
import app.favorites.RouteViewHolder
import app.ui.binding.SavingRouteRowBinding as IncludedBinding
import app.ui.binding.ImageTwoTextBinding
import com.welnevo.xmartplace.api.models.pathing.RouteM
import station.ui.ClickDispatcher


    constructor(
            items: ArrayList<PlaceSearchItem>,
            listener: GalneBexCallback
    ) {
        this.mode = 1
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


        return when (mode) {
            1 -> ImageTwoTextViewHolder(ImageTwoTextBinding.bind(parent.context.inflater().inflate(2131558658, parent, false)).root)
            2 -> RouteViewHolder(IncludedBinding.bind(parent.context.inflater().inflate(2131558666, parent, false)).root as LinearLayout)
        }

        when (mode) {
            1 -> {
                holder as ImageTwoTextViewHolder
                val item = items[position] as PlaceSearchItem
                val binding = ImageTwoTextBinding.bind(holder.itemView)
                binding.primaryText.text = item.primaryText
                binding.secondaryText.text = item.secondaryText
                binding.root.setOnClickListener(ClickDispatcher(7, listener, item))
            }
            2 -> {
                holder as RouteViewHolder
                val item = items[position] as RouteM
                val binding = IncludedBinding.bind(holder.itemView)
                (binding.title as TextView).text = "${item.origin}-${item.destination}"
                (binding.root as LinearLayout).setOnClickListener(RouteClickListener(listener, item, 0))
            }
        }
