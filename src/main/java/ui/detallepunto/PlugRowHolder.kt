package ui.detallepunto

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** A row of the charge point's plug list (PlugListAdapter): the plug item layout. */
class PlugRowHolder(view: LinearLayout) : RecyclerView.ViewHolder(view)
