package app.loyalty.di

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.presentation.ConsentNewFragment

/** The consent screen's button. */
object ConsentNavigationHelper {
    /**
     * The consent screen shown (the nav host's current screen) saves the consents as the user set them, and its
     * ConsentResultHandler goes on once they are saved; with no consent screen shown the flow ends at home through
     * [logoutAndClear].
     */
    fun navigateFromConsentScreen(navController: NavController, logoutAndClear: ((NavController) -> Unit) -> Unit) {
        val screen = (navController.context as? FragmentActivity)?.supportFragmentManager?.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment as? ConsentNewFragment
        if (screen == null) return logoutAndClear { it.navigate(R.id.home_destination) }
        screen.showLoading()
        screen.termsViewModel.saveTerms(screen.adapter.consents.associate { it.id to it.checked })
    }
}
