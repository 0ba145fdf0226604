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

/**
 * The kind fixed by each constructor decides what the five untyped slots hold. Kinds 4 to 9 are
 * view bindings with the root in first, 0 tracks pending apply changes, 1 holds font asset lookup
 * state, 2 a font request, 11 a lazy view model, 12 multi-paragraph text intrinsics, 13
 * remember/abandon dispatch and 14 registry lists. Methods cast the slots for their own kind, so
 * calling one on another kind fails with ClassCastException. The kinds whose classes are not in the
 * build yet (0, 1, 11, 12, 13, 14) wait in IncludedBinding.2.kt.
 */
class IncludedBinding : ViewBinding {
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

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
     * Kind 2. A null query is rendered as "null" in the key, so authority a, package b and no
     * query give "a-b-null".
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
    val backButton: View get() = btnActionBack
    val back: View get() = btnActionBack
    val backBtn: View get() = btnActionBack
    val ivBack: View get() = btnActionBack
    val btnBack: ImageView get() = btnActionBack
    val titleText: TextView get() = title
    val titleView: TextView get() = title
    val tvTitle: TextView get() = (if (kind == 7) fourth else fifth) as TextView
    val labelText: TextView get() = title
    val titleTxt: TextView get() = title
    val txtTitle: TextView get() = title
    val toolbarTitle: TextView get() = title
    val promoHeaderTitle: TextView get() = title
    val closeButton: View get() = btnActionClose
    val actionButton: View get() = btnActionClose
    // The header's action button, which the payment error screen keeps visible as its back while it hides the close.
    val btnAction: View get() = btnActionBack
    val titleButton: View get() = btnActionClose
    val btnActionSecond: ImageView get() = btnActionClose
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
     * Only kind 2 has a custom text. Every other kind uses the default Object form.
     */
    override fun toString(): String {
        when (this.kind) {
            2 -> {
                // fall through to StringBuilder branch
            }
            else -> return super.toString()
        }
        val sb = StringBuilder()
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
        val list = this.fourth as List<*>
        while (index < list.size) {
            sb.append(" [")
            val innerList = list[index] as List<*>
            for (i in innerList.indices) {
                sb.append(" \"")
                val chunk = innerList[i] as ByteArray
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into long encodings.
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

        @JvmStatic
        fun bindCardView(view: View): IncludedBinding {
            // Children are checked in a fixed order, and missingId always names the first one
            // absent. A layout lacking it fails with that resource name instead of a bare null.
            var missingId = 2131362379
            val composeView = ViewFinder.findChildViewById(view, 2131362379) as ComposeView?
            if (composeView != null) {
                missingId = 2131362483
                val layout = ViewFinder.findChildViewById(view, 2131362483) as ConstraintLayout?
                if (layout != null) {
                    missingId = 2131362948
                    val image = ViewFinder.findChildViewById(view, 2131362948) as ImageView?
                    if (image != null) {
                        missingId = 2131364039
                        val label = ViewFinder.findChildViewById(view, 2131364039) as TextView?
                        if (label != null) {
                            return IncludedBinding(view as CardView, composeView, layout, image, label, 6)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun bindLinearLayout(view: View): IncludedBinding {
            // The LinearLayoutCompat and the section are required but not kept in the binding.
            var missingId = 2131362896
            val icon = ViewFinder.findChildViewById(view, 2131362896) as AppCompatImageView?
            if (icon != null) {
                missingId = 2131362944
                val image = ViewFinder.findChildViewById(view, 2131362944) as ImageView?
                if (image != null) {
                    missingId = 2131363088
                    if (ViewFinder.findChildViewById(view, 2131363088) as LinearLayoutCompat? != null) {
                        missingId = 2131363533
                        val section = ViewFinder.findChildViewById<View>(view, 2131363533)
                        if (section != null) {
                            SectionBinding.bind(section)
                            missingId = 2131364023
                            val title = ViewFinder.findChildViewById(view, 2131364023) as TextView?
                            if (title != null) {
                                missingId = 2131364047
                                val subtitle = ViewFinder.findChildViewById(view, 2131364047) as TextView?
                                if (subtitle != null) {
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
            // The three guidelines and two of the views are only checked for presence. They are
            // not stored.
            var missingId = 2131362776
            if (ViewFinder.findChildViewById(view, 2131362776) as Guideline? != null) {
                missingId = 2131362777
                if (ViewFinder.findChildViewById(view, 2131362777) as Guideline? != null) {
                    missingId = 2131362778
                    if (ViewFinder.findChildViewById(view, 2131362778) as Guideline? != null) {
                        missingId = 2131363436
                        if (ViewFinder.findChildViewById(view, 2131363436) as ImageView? != null) {
                            missingId = 2131363499
                            val image = ViewFinder.findChildViewById(view, 2131363499) as ImageView?
                            if (image != null) {
                                missingId = 2131363500
                                val firstText = ViewFinder.findChildViewById(view, 2131363500) as TextView?
                                if (firstText != null) {
                                    missingId = 2131363501
                                    if (ViewFinder.findChildViewById(view, 2131363501) as TextView? != null) {
                                        missingId = 2131363502
                                        val secondText = ViewFinder.findChildViewById(view, 2131363502) as TextView?
                                        if (secondText != null) {
                                            missingId = 2131363503
                                            val thirdText = ViewFinder.findChildViewById(view, 2131363503) as TextView?
                                            if (thirdText != null) {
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
            val layout = view as RelativeLayout
            var missingId = 2131362281
            val startImage = ViewFinder.findChildViewById(view, 2131362281) as ImageView?
            if (startImage != null) {
                missingId = 2131362282
                val endImage = ViewFinder.findChildViewById(view, 2131362282) as ImageView?
                if (endImage != null) {
                    missingId = 2131363757
                    val label = ViewFinder.findChildViewById(view, 2131363757) as TextView?
                    if (label != null) {
                        // The root fills both first and second.
                        return IncludedBinding(layout, layout, startImage, endImage, label, 9)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
