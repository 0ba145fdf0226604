/*
 * Loads the profile of user u-1001 from a local BackendStub through ProfileApiService, in the
 * app's own application class, and checks the status and the e-mail. The base URL reaches
 * AppModule through a system property that is set before each test and cleared after it.
 */
package app.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService
import com.welnevo.xmartplace.new_architecture.features.profile.data.model.ResponseProfileDTO
import kotlinx.coroutines.runBlocking
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The profile service against the backend stand-in, in the started app (XmartApp): the signed-in user's profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileApiTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(0)
        System.setProperty(AppModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Being a getter, service builds a new Retrofit on each use, after start has set the property.
     */
    private val service: ProfileApiService
        get() = AppModule.retrofit(ApplicationProvider.getApplicationContext<Application>()).create(ProfileApiService::class.java)

    @Test
    fun loadsTheUsersProfile() = runBlocking {
        // getProfile returns the DTO directly, so an error reply would throw and fail the test.
        val profile: ResponseProfileDTO = service.getProfile("u-1001")
        assertEquals("ok", profile.status)
        assertEquals("ana@example.test", profile.data.user.getEmail())
    }
}
