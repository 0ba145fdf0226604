package app.profile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.profile.flow.updateUserBlock
import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService
import com.welnevo.xmartplace.new_architecture.features.profile.data.model.RequestUpdateProfileDataModel
import kotlinx.coroutines.runBlocking
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** Profile edit: the edited fields go to the user service and come back as the domain model. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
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

    @Test
    fun editedProfileIsStoredAndMapped() = runBlocking {
        val service = AppModule.retrofit(ApplicationProvider.getApplicationContext<Application>())
            .create(ProfileApiService::class.java)
        val request = RequestUpdateProfileDataModel().apply {
            setName("Maria")
            setFirstSurname("Silva")
            clearSecondSurname()
            setEmail("maria@example.test")
            setPhoneArea("+34")
            setPhoneNumber("600111222")
            clearStatus()
        }

        val updated = service.updateUserBlock("u-1001", request)

        assertEquals("u-1001", updated.id)
        assertEquals("Maria", updated.name)
        assertEquals("Silva", updated.firstSurname)
        assertEquals("+34", updated.phoneArea)
        assertEquals("600111222", updated.phoneNumber)
        assertEquals("maria@example.test", service.getProfile("u-1001").data.user.getEmail())
    }
}
