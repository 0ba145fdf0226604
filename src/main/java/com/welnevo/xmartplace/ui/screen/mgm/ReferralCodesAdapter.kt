/*
 * Binds a list of referral codes into cards that show the code and its validity date, or a
 * days-left banner near expiry. Each card's click passes its shown code to onCardClickListener.
 * Holders are recycled, so onBindViewHolder resets the banner and date views on every bind before
 * deciding what to show.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.hideView
import app.dialog.inflater as inflaterFor
import app.dialog.showView
import app.state.DialogTermsBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.responsemodels.mgm.ResponseCodeListData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import writer.AppPreferences

class ReferralCodesAdapter(var items: List<ResponseCodeListData>, val onCardClickListener: (String?) -> Unit) : RecyclerView.Adapter<PromotionalCodeViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PromotionalCodeViewHolder, position: Int) {
        val item = items[position]
        with(DialogTermsBinding.bind(holder.itemView)) {
            // Expiry is parsed as local time without zone; a null expiry leaves formattedDate
            // null, and the label then shows no date.
            val validityDate = item.expiryDate?.let { dateTime ->
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(dateTime)
            }
            val formattedDate = validityDate?.let { date ->
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
            }

            txtDateValid.text = holder.itemView.context.getString(R.string.referral_code_valid_until) + " " + (formattedDate ?: "")
            // A card without its own code falls back to the referrer code stored in preferences,
            // and a click then passes on that stored code.
            val closestCode = item.referenceCode ?: AppPreferences.getInstance().codeMgmReferrer
            txtCode.text = closestCode

            lyCode.setOnClickListener {
                onCardClickListener(closestCode)
            }
            lyDateExpired.hideView()
            txtDateValid.showView()
            // Check if the expiryDate has expired or is about to expire
            item.expiryDate?.let {
                val now = Calendar.getInstance().time

                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(it)

                // If parse yields null, the difference is measured from the epoch.
                val diffInMillis =
                    now.time - (date?.time ?: 0L)

                val daysInMillis = 1000 * 60 * 60 * 24

                // Calculate the difference in days
                val diffInDays = (diffInMillis / daysInMillis).toInt()

                // abs treats past and future alike, so a code that expired up to 15 days ago also
                // shows the banner, with its count of days since expiry.
                val daysLeft = abs(diffInDays)

                // Views are reset before this check, so recycled holders show the default
                // layout unless the code is within 15 days.
                if (daysLeft <= 15) {
                    lyDateExpired.showView()
                    txtDateValid.hideView()

                    val daysLeftText =
                        String.format(
                            Locale.getDefault(),
                            holder.itemView.context.getString(R.string.days_left_mgm),
                            daysLeft,
                        )
                    txtDaysLeft.text = daysLeftText
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionalCodeViewHolder {
        // Each row inflates dialog_terms unattached to the parent, and the holder keeps its card
        // view. onBindViewHolder later binds the same layout again from itemView.
        val v: CardView = DialogTermsBinding.bind(parent.context.inflaterFor().inflate(R.layout.dialog_terms, parent, false)).let {
            it.cardView
        }
        return PromotionalCodeViewHolder(v)
    }
}
