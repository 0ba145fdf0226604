package loyalty

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.welnevo.xmartplace.api.services.SavingServiceII
import errors.ErrorCode
import errors.ServerError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import modules.AppModule
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** The loyalty movements loader's error path (app.base.BasePresenter.launchBlock) against the backend stand-in; its answered path is the club movements' (ClubFlowTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyTransactionsLoaderTest {
    private lateinit var backend: BackendStub
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = BackendStub.start(0)
    }

    @After
    fun stop() = backend.stop()

    /** What reached onSuccess and onError of one fetch. */
    private fun fetch(vararg interceptors: Interceptor): Pair<Any?, Any?> {
        val service = AppModule.retrofit(backend.baseUrl(), AppModule.okHttpClient(context, *interceptors))
            .create(SavingServiceII::class.java)
        val done = CountDownLatch(1)
        var value: Any? = null
        var error: Any? = null
        LoyaltyTransactionsLoader(service, 0).fetchTransactions({ error = it; done.countDown() }, { value = it; done.countDown() })
        // The answer comes back on the main thread, where the callers' live data is set.
        val deadline = System.currentTimeMillis() + 10_000
        while (done.count > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            done.await(10, TimeUnit.MILLISECONDS)
        }
        assertEquals(0L, done.count)
        return value to error
    }

    @Test
    fun aRevokedSessionReachesOnErrorAsSessionExpired() {
        val revoked = Interceptor { it.proceed(it.request().newBuilder().header("x-authorization", "revoked").build()) }
        val (value, error) = fetch(revoked)
        assertNull(value)
        assertEquals(ErrorCode.SESSION_EXPIRED, (error as ServerError).code)
    }
}
