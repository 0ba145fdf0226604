/*
 * Routes a system back press to behaviour specific to each screen. Each constructor stores an
 * action code and a target, and handleOnBackPressed casts the target to the type that code
 * expects, then pops, navigates, finishes the activity or delegates. Codes 0 to 19 each have a
 * branch, and any other code, including 20, reaches the else branch. The enabled state is fixed at
 * construction: every code but 7 starts enabled, and the Function1 constructor takes the state
 * from its caller.
 */
package app.card.options

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import app.addcard.DialogDismissCallback
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardRecipientFragment
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingErrorFragment
import com.welnevo.xmartplace.ui.screen.webautoricecard.WebAutoriceCardFragment
import com.welnevo.xmartplace.ui.screen.valoracion.ValoracionFragment
import com.welnevo.xmartplace.ui.screen.valoracion.ChargeAssessmentFragment
import app.ui.binding.ChargeAssessmentBinding
import androidx.compose.runtime.State
import app.ui.binding.AddIngenicoCardBinding
import app.dialog2.ButtonDialogFragment
import kotlin.jvm.functions.Function1
import app.dispatch.ExitConfirmListener
import androidx.navigation.NavController
import app.ui2.NavigationHelper
import app.dialog.findNavControllerOrNull
import app.ui.base.navigateBack
import app.dialog.removeSpaces
import com.welnevo.xmartplace.ui.screen.collaborator.ClubCarrefourFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidListFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidStatusInformationFragment
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.biometriainfo.BiometriaInfoFragment
import com.welnevo.xmartplace.ui.screen.detallepunto.DetallePuntoFragment
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment
import com.welnevo.xmartplace.ui.screen.mgm.InviteFriendFragment

class FragmentBackCallback : OnBackPressedCallback {

    /**
     * Selects the branch in handleOnBackPressed and never changes after construction.
     */
    val action: Int
    /**
     * Untyped, because each branch casts it to the type its code expects; a target that does not
     * match its code fails with ClassCastException on the first press.
     */
    val target: Any

    /**
     * A screen's callback (every action but 7, the fragment manager's own, which its manager
     * enables) takes back presses as soon as it is registered.
     */
    constructor(target: Any, action: Int) : super(action != 7) {
        this.action = action
        this.target = target
    }

    /** HomeFragment's callback: its kind has no branch of its own, so it takes the else branch. */
    constructor(target: Any) : this(target, 20)

    /**
     * Wraps a plain function as action 10; the caller chooses whether it starts enabled.
     */
    constructor(target: Function1<*, *>, enabled: Boolean) : super(enabled) {
        this.action = 10
        this.target = target
    }

