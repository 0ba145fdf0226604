package app.saving

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w0_2

/**
 * The holder keeps the TextView reference so binding needs no view lookup.
 */
class TextViewHolder(val textView: TextView) : w0_2(textView)
