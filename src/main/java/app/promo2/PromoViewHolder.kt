/*
 * Binds one promotion or district item to its RecyclerView row. The constructor's layoutType picks
 * the view binding and which fields get filled. The promotion cards show a date badge chosen from
 * the period status code that Validators returns for the item's start and end dates. The district
 * card switches between a normal item and an extra item. Every row sends taps to the same
 * clickListener, both from the whole item view and from the embedded Compose button.
 */
package app.promo2

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.ComponentTodoGridAlwaysLayoutBinding
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.sanitizeText
import app.dialog.showView
import app.vipdistrict.ComponentTodoDistrictLayoutBinding

import com.bumptech.glide.Glide
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem

import validation.Validators

import writer.AppPreferences

/**
 * layoutType must be the layout resource id that itemView was inflated from. Any id outside the
 * three ids matched in bind leaves the row unbound apart from its click listener.
 */
class PromoViewHolder(
    itemView: View,
    val layoutType: Int,
    val collapsedHeight: Int?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Runs for each new or recycled holder, so each branch sets or hides every view it changes
     * instead of relying on earlier state.
     */
    fun bind(dataItem: InfiniteComponentDataItem, clickListener: (InfiniteComponentDataItem) -> Unit) {

        itemView.setOnClickListener { clickListener.invoke(dataItem) }

        when (layoutType) {
            // The partners list's card (promo_card) is the same promotion card.
            R.layout.component_todo_grid_always_layout, R.layout.promo_card -> {
                with(ComponentTodoGridAlwaysLayoutBinding.bind(itemView)) {
                    var promoDateStatus = ""
                    // The Compose lambda captures the promoDateStatus variable, not its current
                    // value. It reads whatever the variable holds when the button is composed.
                    promoEnergyActionButtonView.setContent {
                        PlaceActionButton(
                            onClicked = {
                                clickListener.invoke(dataItem)
                            },
                            text = promoDateStatus,
                            style = PlaceActionButtonStyle.SECONDARY,
                        )
                    }

                    // Items whose subcategory is exactly "Alliances" get the ended label and no
                    // date badge. The comparison is case-sensitive.
                    if (dataItem.subcategory == "Alliances") {
                        promoDateStatus = root.context.getString(R.string.promos_ended)
                        frameLayoutPromo.makeInvisible()
                        rlPromoDate.hideView()
                    } else {
                        val context = root.context
                        // The button label depends on the stored country code. "PT" gets the
                        // available text and every other code, including an empty one, gets the
                        // new-promo text.
                        if (AppPreferences.instance.countryCode() == "PT") {
                            promoDateStatus = context.getString(R.string.promos_available)
                        } else {
                            promoDateStatus = context.getString(R.string.promos_new_promo)
                        }
                        frameLayoutPromo.showView()
                        rlPromoDate.showView()

                        val formatter = Validators.dateTimeFormat
                        // The three expiry views are hidden before the status switch. A recycled
                        // row therefore shows at most the one view the current status turns on.
                        promoDateExpiresIn15Days.hideView()
                        promoDateExpiresInLessThan15Days.hideView()
                        promoDateExpiresToday.hideView()
                        // For example, status 3 hides the range text and shows the
                        // less-than-15-days view filled with daysUntilEnd(endDate). A status
                        // outside 0 to 4 leaves all three expiry views hidden.
                        when (Validators.periodStatus(dataItem.startDate, dataItem.endDate)) {
                            0 -> {
                                rlPromoDate.hideView()
                            }
                            1 -> {
                                promoDateIntoRange.showView()
                                promoDateIntoRange.text = String.format(context.getString(R.string.promos_date_until), dataItem.endDate?.let { Validators.endOfDayDate(it) })
                            }
                            2 -> {
                                promoDateIntoRange.hideView()
                                promoDateExpiresIn15Days.showView()
                                promoDateExpiresIn15Days.text = String.format(context.getString(R.string.promo_expires_in_time_format), dataItem.endDate?.let { Validators.daysUntilEnd(it) })
                            }
                            3 -> {
                                promoDateIntoRange.hideView()
                                promoDateExpiresInLessThan15Days.showView()
                                promoDateExpiresInLessThan15Days.text = String.format(context.getString(R.string.promoexpires_in_days_format), dataItem.endDate?.let { Validators.daysUntilEnd(it) })
                            }
                            4 -> {
                                promoDateIntoRange.hideView()
                                promoDateExpiresToday.showView()
                                promoDateExpiresToday.text = String.format(context.getString(R.string.today_expires_at_date_format), dataItem.endDate?.let { Validators.daysUntilEnd(it) })
                            }
                        }
                    }

                    // A null or empty smallImage skips the Glide load, so promoImage is not
                    // reloaded for that item.
                    if (!dataItem.smallImage.isNullOrEmpty())
                        Glide.with(itemView.rootView).load(dataItem.smallImage).into(promoImage)

                    promoTitle.text = dataItem.title
                    // Only the promotion description passes through sanitizeText. The title is
                    // shown as given.
                    promoDescription.text = dataItem.shortDescription.sanitizeText()
                }
            }
            R.layout.component_todo_grid_map_layout -> {
                with(ComponentTodoDistrictLayoutBinding.bind(itemView)) {
                    vpdistrictTitle.text = dataItem.title
                    vpdistrictSubtitle.text = dataItem.shortDescription

                    var buttonText = root.context.getString(R.string.todo_discover_district)
                    // Like the promotion button, this captures buttonText, so the extra-item label
                    // set further down can still reach the button.
                    vpdistrictDiscover.setContent {
                        PlaceActionButton(
                            onClicked = {
                                clickListener.invoke(dataItem)
                            },
                            text = buttonText,
                            style = PlaceActionButtonStyle.SECONDARY,
                        )
                    }
                    buttonText = root.context.getString(R.string.todo_discover_district)
                    // Regular items show the main image and the partner name, plus a partner logo
                    // card when partnerData exists. Extra items show only the "more" image with
                    // the districts label.
                    if (!dataItem.isExtraItem) {
                        ivVipDiscrictMore.hideView()
                        vpdistrictImage.showView()
                        vpdistrictCommerceName.showView()
                        if (dataItem.partnerData != null) {
                            vpdistrictCommerceCardView.showView()
                            Glide.with(itemView.rootView).load(dataItem.partnerData?.logoUrl)
                                .into(vpdistrictCommerceImage)
                            vpdistrictCommerceName.text = dataItem.partnerData?.name
                        } else {
                            vpdistrictCommerceCardView.hideView()
                        }
                        if (!dataItem.imageUrl.isNullOrEmpty()) {
                            Glide.with(itemView.rootView).load(dataItem.imageUrl)
                                .into(vpdistrictImage)
                        } else dataItem.imageId?.let { vpdistrictImage.setImageResource(it.toInt()) }
                    } else {
                        ivVipDiscrictMore.showView()
                        dataItem.imageId?.let {
                            ivVipDiscrictMore.setImageResource(it.toInt())
                        }
                        vpdistrictCommerceCardView.hideView()
                        vpdistrictImage.makeInvisible()
                        vpdistrictCommerceName.hideView()
                        buttonText = root.context.getString(R.string.todo_districts)
                    }

                    // Only whether collapsedHeight is set matters here. Its value is not used, and
                    // the row height is reset to WRAP_CONTENT.
                    collapsedHeight?.let {
                        val layoutParams = itemView.layoutParams
                            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        itemView.layoutParams = layoutParams
                    }
                }
            }
        }
    }

}
