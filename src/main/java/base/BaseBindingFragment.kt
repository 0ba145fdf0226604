package base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.dialog.tintInputLayout
import app.navigation.FocusListenerAdapter
import app.ui.base.LoadingView
import app.ui.base.MaskTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error

/**
 * Fragment whose view comes from a view binding: the subclass inflates it in getViewBinding() and
 * sets the screen up in init(), once the view exists. Loading and errors go through LoadingView;
 * error dialogs are shown by the host activity when it is a LoadingView.
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment(), LoadingView {

    private var _binding: T? = null

    /** Throws when read before onCreateView or after onDestroyView. */
    val binding: T
        get() = _binding ?: throw IllegalStateException("binding read outside the view's life")

    val navController: NavController
        get() = findNavController()

    private var loadingDialog: Dialog? = null

    abstract fun getViewBinding(): T

    abstract fun init()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        hideLoading()
        _binding = null
        super.onDestroyView()
    }

    /** Tints the field's input layout and hands the field's focus and text changes to it, as AnalyticsHelper.asignaWatcher does. */
    fun asignaWatcher(edtText: TextInputEditText, til: TextInputLayout) {
        til.tintInputLayout()
        edtText.setOnFocusChangeListener(FocusListenerAdapter(edtText, { _: Boolean -> }, til, 2))
        edtText.addTextChangedListener(MaskTextWatcher(null, til, edtText, 0))
    }

    /** The field's text without its leading and trailing spaces. */
    fun EditText.textoSinEspacio(): String = text.toString().trim()

    override fun showLoading() {
        val dialog = loadingDialog ?: Dialog(requireContext()).apply {
            setCancelable(false)
            setContentView(R.layout.dialog_loading)
        }.also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun showError(description: String?, listener: () -> Unit) {
        hideLoading()
        (activity as? LoadingView)?.showError(description, listener)
    }

    override fun showErrorCodes(error: Error?, listener: () -> Unit) {
        hideLoading()
        (activity as? LoadingView)?.showErrorCodes(error, listener)
    }
}
