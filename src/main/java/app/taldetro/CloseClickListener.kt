package app.taldetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog whose view comes from a view binding: the subclass inflates it in getViewBinding() and
 * fills it in init(), once the view exists.
 */
abstract class CloseClickListener<V : ViewBinding> : DialogFragment() {
    private var _binding: V? = null

    val binding: V
        get() = _binding ?: throw IllegalStateException("binding read outside the view's life")

    abstract fun getViewBinding(): ViewBinding

    abstract fun init()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding() as V
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
