/*
 * Binds the views of an inflated layout into seven untyped slots plus a kind code, so that one
 * class serves several layouts. Each factory looks up one layout's views, fills the slots through
 * the single constructor and fixes kind: bindFeatureView sets 4, bindLinearLayout 5 and
 * bindDetailView 6. The typed getters cast slots back to the view types of one layout, so a getter
 * read on an object bound from another layout throws ClassCastException. getRootView also picks
 * its cast from kind.
 */
package app.data

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.RootViewProvider
import com.welnevo.xmartplace.R
import app.ui2.ViewFinder as ViewLookup

/**
 * Holds several roles selected by [kind]; every role reuses the same untyped slots.
 */
class UploadMetricsReporter : RootViewProvider {

    /**
     * Chooses the cast in getRootView. The shown factories set 4, 5 or 6, and getRootView also
     * names 2 and 3.
     */
    @JvmField
    val kind: Int

    /**
     * Always holds the layout root passed to the constructor.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    @JvmField
    var seventh: Any? = null

    /**
     * Declared last but filled second: it holds the constructor's firstView.
     */
    @JvmField
    var second: Any? = null

    /**
     * Slots are filled in order: root goes to first, the four View parameters to second through
     * fifth, and the two TextView parameters to sixth and seventh. Because the middle four are
     * typed View, factories may pass TextViews there.
     */
    constructor(
        root: ViewGroup,
        firstView: View,
        secondView: View,
        thirdView: View,
        fourthView: View,
        firstText: TextView,
        secondText: TextView,
        kind: Int
    ) {
        this.kind = kind
        first = root
        second = firstView
        third = secondView
        fourth = thirdView
        fifth = fourthView
        sixth = firstText
        seventh = secondText
    }

    // The plug picker's row (bindFeatureView, kind 4) under its layout's view names.
    val clRoot: ConstraintLayout get() = first as ConstraintLayout
    val ivChargePointSelectPlugItem: ImageView get() = second as ImageView
    val ivStatusIcon: ImageView get() = third as ImageView
    /**
     * For bindFeatureView the tvCemeTitle view arrives as thirdView and so lands in fourth, with
     * tvName, tvPrice and tvStatus following in fifth, sixth and seventh.
     */
    val tvCemeTitle: TextView get() = fourth as TextView
    val tvName: TextView get() = fifth as TextView
    val tvPrice: TextView get() = sixth as TextView
    val tvStatus: TextView get() = seventh as TextView

    // The route alias dialog (app.dialog2.RouteAliasDialog, kind 3) under its layout's view names.
    val root: View get() = first as View
    /**
     * These casts succeed only when the object was built with views of these types in the second
     * through fifth slots.
     */
    val composeSave: androidx.compose.ui.platform.ComposeView get() = second as androidx.compose.ui.platform.ComposeView
    val composeCancel: androidx.compose.ui.platform.ComposeView get() = third as androidx.compose.ui.platform.ComposeView
    val edtAlias: com.google.android.material.textfield.TextInputEditText get() = fourth as com.google.android.material.textfield.TextInputEditText
    val tilAlias: com.google.android.material.textfield.TextInputLayout get() = fifth as com.google.android.material.textfield.TextInputLayout
    val startNameText: TextView get() = sixth as TextView
    val endNameText: TextView get() = seventh as TextView

    // The charge point detail's plug row (bindDetailView, kind 6); its name, CEME title and status
    // sit in the same slots as the plug picker's.
    val plugItemLayout: LinearLayout get() = first as LinearLayout
    val ivImage: ImageView get() = second as ImageView
    /**
     * bindDetailView passes tvTarifa as secondView, so it sits in third, while tvCeme arrives as
     * firstText and sits in sixth.
     */
    val tvTarifa: TextView get() = third as TextView
    val tvCeme: TextView get() = sixth as TextView

