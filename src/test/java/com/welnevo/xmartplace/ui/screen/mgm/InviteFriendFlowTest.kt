package com.welnevo.xmartplace.ui.screen.mgm

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM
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

/** A club member opens "invite a friend" from the profile: the screen shows the referral code the backend made and its balance. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendFlowTest {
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
    fun aMemberSeesTheReferralCodeAndWhatItEarned() {
        AppPreferences.saveUser(UserM().apply { setId("u-1001"); hasLoyalty = true })
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.itemInviteFriend).performClick()
        val code = activity.findViewById<TextView>(R.id.tvMgmText)
        val deadline = System.currentTimeMillis() + 20_000
        while ((code == null || code.text.isEmpty()) && System.currentTimeMillis() < deadline) idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.inviteFriendFragment, host.navController.currentDestination?.id)
        assertTrue(backend.requests().any { it.path.endsWith("partner-microservice/v1/mgm/referent/u-1001") })
        val shown = activity.requireViewById<TextView>(R.id.tvMgmText).text.toString()
        assertTrue(shown, shown.startsWith("MGM-"))
        assertTrue(activity.requireViewById<TextView>(R.id.tvAmount).text.toString().endsWith("€"))
        val screen = host.childFragmentManager.primaryNavigationFragment as InviteFriendFragment
        assertEquals(activity.getString(R.string.mgm__invite_friend_title), screen.binding.toolbar.tvTitle.text.toString())
    }
}
