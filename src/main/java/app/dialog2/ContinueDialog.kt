/*
 * A frameless, non-cancelable confirmation dialog holds a continue action and shows Compose
 * content. onCreateView inflates the layout, checks that both required views exist and stores them
 * in a TaggedHolder. onViewCreated reads that holder to set the Compose content, so it depends on
 * onCreateView having run first. A recreated instance only has the empty default action, so
 * onCreate dismisses it at once.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.login.MActivityActionLambda
import app.milestones.detail.TaggedHolder
import app.ui2.ViewFinder as ViewBindingLookup
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.mgm.MgmButtonLambda
import composable.ComposableContent

class ContinueDialog(continueFunction: Function0<*>) : DialogFragment() {

    /**
     * The no-argument constructor gives the fragment framework a way to recreate the dialog, with
     * a continue action that does nothing.
     */
    constructor() : this({})

    // VIEW BINDING -------------------------------------------------------------------------------
    private var binding: TaggedHolder? = null

    // OTHER --------------------------------------------------------------------------------------
    //Continue action
    val onContinue: Function0<*> = continueFunction

    // FRAGMENT LIFECYCLE -------------------------------------------------------------------------

    //Initialize dialog style
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RouteDialog)
        // A recreated instance has no continue action to run, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching it to the container; the dialog attaches the
        // returned root itself.
        val view = inflater.inflate(R.layout.dialog_session_continue, container, false)
        // Id of the first required view that is missing
        var missingId = R.id.continue_compose_view
        val content = ViewBindingLookup.findChildViewById(view, R.id.continue_compose_view) as ComposeView?
        if (content != null) {
            val layout = view as RelativeLayout
            // The bottom space is only checked for existence and is not kept in the binding.
            if (ViewBindingLookup.findChildViewById<View>(view, R.id.dialog_bottom_space) != null) {
                binding = TaggedHolder(7, layout, content, false)
                // The user must answer through the dialog's content, so back presses do not close
                // it.
                setCancelable(false)
                // The property is re-read into a non-null local; it was assigned one line above,
                // so the throw only guards the nullable type.
                val binding = binding ?: throw RuntimeException()
                return binding.root as RelativeLayout
            }
            missingId = R.id.dialog_bottom_space
        }
        // Reached when either lookup fails, with missingId naming the first missing view, so the
        // message names that view's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activeDialog = dialog
        // Touches outside follow isCancelable, which onCreateView already set to false, so they do
        // not close the dialog.
        activeDialog?.setCanceledOnTouchOutside(isCancelable)

        // Throws if onCreateView did not set the binding before this runs.
        val binding = binding ?: throw RuntimeException()
        (binding.content as ComposeView).setContent {
            ComposableContent(MgmButtonLambda(this, 27), true, 1178216361)()
        }
    }
}
