/*
 * Bottom-anchored dialog with only a title and a close button. onCreateView inflates the binding
 * and positions the window. onViewCreated wires the close button and applies the title fields
 * once, so they must be set before the view is created.
 */
package app.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import com.welnevo.xmartplace.R
import app.dialog.showView
import app.ui.binding.CardDialogComposeBinding

/**
 * Title-only bottom dialog with a close button; its caller sets title (and titleCentered) before show.
 */
class SimpleDialogFragment : DialogFragment() {

    var title: String? = null
    var titleCentered = true

    private lateinit var _binding: CardDialogComposeBinding
    private val binding get() = _binding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.RouteDialog2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CardDialogComposeBinding.inflate(inflater, container, false)
        isCancelable = true

        // BOTTOM | CENTER resolves to 0x51, which means the bottom edge, centred horizontally.
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Without a title, showView is skipped and the title view keeps the visibility the layout
        // gives it.
        if (title != null) {
            binding.tvTitle.text = title
            binding.tvTitle.showView()
        }

        // The alignment is applied even when no title was set.
        if (titleCentered) {
            binding.tvTitle.gravity = Gravity.CENTER
        } else {
            binding.tvTitle.gravity = GravityCompat.START
        }
    }
}
