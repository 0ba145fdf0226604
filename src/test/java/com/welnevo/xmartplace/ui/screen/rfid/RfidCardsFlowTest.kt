package com.welnevo.xmartplace.ui.screen.rfid

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import writer.AppPreferences

/** The profile's RFID item: the entry point loads the user's cards and opens their list, which shows them. */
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
    fun theRfidItemLoadsTheCardsAndOpensTheList() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.seventhMenuItem)!!.performClick()
        idle()

        // The entry point loads the cards and moves on to the list, which loads them again for itself.
        assertEquals(2, backend.requests().count { it.method == "GET" && it.path.endsWith("rfid-microservice/v1/cards") })
        assertEquals(R.id.rfidListFragment, activity.navController.currentDestination?.id)
        // The list shows the user's one card from the backend.
        assertEquals(1, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }
}
