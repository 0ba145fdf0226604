// The rest of SavingCategoryAdapter (app/saving/SavingCategoryAdapter.kt): mode 1 (place search results), its
// constructor and branches, line for line as the first commit has them (modes 2, the routes, and 3, the partner cards to
// add, are back in the class), with its imports.
import android.widget.ImageView
import app.charger.GalneBexCallback
import app.app.pathing.ImageTwoTextViewHolder
import app.pathing.PlaceSearchItem
import app.ui.binding.ImageTwoTextBinding
import station.ui.ClickDispatcher


    constructor(
            items: ArrayList<PlaceSearchItem>,
            listener: GalneBexCallback
    ) {
        this.mode = 1
        this.items = items
        this.listener = listener
    }


        return when (mode) {
            1 -> ImageTwoTextViewHolder(ImageTwoTextBinding.bind(parent.context.inflater().inflate(2131558658, parent, false)).root)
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
        }
