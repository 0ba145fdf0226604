package app.ui.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import app.dialog.getScreenHeight
import app.milestones.detail.FirebaseAnalyticsUseCase
import app.saving.EmptyClickListener

import Nb.k_2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity

import com.welnevo.xmartplace.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.ui2.D5_2


class ReactivateUserDialog(
    val reactivateUser: DeferredTermsHandler,
    val dismiss: DeferredTermsHandler,
    ctx: FragmentActivity
) : k_2(ctx) {
    val activity: Activity = ctx
    private lateinit var binding: FirebaseAnalyticsUseCase

    /**
     * Inflates without a parent; each required view is checked and throws with its resource name
     * if absent.
     */
    init {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.separator_dialog_box, null, false)
        val findViewById1 = D5_2.a(inflate, R.id.actionPositive) as ComposeView?
            ?: inflate.missingView(R.id.actionPositive)
        val findViewById2 = D5_2.a(inflate, R.id.actionNegative) as ComposeView?
            ?: inflate.missingView(R.id.actionNegative)
        (D5_2.a(inflate, R.id.imageView) as AppCompatImageView?
            ?: inflate.missingView(R.id.imageView))
        // The root of the layout is the LinearLayoutCompat passed to setContentView.
        val y = inflate as LinearLayoutCompat
        (D5_2.a(inflate, R.id.titleText) as TextView?
            ?: inflate.missingView(R.id.titleText))
        (D5_2.a(inflate, R.id.messageText) as TextView?
            ?: inflate.missingView(R.id.messageText))
        this.binding = FirebaseAnalyticsUseCase(
            y,
            findViewById1,
            findViewById2,
            16
        )
        this.setContentView(y)
    }

    private fun View.missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun setContentView(view: View) {
        super.setContentView(view)
        // The sheet container is looked up only after super.setContentView has attached the view.
        val frameLayout = this.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(frameLayout)
        // The height passed is twice the screen height so the sheet is never cut short.
        behavior.G(getScreenHeight(activity) * 2)
        // The user can leave only through the two buttons, not by back or outside taps.
        this.setCancelable(false)
        (binding.firstView as ComposeView).setContent(
            composableLambdaInstance(-382737983, true, ReactivateSheetContent(
                    this,
                    0
                )),
        )
        (binding.secondView as ComposeView).setContent(
            composableLambdaInstance(1229718698, true, ReactivateSheetContent(
                    this,
                    1
                )),
        )
        (binding.secondView as ComposeView).setOnClickListener(EmptyClickListener(1))
        (binding.firstView as ComposeView).setOnClickListener(EmptyClickListener(1))
    }
}
