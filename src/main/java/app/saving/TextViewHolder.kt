/*
 * Wraps a single TextView as a recycler row holder and exposes it for binding.
 */
package app.saving

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
