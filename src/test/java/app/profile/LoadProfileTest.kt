package app.profile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.flow.emitter.ProfileRepositoryHolder
import app.handler.DispatchHandler
import app.http.PromptInfoBuilder
import app.milestones.detail.ProfileDataSource
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.new_architecture.features.profile.data.ProfileApiService
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import writer.AppPreferences

/** The RFID request screen's profile load: the signed-in user's profile comes from the user service into the state. */
@RunWith(RobolectricTestRunner::class)
class LoadProfileTest {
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
    fun profileOfTheStoredUserReachesTheState() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = AppPreferences.init(app)
        preferences.saveUser(UserM().apply { setId("u-1001") })
        val service = AppModule.retrofit(app).create(ProfileApiService::class.java)
        val repository = ProfileRepositoryHolder(PromptInfoBuilder(ProfileDataSource(service, preferences), DispatchHandler(preferences)), 0)
        val viewModel = ProfileViewModel(repository, repository)

        viewModel.loadProfile()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.profileUiModel == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals("u-1001", viewModel.state.value.profileUiModel?.id)
        assertFalse(viewModel.state.value.isLoading)
    }
}
