/*
 * Holds the footer row's info text and close button, taken once from its layout binding so the
 * adapter can fill them on each bind.
 */
package app.nav.mbway

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.footer.ItemFooterCardBinding

class FooterViewHolder(binding: ItemFooterCardBinding) : RecyclerView.ViewHolder(binding.root) {
    val infoText: TextView = binding.tvInfotext
    val closeButton: ImageView = binding.imgClose
}
