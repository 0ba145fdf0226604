/*
 * Shows the biometric registration info screen, with two buttons that both lead to the home
 * screen. Setup hides the bottom bar, blocks back navigation, sets the header title and stores
 * false under a preference key. It also wires the profile view model's state and events to this
 * fragment. Error events from the view model are turned into coded errors for showErrorCodes.
 */
package com.welnevo.xmartplace.ui.screen.biometriainfo

import androidx.viewbinding.ViewBinding

import androidx.navigation.fragment.NavHostFragment

import app.intro.actions.IntroBaseFragment
import app.biometric.info.BiometricInfoToHomeAction as ActionBiometriaInfoFragmentToHomeFragment
import biometric.PermitButton
import app.ui.binding.FragmentBiometriaInfoBinding
import app.dialog.makeInvisible
import app.profile.ShowError
import app.network.observeEvents
import app.network.observeState

import writer.AppPreferences

import errors.NetworkError
import errors.ParseError
import errors.ServerError
import errors.UnknownError

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileEvent
import app.profile.ProfileState
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel
import com.welnevo.xmartplace.ui.screen.MActivity

class BiometriaInfoFragment :
    IntroBaseFragment<FragmentBiometriaInfoBinding>() {
    private val preferences = AppPreferences

    /**
     * Read once from the shared AppPreferences object, when the fragment is constructed.
     */
    val user: UserM = preferences.user
    private val viewModel: ProfileViewModel by viewModels()

    override fun getViewBinding(): ViewBinding = FragmentBiometriaInfoBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)

        // Registered with viewLifecycleOwner, so the callback is removed when the fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed so this screen can't be left with the back button
            }
        })

        // Compose content inside the bound view. The main button only navigates home.
        binding.mainButtonView.setContent {
            PermitButton(
                padding = PaddingValues(
                    start = 125.dp,
                    top = 10.dp,
                    end = 125.dp,
                    bottom = 10.dp
                )
            ) {
                navigateToHome()
            }
        }

        binding.secondaryButtonView.setContent {
            PermitButton(
                padding = PaddingValues(
                    start = 125.dp,
                    top = 10.dp,
                    end = 125.dp,
                    bottom = 10.dp
                )
            ) {
                // The secondary button also writes false to the same preference key before going
                // home.
                preferences.setValue(
                    "enoylnoairtemoibwohs",
                    value = false
                )
                navigateToHome()
            }
        }

        // State changes go to onStateChanged and one-off events go to onEventFired.
        observeState(viewModel, ::onStateChanged)
        observeEvents(viewModel, ::onEventFired)

        binding.include.btnActionClose.makeInvisible()
        binding.include.txtTitle.text =  getString(R.string.registro_biometrico)


        // Runs on every init, so the key is already false when the screen appears, whichever
        // button is tapped later.
        preferences.setValue(key = "enoylnoairtemoibwohs", value = false)
    }

    /**
     * Uses the generated action to home from this fragment's nav controller.
     */
    fun navigateToHome() = NavHostFragment.findNavController(this).navigate(ActionBiometriaInfoFragmentToHomeFragment())

    private fun onStateChanged(state: ProfileState) {
    }

    fun onEventFired(event: ProfileEvent) {
        // Callback handed to every showErrorCodes call below. Its body does nothing.
        val errorAnalytics = {}
        when {
            // Only ShowError events are handled. Any other event, and any error type outside the
            // four checked, shows nothing.
            event is ShowError -> {
                val responseError = event.error
                when {
                    // Network failures carry no server code, so the fixed code 80001 with empty
                    // texts is shown. UnknownError gets the same.
                    responseError is NetworkError -> {
                        showErrorCodes(
                            Error(
                                "80001",
                                "",
                                ""
                            ),
                            errorAnalytics
                        )
                    }
                    // Parse errors keep their own code with an empty message.
                    responseError is ParseError -> {
                        showErrorCodes(
                            Error(
                                responseError.code,
                                ""
                            ),
                            errorAnalytics
                        )
                    }

                    // Server errors pass both the nested code value and the server's error text.
                    responseError is ServerError -> {
                        showErrorCodes(
                            Error(
                                responseError.code.code,
                                responseError.error
                            ),
                            errorAnalytics
                        )
                    }
                    responseError is UnknownError -> {
                        showErrorCodes(
                            Error(
                                "80001",
                                "",
                                ""
                            ),
                            errorAnalytics
                        )
                    }
                }
            }
        }
    }
}
