/*
 * Builds the profile screen. init() sets the status bar colour and bottom bar, starts the
 * animation and shows the app version. It then greets the stored user or, with no user, logs out
 * and goes to login. It fills two Compose areas and gives each menu row a click handler. Clicks
 * are routed through shared listener and handler types, told apart only by the integer passed with
 * this fragment, and trackMenuEvent sends a menu event with a fixed profile screen model.
 */
package com.welnevo.xmartplace.ui.screen.newhome

import androidx.viewbinding.ViewBinding
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.callback.RemotePresenter
import app.dialog.applyText
import app.dialog.findNavControllerOrNull
import app.dialog.hideView
import app.dialog.navigateSafe
import app.dialog.setDebouncedClickListener
import app.dialog.showView
import app.home.HiltProfileFragmentBase
import app.home.ProfileClickListener
import app.home.ProfileResultHandler
import app.nav.mbway.ComposeScreenContent
import app.ui.base.LoadingView
import app.ui.binding.ProfileBinding
import app.ui2.SessionManager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.mgm.IxleLiaViewModel
import androidx.core.content.ContextCompat
import writer.AppPreferences

class ProfileFragment : HiltProfileFragmentBase<ProfileBinding>(), LoadingView {

    private val profileViewModel: IxleLiaViewModel by viewModels()

    val presenter = RemotePresenter(this)

    val regionConfig = AppPreferences

    /**
     * Read once, when the fragment instance is created. A user saved later is not seen by init()
     * on this same instance.
     */
    val user: UserM? = regionConfig.getUserM()

    override fun getViewBinding(): ViewBinding = ProfileBinding.inflate(layoutInflater)

    override fun init() {
        requireActivity().window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.onboarding_primary_bg_color)
        (requireActivity() as MActivity).setBottomBarVisible(true)
        (requireActivity() as MActivity).setSecureScreen(false)
        binding.lottieAnimation.playAnimation()

        // The version name comes from the package manager's info for this app's own package, with
        // flags set to 0.
        binding.tvVersion.text = String.format(
            getString(R.string.seguridad_version_app),
            context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
        )

        // There are three outcomes. A named user gets a personalised greeting, a user without a
        // name gets the generic greeting, and a missing user ends the session.
        user?.let {
            it.name?.let { name ->
                applyText(
                    "$name!",
                    ProfileResultHandler(this, 0)
                )
            } ?: run {
                // With no name, the name view is hidden so the generic "hello" text stands alone.
                binding.tvNombre.hideView()
                binding.textHello.text = getString(R.string.hello)
            }

            // Points are only requested for loyalty users whose id is non-null. Others never
            // trigger the presenter call.
            if (it.hasLoyalty) {
                it.id?.let { id ->
                    presenter.getPoint(id)
                }
            }
        } ?: run {
            // Without a logged user, end the session and go back to login
            SessionManager2.getInstance().logout()
            // The order matters: the session is cleared before navigating. If no nav controller is
            // found, the logout still happens but no navigation is made.
            findNavControllerOrNull()?.navigateSafe(R.id.loginActivity)
        }

        binding.composeView.setContent {
            TermsAndConditionsBanner(
                modifier = Modifier
            )
        }
        binding.composeLogout.setContent { ComposeScreenContent(this, 3)() }

        // These integers are not in row order, so keep each row paired with its integer when
        // moving or renaming rows.
        binding.twelfthMenuItem.setOnClickListener(ProfileClickListener(this, 2))

        binding.thirteenthMenuItem.setOnClickListener(ProfileClickListener(this, 3))

        binding.secondMenuItem.setOnClickListener(ProfileClickListener(this, 4))

        binding.seventhMenuItem.setOnClickListener(ProfileClickListener(this, 5))

        binding.ninthMenuItem.setOnClickListener(ProfileClickListener(this, 6))

        binding.eighthMenuItem.setOnClickListener(ProfileClickListener(this, 7))

        binding.thirdMenuItem.setOnClickListener(ProfileClickListener(this, 8))

        binding.eleventhMenuItem.setOnClickListener(ProfileClickListener(this, 9))

        binding.fifthMenuItem.setOnClickListener(ProfileClickListener(this, 0))

        binding.sixthMenuItem.setOnClickListener(ProfileClickListener(this, 1))

        // Shown on every init, whatever the layout's default visibility.
        binding.itemInviteFriend.showView()
        binding.itemInviteFriend.setDebouncedClickListener(
            ProfileResultHandler(this, 1)
        )

        binding.fourthMenuItem.setDebouncedClickListener(
            ProfileResultHandler(this, 2)
        )

        binding.subscriptionsLayout.let {
            // Only the country code "ES" shows subscriptions. "PT", any other code or null hides
            // the section.
            if (regionConfig.getCountry() == "ES") {
                it.showView()
            } else {
                it.hideView()
            }
        }

        binding.itemSubscriptions.setDebouncedClickListener(
            ProfileResultHandler(this, 3)
        )
    }

    /**
     * Sends a "select_content" event in the "menu perfil" category, with name as its label, always
     * under the same logged-in profile screen model.
     */
    fun trackMenuEvent(name: String) {
        setupEventAnalytics(
            EventModel("select_content", "menu perfil", name),
            ScreenModel(
                userLogin = "si",
                pageName = "gow/perfil",
                pageType = "fragment",
                pageHierarchy = "perfil",
                pageLevel1 = "perfil"
            )
        )
    }
}
