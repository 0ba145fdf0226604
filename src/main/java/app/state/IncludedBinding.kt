/*
 * Wraps an included layout's views, or a font request's parts, in one object whose meaning depends
 * on its kind. The companion bind picks a binder from the root view's class. Each binder looks up
 * its required children one at a time and records the id it is seeking, so the first absent view
 * is named in a NullPointerException. On success it fills the slots with the root in first and
 * fixes kind 6, 7, 8 or 9. The toolbar and payment-row accessors then cast those slots back, and
 * getRoot casts first per kind, while the four-string constructor fixes kind 2, the only kind
 * toString renders field by field.
 */
package app.state

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.SectionBinding
import app.ui2.ViewFinder
import androidx.viewbinding.ViewBinding
import com.welnevo.xmartplace.R

/**
 * The kind fixed by each constructor decides what the five untyped slots hold. Kinds 4 to 9 are
 * view bindings with the root in first, 0 tracks pending apply changes, 1 holds font asset lookup
 * state, 2 a font request, 11 a lazy view model, 12 multi-paragraph text intrinsics, 13
 * remember/abandon dispatch and 14 registry lists. Methods cast the slots for their own kind, so
 * calling one on another kind fails with ClassCastException. The kinds whose classes are not in the
 * build yet (0, 1, 11, 12, 13, 14) wait in IncludedBinding.2.kt.
 */
class IncludedBinding : ViewBinding {
    /**
     * Every constructor sets it once and it never changes; getRoot, toString and tvTitle branch on
     * it.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the root view for binding kinds and the provider authority for kind 2.
     */
    @JvmField
    var first: Any? = null

    /**
     * For kind 9 this is the same root again, because bindRelativeLayout passes the layout twice;
     * for kind 2 it is the provider package.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the back button for kind 9, the arrow for kind 7 and the query for kind 2.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds the close button for kind 9, the title for kind 7 and the certificate lists for kind
     * 2.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Holds the title for kind 9, the description for kind 7 and the joined key string for kind 2.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * All five slots stay null, so getRoot or any view accessor fails on its cast until they are
     * assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the five values in first to fifth in the order given; every binder calls this with
     * the root view as via.
     */
    constructor(
        via: Any?,
        acknowledged: Any?,
        key: Any?,
        onRememberObservers: Any?,
        onAbandonObservers: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = via
        this.second = acknowledged
        this.third = key
        this.fourth = onRememberObservers
        this.fifth = onAbandonObservers
    }

    /**
     * Fixes kind 2 and joins the three strings with hyphens into fifth; a null query is written as
     * "null", so authority "a", package "p" and no query give "a-p-null".
     */
    constructor(
        providerAuthority: String,
        providerPackage: String,
        query: String?,
        certificates: List<List<ByteArray>>,
    ) {
        this.kind = 2
        this.first = providerAuthority
        this.second = providerPackage
        this.third = query
        this.fourth = certificates
        this.fifth = "$providerAuthority-$providerPackage-$query"
    }

    // The toolbar role (kind 9, include_toolbar) under the names the screens read its views by:
    // the back button in third, the close button in fourth and the title in fifth.
    val btnActionBack: ImageView get() = third as ImageView
    val btnActionClose: ImageView get() = fourth as ImageView
    val title: TextView get() = fifth as TextView
    /**
     * The aliases from here down to ivBack, and btnBack, all return the same back button view, so
     * a screen may read it under any of these names.
     */
    val backButton: View get() = btnActionBack
    val back: View get() = btnActionBack
    val backBtn: View get() = btnActionBack
    val ivBack: View get() = btnActionBack
    val btnBack: ImageView get() = btnActionBack
    val titleText: TextView get() = title
    val titleView: TextView get() = title
    /**
     * This is the only title alias that depends on kind: kind 7 keeps its title in fourth and
     * every other kind reads fifth, so for kind 9 it returns the same view as title.
     */
    val tvTitle: TextView get() = (if (kind == 7) fourth else fifth) as TextView
    val labelText: TextView get() = title
    val titleTxt: TextView get() = title
    val txtTitle: TextView get() = title
    val toolbarTitle: TextView get() = title
    val promoHeaderTitle: TextView get() = title
    /**
     * Both names return the close button held in fourth.
     */
    val closeButton: View get() = btnActionClose
    val actionButton: View get() = btnActionClose
    // The header's action button, which the payment error screen keeps visible as its back while it hides the close.
    val btnAction: View get() = btnActionBack
    val titleButton: View get() = btnActionClose
    val btnActionSecond: ImageView get() = btnActionClose
    /**
     * For kind 9 this is the same view that getRoot returns, since first holds the toolbar layout
     * itself.
     */
    val toolbarLayout: RelativeLayout get() = first as RelativeLayout

