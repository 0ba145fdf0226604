package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welnevo.xmartplace.R

/**
 * A plain information dialog: optional icon, title, message, optional description and one button.
 * The button runs primaryButton's action when set, else listener; with neither it only closes.
 */
class InfoDialog(private val cancelableByUser: Boolean) : DialogFragment() {
    constructor() : this(true)

    var iconRes: Int? = null
    var title: String = ""
    var message: String = ""
    var description: String? = null
    var buttonText: String = ""
    var listener: View.OnClickListener? = null
    var primaryButton: Pair<String, () -> Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has no texts or action to show, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = cancelableByUser
        val view = inflater.inflate(R.layout.dialog_info, container, false)
        iconRes?.let { view.requireViewById<ImageView>(R.id.info_icon).apply { setImageResource(it); visibility = View.VISIBLE } }
        view.requireViewById<TextView>(R.id.info_title).text = title
        view.requireViewById<TextView>(R.id.info_message).text = message
        description?.let { view.requireViewById<TextView>(R.id.info_description).apply { text = it; visibility = View.VISIBLE } }
        view.requireViewById<Button>(R.id.info_button).apply {
            val action = primaryButton
            text = action?.first ?: buttonText
            setOnClickListener {
                when {
                    action != null -> { dismiss(); action.second() }
                    listener != null -> listener!!.onClick(it)
                    else -> dismiss()
                }
            }
        }
        return view
    }
}