    /**
     * The dispatcher calls this only while the callback is enabled, so a branch that does nothing
     * still consumes the press.
     */
    override fun handleOnBackPressed() {
        when (action) {
            0 -> {
                (target as OpcionesTarjetaFragment).backPressedHandler.invoke()
            }

            1 -> {
                NavigationHelper.findNavController(target as SavingErrorFragment).navigate(R.id.action_savingErrorFragment_to_savingPlaces, null, null)
            }

            // Name and document are tested as typed; phone, email and card number go through
            // removeSpaces before the emptiness test.
            2 -> {
                val addIngenicoCardFragment = target as AddIngenicoCardFragment
                val name = (addIngenicoCardFragment.binding as AddIngenicoCardBinding).nameInput.text.toString()
                val idDocument = (addIngenicoCardFragment.binding as AddIngenicoCardBinding).documentInput.text.toString()
                val tlfNumber = removeSpaces((addIngenicoCardFragment.binding as AddIngenicoCardBinding).phoneInput.text.toString())
                val email = removeSpaces((addIngenicoCardFragment.binding as AddIngenicoCardBinding).emailInput.text.toString())
                val creditCard = removeSpaces((addIngenicoCardFragment.binding as AddIngenicoCardBinding).cardInput.text.toString())
                // Ask for confirmation before leaving when any field has been filled in
                if (name.isNotEmpty() || idDocument.isNotEmpty() || tlfNumber.isNotEmpty() || email.isNotEmpty() || creditCard.isNotEmpty()) {
                    val mDialogFragment = ButtonDialogFragment(false)
                    mDialogFragment.titleText = addIngenicoCardFragment.getString(R.string.add_card_exit_title)
                    mDialogFragment.subtitleText = addIngenicoCardFragment.getString(R.string.add_card_exit_subtitle)
                    val cancelText = addIngenicoCardFragment.getString(R.string.btn_cancel)
                    // Cancel dismisses the dialog through DialogDismissCallback code 0, and the
                    // exit button uses ExitConfirmListener code 10, which is given both the
                    // fragment and the dialog.
                    mDialogFragment.secondaryButton = Pair(cancelText, DialogDismissCallback(mDialogFragment, 0))
                    val exitText = addIngenicoCardFragment.getString(R.string.add_card_exit_title)
                    mDialogFragment.primaryButton = Pair(exitText, ExitConfirmListener(10, addIngenicoCardFragment, mDialogFragment))
                    // The dialog is shown on the parent fragment manager, so it is not tied to the
                    // form fragment's child manager.
                    mDialogFragment.show(addIngenicoCardFragment.parentFragmentManager, null)
                } else {
                    // With every field empty the screen pops at once; if no NavController is
                    // found, the press is consumed and nothing happens.
                    val parentFragment = addIngenicoCardFragment.findNavControllerOrNull()
                    parentFragment?.popBackStack()
                }
            }

            // Replays the press as a click on the screen's own back button, so system back and the
            // on-screen button share one handler.
            4 -> {
                (((target as ChargeAssessmentFragment).binding) as ChargeAssessmentBinding).backButton.performClick()
            }

            5 -> {
                (target as ValoracionFragment).navigateBack()
            }

            6 -> {
                NavigationHelper.findNavController(target as WebAutoriceCardFragment).popBackStack()
            }

            7 -> {
                // Runs pending transactions, then pops the fragment back stack or hands the event on
                val fragmentManager = target as FragmentManager
                // Pending transactions are flushed first, so the pop acts on a back stack that
                // already includes any queued changes.
                fragmentManager.executePendingTransactions()
                // When this callback is disabled, the event goes on to the next handler and does
                // not pop here.
                if (isEnabled) {
                    fragmentManager.popBackStackImmediate()
                }
            }

            10 -> {
                // The unchecked cast lets this callback object be passed in, so the wrapped
                // function receives the OnBackPressedCallback itself.
                val callback = target as Function1<Any, Any>
                callback.invoke(this)
            }

            // Steps back through the screen's modes: camera goes to scan, scan goes to info, and
            // only from info does the press leave the screen. A mode matching none of the three
            // consumes the press with no effect.
            8 -> {
                val clubCarrefourFragment = target as ClubCarrefourFragment
                val currentDestination = clubCarrefourFragment.mode
                if (currentDestination == clubCarrefourFragment.modeInfo) {
                    NavigationHelper.findNavController(clubCarrefourFragment).popBackStack()
                } else if (currentDestination == clubCarrefourFragment.modeScan) {
                    clubCarrefourFragment.updateScreen(clubCarrefourFragment.modeInfo)
                } else if (currentDestination == clubCarrefourFragment.modeCamera) {
                    clubCarrefourFragment.updateScreen(clubCarrefourFragment.modeScan)
                }
            }
            12 -> {
                val refuelStationFragment = target as RefuelStationFragment
                // While loading is true, the press is consumed and the screen stays open.
                if (!refuelStationFragment.loading) {
                    NavigationHelper.findNavController(refuelStationFragment).popBackStack()
                }
            }

            3 -> {
                (target as BiometriaInfoFragment).navigateBack()
            }

            9 -> {
                (target as InviteFriendFragment).navigateBack()
            }

            11 -> {
                NavigationHelper.findNavController(target as DetallePuntoFragment).popBackStack()
            }

            13 -> {
                val rfidListFragment = target as RfidListFragment
                // actionRfidListFragmentToProfileFragment: the id selects the route.
                NavigationHelper.findNavController(rfidListFragment).navigate(R.id.action_rfidListFragment_to_profileFragment)
            }

            // Finishes the hosting activity instead of popping. requireActivity throws if the
            // fragment is detached, and the cast requires the host to be MActivity.
            15 -> {
                val rfidStatusInformationFragment = target as RfidStatusInformationFragment
                val mActivity = rfidStatusInformationFragment.requireActivity()
                (mActivity as MActivity).finish()
            }

            16 -> {
                val welcomeRfidFragment = target as WelcomeRfidFragment
                // actionWelcomeRfidFragmentToProfileFragment
                NavigationHelper.findNavController(welcomeRfidFragment).navigate(R.id.action_welcomeRfidFragment_to_profileFragment)
            }

            // Same as action 15, for the intro screen.
            17 -> {
                val introFragment = target as IntroFragment
                val mActivity = introFragment.requireActivity()
                (mActivity as MActivity).finish()
            }

            14 -> {
                (target as RfidRequestCardRecipientFragment).navigateBack()
            }

            // Reads the State's current value at press time, so the lambda stored most recently
            // runs, not one captured at construction.
            18 -> {
                (target as State<() -> Unit>).value.invoke()
            }

            // Pops directly on the given NavController, with no fragment lookup.
            19 -> {
                (target as NavController).popBackStack()
            }

            else -> {
                (target as HomeFragment).requireActivity().finish()
            }
        }
    }
}