    // The linear-layout role (kind 7, view_payment_method) under the names the payment rows read:
    // the icon in second, the arrow in third, the title in fourth (tvTitle) and the description in fifth.
    val ivIcon: AppCompatImageView get() = second as AppCompatImageView
    val ivArrowDown: ImageView get() = third as ImageView
    val tvDescription: TextView get() = fifth as TextView

    /**
     * Every binding kind keeps its root view in first, a ViewGroup (the payment rows hand it on as
     * one). Only the cast differs per kind.
     */
    override fun getRoot(): ViewGroup {
        // Kinds 4, 5 and 9, and every kind not listed, cast to RelativeLayout; kind 2 keeps a
        // String in first, so calling this on it throws ClassCastException.
        when (this.kind) {
            4 -> return this.first as RelativeLayout
            5 -> return this.first as RelativeLayout
            6 -> return this.first as CardView
            7 -> return this.first as LinearLayout
            8 -> return this.first as ConstraintLayout
            9 -> return this.first as RelativeLayout
            else -> return this.first as RelativeLayout
        }
    }

    /**
     * Only kind 2 gets a field-by-field text; every other kind falls back to the default object
     * description.
     */
    override fun toString(): String {
        when (this.kind) {
            2 -> {
                // fall through to StringBuilder branch
            }
            else -> return super.toString()
        }
        val sb = StringBuilder()
        // The receiver inside apply is the builder, so the qualified this is needed to reach the
        // slots.
        sb.append("FontRequest {").apply {
            append("mProviderAuthority: ")
            append(this@IncludedBinding.first as String?)
            append(", mProviderPackage: ")
            append(this@IncludedBinding.second as String?)
            append(", mQuery: ")
            append(this@IncludedBinding.third as String?)
            append(", mCertificates:")
        }
        var index = 0
        // fourth must be a list of lists of byte arrays; an empty outer list adds nothing after
        // the certificates label.
        val list = this.fourth as List<*>
        while (index < list.size) {
            // Each inner list is bracketed and each of its arrays is quoted in Base64 with default
            // flags, so an inner list of two certificates prints as [ "…" "…" ].
            sb.append(" [")
            val innerList = list[index] as List<*>
            for (i in innerList.indices) {
                sb.append(" \"")
                val chunk = innerList[i] as ByteArray
                sb.append(Base64.encodeToString(chunk, 0))
                sb.append("\"")
            }
            sb.append(" ]")
            index++
        }
        sb.append("}")
        sb.append("mCertificatesArray: ")
        sb.append(0)
        return sb.toString()
    }

