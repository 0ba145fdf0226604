package com.welnevo.xmartplace.ui.screen.mediospago

import android.view.View
import androidx.navigation.NavDirections
import app.nav.mbway.AddMBWayToVerifyMBWayArgs
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.cards.mbway.Request
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.ResponseAddMbway
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import kotlinx.coroutines.runBlocking
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub
import writer.AppPreferences

/**
 * The MB WAY verification screen waits on the app's status socket (socket_url, the stand-in's on
 * 8090): while the mandate is unapproved it stays; once the MB WAY app approves it (the billing
 * hook) the transaction's status reaches the screen, which goes back to the payment methods.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyMbwayFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        backend.startSocket(8090)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun anMbwayMethodIsVerifiedOnceItsMandateIsApproved() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        AppPreferences.instance.user = UserM().apply { setId("u-1001") }
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity.window.decorView, "Perfil")
        activity.requireViewById<View>(R.id.secondMenuItem).performClick()
        idle()
        // The add screen's request (AddMbwayMethodJob) and the arguments its action hands on.
        val request = Request().apply { phoneNumber = "351#912345678"; setIsMandate(true) }
        val added = runBlocking {
            AppModule.retrofit(activity).create(PayMethodsApiService::class.java)
                .addMbway(BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))) as ResponseAddMbway
        }
        val action = AddMBWayToVerifyMBWayArgs(added.data.transaction.id, added.data.notification_time!!, "912345678")
        activity.navController.navigate(R.id.verifyMBWayFragment, (action as NavDirections).arguments)
        idle()
        assertEquals(R.id.verifyMBWayFragment, activity.navController.currentDestination?.id)

        backend.approvePayments(true)
        repeat(10) { if (activity.navController.currentDestination?.id == R.id.verifyMBWayFragment) idle() }
        assertEquals(R.id.paymentMethodsFragment, activity.navController.currentDestination?.id)
    }
}
