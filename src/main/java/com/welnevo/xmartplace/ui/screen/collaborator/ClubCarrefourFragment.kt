/*
 * Walks a user through adding a club card code in three steps: an info layout, a manual code field
 * and a camera scanner. The current step is kept in mode and changes only through updateScreen.
 * The confirm button checks the typed code and hands it to RemotePresenter for enrollment.
 * Failures from that request come back through handleError, which either marks the field or
 * navigates to a result page. A camera step creates a new CaptureManager and launches the scanner,
 * whose result returns the user to the manual field.
 */
package com.welnevo.xmartplace.ui.screen.collaborator

import app.card.options.FragmentBackCallback
import app.callback.RemotePresenter
import carrefour.CarrefourEnrollView
import app.ui.binding.ConstraintIncludeBinding
import app.fragment.MultiFieldWatcher
import app.dialog.showView
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.buildConnectorText
import app.ui.base.AnalyticsHelper
import app.ui.base.AnalyticsNoOpAction
import app.ui2.ButtonComposables
import ui.carrefour.ClubCarrefourModeAction
import ui.carrefour.NoOpCallback
import androidx.viewbinding.ViewBinding
import writer.AppPreferences
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.ui.screen.MActivity
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.ScanOptions
import androidx.activity.result.ActivityResultLauncher
import com.journeyapps.barcodescanner.ScanContract
import androidx.navigation.fragment.findNavController
import android.widget.Toast

/**
 * Fragment with three stacked layouts (info, manual code entry, camera scan); only the one
 * matching the current mode is shown: the buttons step forward with updateScreen, back steps
 * back (FragmentBackCallback kind 8), and ClubCarrefourModeAction opens the result pages.
 */
class ClubCarrefourFragment : AnalyticsHelper<ConstraintIncludeBinding>(), CarrefourEnrollView {

    /**
     * Registered in init before updateScreen is first called; the camera branch of updateScreen
     * launches it, so it must be set before any camera step.
     */
    lateinit var barcodeLauncher: ActivityResultLauncher<ScanOptions>
    /**
     * Null until the first camera step; each later camera step pauses and destroys the previous
     * instance before replacing it.
     */
    var captureManager: CaptureManager? = null

    val modeInfo = 1
    val modeScan = 2
    val modeCamera = 3
    /**
     * Starts at modeInfo. Because init ends with updateScreen(mode), a rebuilt view reopens
     * whichever step was last stored here, which relaunches the scanner if that step was
     * modeCamera.
     */
    var mode = 1
    val stateHelper = RemotePresenter(this)
    /**
     * Replaced in init; onResume runs it once when the carrefourretry preference is set.
     */
    var retryAction: () -> Unit = NoOpCallback.FIRST

