package app.saving

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A saving category row of SavingCategoryAdapter; its views are bound from the item view on each bind.
 */
class SavingCategoryDataViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view)
