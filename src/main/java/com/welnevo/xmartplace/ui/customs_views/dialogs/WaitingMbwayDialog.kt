/*
 * Shows a frameless, non-cancelable waiting dialog whose label displays a message. The message
 * starts from the constructor, is replaced by any saved value in onCreate and then by the
 * navigation arguments, and is written to the label once the view exists. A back-key listener is
 * set on each resume and cleared on each pause.
 */
package com.welnevo.xmartplace.ui.customs_views.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.BaseLabelViewHolder
import bindingutil.ViewBindingInflater
import com.welnevo.xmartplace.R
import navargs.WaitingMbwayDialogArgs

class WaitingMbwayDialog(var message: String? = null) : DialogFragment() {
    private var binding: BaseLabelViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("message")?.let { message = it }
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RouteDialog)
        // When arguments exist, their message overrides both the constructor value and the
        // restored one; without arguments, onCreate simply returns.
        arguments?.let{
            val args = WaitingMbwayDialogArgs.fromBundle(it)
            message = args.message
        } ?: return
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("message", message)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With this false, the dialog cannot be dismissed by touching outside it or by the default
        // back handling.
        isCancelable = false
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If inflation returns null, binding stays null and the throw below fails view creation.
        binding = ViewBindingInflater.inflate(R.layout.dialog_waiting_mbway, inflater, container) as BaseLabelViewHolder?
        return (binding ?: throw RuntimeException()).root
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener limits the back-key swallowing to the time between onResume and
        // onPause.
        requireDialog().setOnKeyListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Swallows the back key while the dialog is in the foreground
        requireDialog().setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding ?: throw RuntimeException()).label.text = message
    }
}
