/*
 * Starts a charge through EvteRoApiService and follows it on a Socket.IO connection to a local
 * BackendStub. Before connects the socket with the EVSE id as token and waits up to 10 seconds for
 * the connection. It registers one handler per status event. Each handler parses the payload with
 * Gson and queues the event name, the parsed model and the raw JSON. The test reads the queue in
 * order with next(), and each getActiveSession call moves the charge on one step.
 */
package app.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.welnevo.xmartplace.api.models.evse.EvseStartTranM
import com.welnevo.xmartplace.api.requestmodels.cards.PayMethod
import com.welnevo.xmartplace.api.requestmodels.remote.StartRemoteRequest
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.settings.data.SettingsApiService
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService
import io.socket.client.IO
import io.socket.client.Socket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/**
 * A charge started through the app's station service moves through its states on the backend
 * stand-in, and each state reaches a status socket opened as XmartApp.connectSocket opens it (the
 * charger's id as token), in the form the app's socket models read.
 */
@RunWith(RobolectricTestRunner::class)
class StatusSocketTest {
    private lateinit var backend: BackendStub
    private lateinit var socket: Socket
    /**
     * Socket handlers add to this queue from their own threads while the test thread polls it,
     * hence a blocking thread-safe queue.
     */
    private val events = LinkedBlockingQueue<Triple<String, ResponseRemoteStatusData, String>>()
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = BackendStub.start(0)
        val connected = CountDownLatch(1)
        // The token in the query is the same EVSE id that the start request below uses.
        socket = IO.socket(backend.socketUrl(), IO.Options().apply { query = "token=EVSE-100-1" })
        socket.on(Socket.EVENT_CONNECT) { connected.countDown() }
        // A handler fires only for its exact event name, so these strings must match the names the
        // stub emits, spelling included.
        for (event in listOf("transation_status_reponse", "charge_evse_status_reponse", "transation_voucher_alliance")) {
            socket.on(event) { args ->
                val json = args[0].toString()
                events.add(Triple(event, Gson().fromJson(json, ResponseRemoteStatusData::class.java), json))
            }
        }
        socket.connect()
        // The test fails here if the socket does not connect within 10 seconds, before any charge
        // starts.
        assertTrue("socket connected", connected.await(10, TimeUnit.SECONDS))
    }

    @After
    fun stop() {
        socket.disconnect()
        backend.stop()
    }

    private fun <T> service(type: Class<T>): T =
        AppModule.retrofit(backend.baseUrl(), AppModule.okHttpClient(context)).create(type)

    /**
     * poll returns null after 10 seconds with no event, and the !! turns that into a
     * NullPointerException that fails the test.
     */
    private fun next(): Triple<String, ResponseRemoteStatusData, String> = events.poll(10, TimeUnit.SECONDS)!!

    @Test
    fun aStartedChargePushesItsStatesToTheSocket() = runBlocking {
        backend.approvePayments(true)
        val request = StartRemoteRequest().apply {
            evseID = EvseStartTranM().apply { setId("EVSE-100-1") }
            user.setPayMethod(PayMethod().apply { setToken("tok-card-1") })
        }
        // RequestGenerator wraps the request and BodyGenerator turns it into a request body. The
        // HTTP reply is ignored, and the results are read from the socket.
        service(EvteRoApiService::class.java).chargeStartSibs(BodyGenerator.toRequestBody(RequestGenerator(request)))

        val (startEvent, started, _) = next()
        assertEquals("transation_status_reponse", startEvent)
        assertEquals(3, started.transaction.status)
        val (evseEvent, evse, evseJson) = next()
        assertEquals("charge_evse_status_reponse", evseEvent)
        assertEquals("EVSE-100-1", evse.evse.id)
        assertTrue(evseJson, evseJson.contains("\"status\":\"CHARGING\""))

        // Reading the active sessions moves the charge on: running (still 3 as the app reads it), then
        // finished (11) with its EVSE free.
        service(SettingsApiService::class.java).getActiveSession()
        assertEquals(3, next().second.transaction.status)
        // The second event of this step is taken off the queue without being checked.
        next()
        service(SettingsApiService::class.java).getActiveSession()
        assertEquals(11, next().second.transaction.status)
        assertTrue(next().third.contains("\"status\":\"AVAILABLE\""))
    }
}