    override fun getViewBinding(): ViewBinding {
        return ConstraintIncludeBinding.inflate(layoutInflater)
    }

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this, 8))
        binding.lyClubcarrefourScan.composeView.showView()
        val barcodeView = binding.lyClubcarrefourScanCamera.scannerView

        // Registered here, before the updateScreen(mode) call at the end of init, which may launch
        // it.
        barcodeLauncher = registerForActivityResult(ScanContract()) { result ->
            // The camera mode hid every layout: back from the scanner, the number entry shows again.
            updateScreen(modeScan)
            // Null contents means no code. With no original intent a cancelled toast is shown,
            // with the missing-permission extra a permission toast is shown, and otherwise nothing
            // is shown.
            if (result.contents == null) {
                val originalIntent = result.originalIntent
                if (originalIntent == null) {
                    Toast.makeText(context, getString(R.string.cancelled), Toast.LENGTH_LONG).show()
                } else if (originalIntent.hasExtra(Intents.Scan.MISSING_CAMERA_PERMISSION)) {
                    Toast.makeText(context, getString(R.string.cameraperm), Toast.LENGTH_LONG).show()
                }
            } else {
                // The cleaned value only fills the field; enrollment still waits for the confirm
                // button.
                binding.lyClubcarrefourScan.textField.setText(result.contents.replace("ï¿½", "").trim())
            }
        }

        // Screen 1
        binding.lyClubcarrefourInfo.bar.titleView.setText(getString(R.string.addciklub))
        binding.lyClubcarrefourInfo.bar.btnActionClose.makeInvisible()
        binding.lyClubcarrefourInfo.descriptionView.text = buildConnectorText(
            requireContext(),
            getText(R.string.carrefourtex1).toString(),
            getText(R.string.carrefourtex2).toString()
        )
        binding.lyClubcarrefourInfo.composeView.setContent {
            ButtonComposables.PrimaryButton(
                label = getString(R.string.confirm),
                onClick = { updateScreen(modeScan) }
            )
        }

        // Screen 2
        binding.lyClubcarrefourScan.footerView.setContent {
            ButtonComposables.PrimaryButton(
                label = getString(R.string.confirm),
                onClick = {
                    if (!ValidationUtils.validateClubCiklub(binding.lyClubcarrefourScan.textField.text)) {
                        // An invalid code stops here with an error on the field;
                        // updateScreen(modeScan) later clears it by disabling the error.
                        binding.lyClubcarrefourScan.textLayout.error = getString(R.string.carrefouramount)
                    } else {
                        // The accent-stripped text goes to the enrollment request, and its
                        // failures are expected back in handleError.
                        stateHelper.remoteStateCollabEnroll(FormattingUtils.removeAccent(binding.lyClubcarrefourScan.textField.text))
                    }
                }
            )
        }

        binding.lyClubcarrefourScan.textField.addTextChangedListener(MultiFieldWatcher(this, 2))
        binding.lyClubcarrefourScan.composeView.setContent {
            ButtonComposables.PrimaryButton(
                label = getString(R.string.scancode),
                onClick = { updateScreen(modeCamera) }
            )
        }

        // Set after the buttons are built, so a pending retry seen in onResume navigates with
        // modeCamera (3).
        retryAction = { navigateToMode(modeCamera) }
        updateScreen(mode)
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only the camera step resumes the scanner, while onPause pauses it in every mode.
        if (mode == modeCamera) captureManager?.onResume()
        if (AppPreferences.instance.preferences.getBoolean("carrefourretry", false)) {
            retryAction.invoke()
        }
        // Cleared on every resume, so one set flag triggers the retry at most once.
        AppPreferences.instance.put("carrefourretry", false)
    }

    fun navigateToMode(mode: Int) {
        // The mode constants are reused here as the action's argument, not as a layout to show.
        findNavController().navigate(ClubCarrefourModeAction(mode))
    }

    fun handleError(errorV2: ErrorResponseV2) {
        when(errorV2.code){
            "3342202" -> {
                // An empty or null error list gives an empty subcode, and a first error without a
                // subcode gives null. Both fall to the else branch, for example errors = [] gives
                // subcode "", which calls navigateToMode(2).
                val subcode = if (!errorV2.errors.isNullOrEmpty()) errorV2.errors?.firstOrNull()?.subcode else ""
                when (subcode) {
                    "4" -> binding.lyClubcarrefourScan.textLayout.error = getString(R.string.carrefourlimit)
                    "3" -> navigateToMode(modeCamera)
                    else -> navigateToMode(modeScan)
                }
            }
            "3342201" -> {
                binding.lyClubcarrefourScan.textLayout.error = getString(R.string.carrefourcodeusedtex)
            }
            // A missing code shows a generic error with an empty message instead of navigating.
            null -> {
                showError("", AnalyticsNoOpAction.UNIT_ZERO)
            }
            else -> {
                // Any other code, like an unknown subcode above, navigates with modeScan.
                navigateToMode(modeScan)
            }
        }
    }

    fun updateScreen(mode: Int) {

        // Each branch stores the new mode before switching layouts; a value outside 1-3 changes
        // nothing.
        if (mode == modeInfo) {

            this.mode = modeInfo
            binding.lyClubcarrefourInfo.root.showView()
            binding.lyClubcarrefourScan.root.hideView()
            binding.lyClubcarrefourScanCamera.root.hideView()
        } else if (mode == modeScan) {
            this.mode = modeScan
            binding.lyClubcarrefourInfo.root.hideView()
            binding.lyClubcarrefourScan.root.showView()
            binding.lyClubcarrefourScanCamera.root.hideView()

            // Clears any error left on the field by validation or handleError whenever the manual
            // step reappears.
            binding.lyClubcarrefourScan.textLayout.isErrorEnabled = false
            binding.lyClubcarrefourScan.bar.titleView.text = getString(R.string.addciklub)
        } else if (mode == modeCamera) {
            this.mode = modeCamera
            binding.lyClubcarrefourInfo.root.hideView()
            binding.lyClubcarrefourScan.root.hideView()
            // All three layouts are hidden because the scanner runs in its own activity; the
            // result callback brings back the manual layout.
            binding.lyClubcarrefourScanCamera.root.hideView()

            // Releases the previous manager first, so only one stays alive across repeated camera
            // steps.
            captureManager?.onPause()
            captureManager?.onDestroy()
            val manager = CaptureManager(requireActivity(), binding.lyClubcarrefourScanCamera.scannerView)
            captureManager = manager
            manager.initializeFromIntent(null, null)
            manager.decode()

            // Disables the beep and routes the scan to CaptureActivity.
            val options = ScanOptions().apply {
                addExtra("BEEP_ENABLED", false)
                setCaptureActivity(CaptureActivity::class.java)
            }
            barcodeLauncher.launch(options)
        }
    }
}