    /**
     * bindDetailView fails fast through requireViewById, which throws IllegalArgumentException for
     * an absent id. The other two factories search with ViewLookup and throw a
     * NullPointerException naming the first missing view.
     */
    companion object {
        /** The plug row of the charge point detail (layout item_plug_detail). */
        @JvmStatic
        fun bindDetailView(view: View): UploadMetricsReporter = UploadMetricsReporter(
            view as LinearLayout,
            view.requireViewById<ImageView>(R.id.ivImage),
            view.requireViewById<TextView>(R.id.tvTarifa),
            view.requireViewById<TextView>(R.id.tvCemeTitle),
            view.requireViewById<TextView>(R.id.tvName),
            view.requireViewById<TextView>(R.id.tvCeme),
            view.requireViewById<TextView>(R.id.tvStatus),
            6
        )

        @JvmStatic
        fun bindFeatureView(view: View): UploadMetricsReporter {
            // id always holds the view being looked up, so when a lookup returns null the message
            // names that view. For example, with ivStatusIcon absent, id stops at ivStatusIcon and
            // tvCemeTitle is never searched.
            var id = R.id.ivChargePointSelectPlugItem
            val image = ViewLookup.findChildViewById(view, R.id.ivChargePointSelectPlugItem) as ImageView?
            if (image != null) {
                id = R.id.ivStatusIcon
                val secondImage = ViewLookup.findChildViewById(view, R.id.ivStatusIcon) as ImageView?
                if (secondImage != null) {
                    id = R.id.tvCemeTitle
                    val firstText = ViewLookup.findChildViewById(view, R.id.tvCemeTitle) as TextView?
                    if (firstText != null) {
                        id = R.id.tvName
                        val secondText = ViewLookup.findChildViewById(view, R.id.tvName) as TextView?
                        if (secondText != null) {
                            id = R.id.tvPrice
                            val thirdText = ViewLookup.findChildViewById(view, R.id.tvPrice) as TextView?
                            if (thirdText != null) {
                                id = R.id.tvStatus
                                val fourthText = ViewLookup.findChildViewById(view, R.id.tvStatus) as TextView?
                                if (fourthText != null) {
                                    // Argument order places the image in second, the status icon
                                    // in third and the four texts in fourth through seventh,
                                    // matching the plug picker getters.
                                    return UploadMetricsReporter(
                                        view as ConstraintLayout,
                                        image,
                                        secondImage,
                                        firstText,
                                        secondText,
                                        thirdText,
                                        fourthText,
                                        4
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full package:type/entry name of the id, and throws if the
            // id has no resource.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun bindLinearLayout(view: View): UploadMetricsReporter {
            // Uses the same search-until-missing chain as bindFeatureView, over seven views under
            // a LinearLayout root.
            var id = R.id.infoImage
            val image = ViewLookup.findChildViewById(view, R.id.infoImage) as ImageView?
            if (image != null) {
                id = R.id.tvCemeTitle
                val firstText = ViewLookup.findChildViewById(view, R.id.tvCemeTitle) as TextView?
                if (firstText != null) {
                    id = R.id.tvPlugPower
                    val secondText = ViewLookup.findChildViewById(view, R.id.tvPlugPower) as TextView?
                    if (secondText != null) {
                        id = R.id.rfid_card_need_help
                        val thirdText = ViewLookup.findChildViewById(view, R.id.rfid_card_need_help) as TextView?
                        if (thirdText != null) {
                            id = R.id.tvPlugType
                            val fourthText = ViewLookup.findChildViewById(view, R.id.tvPlugType) as TextView?
                            if (fourthText != null) {
                                id = R.id.image_two_text_second_label
                                val fifthText = ViewLookup.findChildViewById(view, R.id.image_two_text_second_label) as TextView?
                                if (fifthText != null) {
                                    id = R.id.viewPlugDivider
                                    // The divider is only checked for presence and is not stored
                                    // in any slot.
                                    if (ViewLookup.findChildViewById<View>(view, R.id.viewPlugDivider) != null) {
                                        // Slots hold infoImage, tvCemeTitle, tvPlugPower,
                                        // rfid_card_need_help, tvPlugType and
                                        // image_two_text_second_label in second through seventh.
                                        // No getter here is named for this layout.
                                        return UploadMetricsReporter(
                                            view as LinearLayout,
                                            image,
                                            firstText,
                                            secondText,
                                            thirdText,
                                            fourthText,
                                            fifthText,
                                            5
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun getRootView(): View {
        // Each cast must match the root type that the kind's factory stored. Any kind not listed
        // is read as a ConstraintLayout.
        return when (kind) {
            2 -> first as RelativeLayout
            3 -> first as RelativeLayout
            4 -> first as ConstraintLayout
            5 -> first as LinearLayout
            6 -> first as LinearLayout
            else -> first as ConstraintLayout
        }
    }

}
