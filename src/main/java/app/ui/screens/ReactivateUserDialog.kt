/*
 * A bottom sheet that can't be cancelled, offering two Compose buttons that close the sheet and
 * then run the reactivateUser or dismiss lambda. The init block inflates separator_dialog_box by
 * hand and checks that each required child exists. It then builds the binding from the root and
 * both ComposeViews, and only then calls setContentView. That order matters because the overridden
 * setContentView reads the binding to fill both buttons. It also sizes the sheet through its
 * BottomSheetBehavior.
 */
package app.ui.screens

import app.dialog.getScreenHeight
import app.ui.binding.SeparatorDialogBoxBinding
import app.saving.EmptyClickListener

import com.google.android.material.bottomsheet.BottomSheetDialog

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

import androidx.viewbinding.ViewBindings


class ReactivateUserDialog(
    val reactivateUser: () -> Any?,
    val dismiss: () -> Any?,
    ctx: FragmentActivity
) : BottomSheetDialog(ctx) {
    val activity: Activity = ctx
    private lateinit var binding: SeparatorDialogBoxBinding

    init {
        // The view is inflated without attaching it to a parent. setContentView places it later.
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.separator_dialog_box, null, false)
        // A missing child throws NullPointerException naming the resource, so a layout mismatch
        // shows up when the dialog is built. The image, title and message views are checked too
        // but are not kept.
        val findViewById1 = ViewBindings.findChildViewById<View>(inflate, R.id.actionPositive) as ComposeView?
            ?: inflate.missingView(R.id.actionPositive)
        val findViewById2 = ViewBindings.findChildViewById<View>(inflate, R.id.actionNegative) as ComposeView?
            ?: inflate.missingView(R.id.actionNegative)
        (ViewBindings.findChildViewById<View>(inflate, R.id.imageView) as AppCompatImageView?
            ?: inflate.missingView(R.id.imageView))
        // A layout whose root is not a LinearLayoutCompat throws ClassCastException here.
        val y = inflate as LinearLayoutCompat
        (ViewBindings.findChildViewById<View>(inflate, R.id.titleText) as TextView?
            ?: inflate.missingView(R.id.titleText))
        (ViewBindings.findChildViewById<View>(inflate, R.id.messageText) as TextView?
            ?: inflate.missingView(R.id.messageText))
        this.binding = SeparatorDialogBoxBinding(
            y,
            findViewById1,
            findViewById2
        )
        // This must follow the binding assignment. Otherwise the override's first read of the
        // lateinit binding throws UninitializedPropertyAccessException.
        this.setContentView(y)
    }

    private fun View.missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun setContentView(view: View) {
        super.setContentView(view)
        // The design_bottom_sheet frame exists only after super.setContentView has wrapped the
        // content, so this lookup must come after that call.
        val frameLayout = this.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(frameLayout)
        // The peek height is twice the screen height, so on a 2000 px screen it is 4000. That
        // makes the sheet open fully rather than partly peeking.
        behavior.setPeekHeight(getScreenHeight(activity) * 2)
        // Back presses and outside touches don't close the sheet, so it closes only through its
        // two buttons.
        this.setCancelable(false)
        // The first view gets the exit button (kind 0), and the second view gets the reactivate
        // button.
        binding.firstView.setContent { ReactivateSheetContent(this, 0)() }
        binding.secondView.setContent { ReactivateSheetContent(this, 1)() }
        binding.secondView.setOnClickListener(EmptyClickListener(1))
        binding.firstView.setOnClickListener(EmptyClickListener(1))
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
