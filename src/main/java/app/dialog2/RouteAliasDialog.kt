/*
 * A route alias editing fragment shows a route's start and end names and lets the user change its
 * alias, with Compose save and cancel buttons. The route and a save listener are given at
 * construction, and the current user is read from AppPreferences when the object is built.
 * onCreateView checks nine required views in a fixed order and keeps seven of them in an
 * UploadMetricsReporter binding. onViewCreated then styles the alias field, adds focus and text
 * listeners, fills the fields from the route and sets both buttons through ButtonsComposable. The
 * save and cancel clicks reach PaymentRoutePathingAction with this dialog.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.data.UploadMetricsReporter
import app.dialog.StringCaseLambda
import app.dialog.tintInputLayout
import app.navigation.FocusListenerAdapter
import app.pathing.PathingRepository
import app.ui.base.AnalyticsBaseFragment
import app.ui.base.AnalyticsNoOpAction
import app.ui.base.BaseBindingFragment as LoadingView2
import app.ui.base.MaskTextWatcher
import app.ui2.ViewFinder as ViewBindingLookup
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.api.models.user.UserM
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import writer.AppPreferences

/**
 * Alias dialog
 */
class RouteAliasDialog(route: RouteM, onGuardarPressedListener: Function1<Any, Unit>) : AnalyticsBaseFragment(), LoadingView2 {

    // VIEW BINDING -------------------------------------------------------------------------------
    private lateinit var _binding: UploadMetricsReporter

    /**
     * The lateinit field is only assigned in onCreateView, so reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    val binding: UploadMetricsReporter
        get() = _binding

    // OTHER --------------------------------------------------------------------------------------
    /** Ruta de usuario */
    val route = route

    /** Listener - Indica cuando el usuario pide guardar el alias de la ruta */
    val onSaveListener: Function1<Any, Unit> = onGuardarPressedListener

    /**
     * The repository is built with this fragment as soon as the dialog object is created, before
     * any view exists.
     */
    val inputHelper = PathingRepository(this)

    /** Usuario */
    val user: UserM = AppPreferences.getUser()

    fun showError(e: Error?) {
        // Callers pass only the error, which may be null; the second argument is always
        // AnalyticsNoOpAction.UNIT_TWO.
        showError(e, AnalyticsNoOpAction.UNIT_TWO)
    }

    // FRAGMENT LIFECYCLE -------------------------------------------------------------------------

    //Initialize dialog style
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The RouteDialog style is applied with no frame, the same call ContinueDialog makes.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RouteDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_guardar_ruta, container, false)
        // Id of the first required view that is missing
        var missingId = R.id.toolbar_mapped_view6
        val composeFirst = ViewBindingLookup.findChildViewById(view, R.id.toolbar_mapped_view6) as ComposeView?
        if (composeFirst != null) {
            // missingId is advanced before each lookup so the throw below names the view that
            // failed; for example, if edt_alias is absent the checks stop there with missingId
            // equal to R.id.edt_alias.
            missingId = R.id.compose_cancel_route
            val composeSecond = ViewBindingLookup.findChildViewById(view, R.id.compose_cancel_route) as ComposeView?
            if (composeSecond != null) {
                missingId = R.id.ll_route_alias
                // The alias container, the divider, the title and the start label only have to
                // exist; none of them go into the binding.
                if ((ViewBindingLookup.findChildViewById(view, R.id.ll_route_alias) as LinearLayout?) != null) {
                    missingId = R.id.card_item_divider_bottom
                    if (ViewBindingLookup.findChildViewById<View>(view, R.id.card_item_divider_bottom) != null) {
                        missingId = R.id.edt_alias
                        val aliasInput = ViewBindingLookup.findChildViewById(view, R.id.edt_alias) as TextInputEditText?
                        if (aliasInput != null) {
                            missingId = R.id.til_alias
                            val aliasLayout = ViewBindingLookup.findChildViewById(view, R.id.til_alias) as TextInputLayout?
                            if (aliasLayout != null) {
                                missingId = R.id.tv_route_start_name
                                val firstText = ViewBindingLookup.findChildViewById(view, R.id.tv_route_start_name) as TextView?
                                if (firstText != null) {
                                    missingId = R.id.tv_route_end_name
                                    val secondText = ViewBindingLookup.findChildViewById(view, R.id.tv_route_end_name) as TextView?
                                    if (secondText != null) {
                                        missingId = R.id.tv_route_alias_title
                                        if ((ViewBindingLookup.findChildViewById(view, R.id.tv_route_alias_title) as TextView?) != null) {
                                            missingId = R.id.tv_route_start_label
                                            if ((ViewBindingLookup.findChildViewById(view, R.id.tv_route_start_label) as TextView?) != null) {
                                                // The binding keeps the root, both Compose views,
                                                // the alias input and its layout, and the two route
                                                // name texts.
                                                _binding = UploadMetricsReporter(
                                                    view as RelativeLayout,
                                                    composeFirst,
                                                    composeSecond,
                                                    aliasInput,
                                                    aliasLayout,
                                                    firstText,
                                                    secondText,
                                                    3
                                                )
                                                // Unlike ContinueDialog, this dialog may be closed
                                                // by back or outside touches without saving.
                                                setCancelable(true)
                                                return binding.root as RelativeLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the nine lookups returns null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val input = binding.edtAlias as TextInputEditText
        val layout = binding.tilAlias as TextInputLayout

        // The flag is passed to the focus listener together with the field and its layout.
        val type = StringCaseLambda.FLAG_IGNORER

        // The layout is tinted before the listeners are added, so the first focus change starts
        // from the tinted state.
        layout.tintInputLayout()
        // The focus listener hands the focus flag to this callback (which takes it and does
        // nothing) and styles the empty field as it gains or loses focus.
        input.onFocusChangeListener = FocusListenerAdapter(input, type, layout, 3)
        // The watcher is added before the alias is filled in, so setting route.alias below also
        // goes through it.
        input.addTextChangedListener(MaskTextWatcher(null, layout, input, 1))

        // Cargar alias
        (binding.edtAlias as TextView).text = route.alias

        // The start and end names are only shown; nothing here lets the user edit them.
        val startAddress = binding.startNameText as TextView
        startAddress.text = route.startName

        val endAddress = binding.endNameText as TextView
        endAddress.text = route.endName

        (binding.composeSave as ComposeView).setContent { ButtonsComposable(this, 0)() }

        (binding.composeCancel as ComposeView).setContent { ButtonsComposable(this, 1)() }
    }
}