    companion object {
        /** Binds an included layout by the type of its root: card, linear, constraint or relative layout. */
        @JvmStatic
        fun bind(view: View): IncludedBinding = when (view) {
            is CardView -> bindCardView(view)
            is LinearLayout -> bindLinearLayout(view)
            is ConstraintLayout -> bindConstraintLayout(view)
            else -> bindRelativeLayout(view)
        }

        /**
         * Requires, in order, the compose view, the top content layout, the card image and the
         * title; if the compose view exists but clTopContent does not, missingId is clTopContent
         * when the lookups stop.
         */
        @JvmStatic
        fun bindCardView(view: View): IncludedBinding {
            // missingId is reassigned before each lookup, so at the throw it names the view whose
            // lookup came back null.
            var missingId = R.id.cardViewCompose
            val composeView = ViewFinder.findChildViewById(view, R.id.cardViewCompose) as ComposeView?
            if (composeView != null) {
                missingId = R.id.clTopContent
                val layout = ViewFinder.findChildViewById(view, R.id.clTopContent) as ConstraintLayout?
                if (layout != null) {
                    missingId = R.id.ivCardImage
                    val image = ViewFinder.findChildViewById(view, R.id.ivCardImage) as ImageView?
                    if (image != null) {
                        missingId = R.id.tvTitleCard
                        val label = ViewFinder.findChildViewById(view, R.id.tvTitleCard) as TextView?
                        if (label != null) {
                            // Kind 6 holds the root, compose view, top layout, image and title in
                            // first to fifth.
                            return IncludedBinding(view as CardView, composeView, layout, image, label, 6)
                        }
                    }
                }
            }
            // The resource name is resolved only on failure, to put it in the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Looks up six children, but paymentOptionTexts and paymentOptionSection are checked for
         * presence only; the section is also passed to SectionBinding.bind, whose result is not
         * kept.
         */
        @JvmStatic
        fun bindLinearLayout(view: View): IncludedBinding {
            var missingId = R.id.ivIcon
            val icon = ViewFinder.findChildViewById(view, R.id.ivIcon) as AppCompatImageView?
            if (icon != null) {
                missingId = R.id.ivArrowDown
                val image = ViewFinder.findChildViewById(view, R.id.ivArrowDown) as ImageView?
                if (image != null) {
                    missingId = R.id.paymentOptionTexts
                    if (ViewFinder.findChildViewById(view, R.id.paymentOptionTexts) as LinearLayoutCompat? != null) {
                        missingId = R.id.paymentOptionSection
                        val section = ViewFinder.findChildViewById<View>(view, R.id.paymentOptionSection)
                        if (section != null) {
                            SectionBinding.bind(section)
                            missingId = R.id.tvTitle
                            val title = ViewFinder.findChildViewById(view, R.id.tvTitle) as TextView?
                            if (title != null) {
                                missingId = R.id.tvDescription
                                val subtitle = ViewFinder.findChildViewById(view, R.id.tvDescription) as TextView?
                                if (subtitle != null) {
                                    // The title goes into fourth and the description into fifth,
                                    // which is the layout tvTitle and tvDescription read for kind
                                    // 7.
                                    return IncludedBinding(view as LinearLayout, icon, image, title, subtitle, 7)
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun bindConstraintLayout(view: View): IncludedBinding {
            // Nine children are required, but only the savings image and three of the four savings
            // texts are kept; the guidelines, the arrow and savingsText2 are checked for presence
            // only.
            var missingId = R.id.guidelineEnd
            if (ViewFinder.findChildViewById(view, R.id.guidelineEnd) as Guideline? != null) {
                missingId = R.id.guidelineStart
                if (ViewFinder.findChildViewById(view, R.id.guidelineStart) as Guideline? != null) {
                    missingId = R.id.guidelineTop
                    if (ViewFinder.findChildViewById(view, R.id.guidelineTop) as Guideline? != null) {
                        missingId = R.id.rightArrow
                        if (ViewFinder.findChildViewById(view, R.id.rightArrow) as ImageView? != null) {
                            missingId = R.id.savingsImage
                            val image = ViewFinder.findChildViewById(view, R.id.savingsImage) as ImageView?
                            if (image != null) {
                                missingId = R.id.savingsText
                                val firstText = ViewFinder.findChildViewById(view, R.id.savingsText) as TextView?
                                if (firstText != null) {
                                    missingId = R.id.savingsText2
                                    if (ViewFinder.findChildViewById(view, R.id.savingsText2) as TextView? != null) {
                                        missingId = R.id.savingsText3
                                        val secondText = ViewFinder.findChildViewById(view, R.id.savingsText3) as TextView?
                                        if (secondText != null) {
                                            missingId = R.id.savingsText4
                                            val thirdText = ViewFinder.findChildViewById(view, R.id.savingsText4) as TextView?
                                            if (thirdText != null) {
                                                // Kind 8 holds the image in second, savingsText in
                                                // third, savingsText3 in fourth and savingsText4 in
                                                // fifth.
                                                return IncludedBinding(
                                                    view as ConstraintLayout,
                                                    image,
                                                    firstText,
                                                    secondText,
                                                    thirdText,
                                                    8,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun bindRelativeLayout(view: View): IncludedBinding {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            val layout = view as RelativeLayout
            var missingId = R.id.btnActionBack
            val startImage = ViewFinder.findChildViewById(view, R.id.btnActionBack) as ImageView?
            if (startImage != null) {
                missingId = R.id.btnActionClose
                val endImage = ViewFinder.findChildViewById(view, R.id.btnActionClose) as ImageView?
                if (endImage != null) {
                    missingId = R.id.toolbarTitle
                    val label = ViewFinder.findChildViewById(view, R.id.toolbarTitle) as TextView?
                    if (label != null) {
                        // The layout is passed as both via and acknowledged, so getRoot and
                        // toolbarLayout return the same view that second holds.
                        return IncludedBinding(layout, layout, startImage, endImage, label, 9)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
