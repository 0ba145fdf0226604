package com.welnevo.xmartplace.ui.screen.rfid

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
import stubs.backend.BackendStub
import writer.AppPreferences

/** The profile's RFID item: the entry point loads the user's cards and opens their list. */
@RunWith(RobolectricTestRunner::class)
class RfidCardsFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        AppPreferences.init(app).saveUser(UserM().apply { setId("u-1001"); hasLoyalty = true })
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theRfidItemListsTheUsersCards() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.seventhMenuItem)!!.performClick()
        idle()

        assertTrue(backend.requests().any { it.method == "GET" && it.path.endsWith("rfid-microservice/v1/cards") })
        assertEquals(R.id.rfidListFragment, activity.navController.currentDestination?.id)
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("04A1B2C3D4", list.getChildAt(0).findViewById<TextView>(R.id.rfid_card_number)!!.text.toString())
    }
}
