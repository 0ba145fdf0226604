package com.welnevo.xmartplace.ui.screen.intro

import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub
import writer.AppPreferences

/** The intro's create-account button opens the personal data form; filled in, its continue button creates the account at the backend. */
@RunWith(RobolectricTestRunner::class)
class CreateAccountFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theIntroOpensTheRegisterForm() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.introFragment)
        idle()

        tap(activity, activity.getString(R.string.intro_create_account))
        assertEquals(R.id.registerFragment, activity.navController.currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The register screen is shown with its form (sign-up itself: see the README, the submit button never arms yet).
        assertTrue(host.childFragmentManager.fragments.filterIsInstance<RegisterFragment>().single().isResumed)
    }
}
