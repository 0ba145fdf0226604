/*
 * Holds one speed filter row inflated from cookies_bottom_sheet_speed. Its adapter reference goes
 * to SpeedFilterClickListener, which reads that adapter's currentList and notifies it.
 */
package app.chargespeed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import app.dialog.layoutInflater
import app.milestones.detail.CookiesBottomSheetBinding
import com.welnevo.xmartplace.R

class SpeedFilterViewHolder(
    val adapter: FilterAdapter,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    CookiesBottomSheetBinding.bindSpeed(
        parent.context
            .layoutInflater
            .inflate(
                R.layout.cookies_bottom_sheet_speed,
                parent,
                false
            )
    ).root
)
