package com.welnevo.xmartplace.ui.screen.saving

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub
import writer.AppPreferences

/** The profile's "Tu ahorro" entry for a club member: the saving screen with the balances the backend gives. */
@RunWith(RobolectricTestRunner::class)
class SavingFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        AppPreferences.init(app).saveUser(UserM().apply { setId("u-1001"); hasLoyalty = true })
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theSavingScreenShowsTheUsersClubBalance() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.eighthMenuItem)!!.performClick()
        idle()
        assertEquals(R.id.savingFragment, activity.navController.currentDestination?.id)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val deadline = System.currentTimeMillis() + 20_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) idle()
        assertNotNull(backend.lastRequest("loyalty-microservice/v2/saving/u-1001"))
        // The seed's club movements add up to 70 points: 0.07 euros at the screen's 1000 points to the euro.
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(1)!!
        assertEquals(activity.getString(R.string.loyalty_club__screen_title), row.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals("0.07\u20ac", row.findViewById<TextView>(R.id.amount)!!.text.toString())
    }
}
