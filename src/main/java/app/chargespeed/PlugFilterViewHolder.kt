/*
 * Holds one plug filter row inflated from cookies_bottom_sheet without attaching it to the parent.
 * The adapter reference is what bind passes to each row's click listener.
 */
package app.chargespeed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import app.dialog.layoutInflater
import app.milestones.detail.CookiesBottomSheetBinding
import com.welnevo.xmartplace.R

class PlugFilterViewHolder(
    val adapter: FilterAdapter,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    CookiesBottomSheetBinding.bind(
        parent.context
            .layoutInflater
            .inflate(
                R.layout.cookies_bottom_sheet,
                parent,
                false
            )
    ).root
)
