/*
 * Starts a backend stub for each test and points AppModule at it through a system property. It
 * then takes objects out of the app's generated component the way the app does. One is the pay
 * methods repository, unwrapped down to its Retrofit service. The other is the main activity's
 * view model, reached through the retained, activity and view model components.
 */
package app.di

import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.http.ApiCallback
import builders.ViewModelComponentBuilder
import com.welnevo.xmartplace.new_architecture.features.home.MActivityViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.runBlocking
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/**
 * The app's own component (XmartApp builds it) hands out the pay methods repository, whose service
 * reaches the backend, and the main activity's view model, through the components below it.
 */
@RunWith(RobolectricTestRunner::class)
class SingletonComponentTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(0)
        // Set before the component is asked for anything, so the services it builds use the stub's
        // address; it is cleared in stop so it does not carry over to later tests.
        System.setProperty(AppModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun payMethodsRepositoryReachesTheUsersPayMethods() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as XmartApp).generatedComponent() as SingletonComponent
        val repository = SingletonComponent.payMethodsRepository(component)
        // Unwraps repository to ApiCallback to service; either cast throws if that wrapping
        // changes.
        val service = (repository.target as ApiCallback).target as PayMethodsApiService
        // One service per component: a second repository wraps the same one.
        assertSame(service, (SingletonComponent.payMethodsRepository(component).target as ApiCallback).target)
        // The user id and the flag go into the path in that order, which gives the
        // /transaction-microservice/pay_method/user/u-1001/true path asserted below.
        val response = service.getPayMethods("u-1001", true) as ResponseGetPayMethods
        assertEquals("ok", response.response)
        assertTrue(response.data.payMethod.isNotEmpty())
        assertEquals("/transaction-microservice/pay_method/user/u-1001/true", backend.lastRequest("pay_method/user").path)
    }

    @Test
    fun theMainActivityGetsItsViewModelThroughTheComponents() {
        val component = (RuntimeEnvironment.getApplication() as XmartApp).generatedComponent() as SingletonComponent
        // setup() takes the activity through create, start and resume, so it can own the view
        // models below.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Walks the components in order: the retained component comes from the singleton one, then
        // comes an activity component bound to this activity, read as ViewModelNames.
        val retained = component.retainedComponentBuilder().build() as ActivityRetainedComponent
        val names = retained.activityComponentBuilder().activity(activity).build() as ViewModelNames
        // As MActivity asks: the keys by class, and the builder of the view model component.
        val keys = names.viewModelClassNames().associate { Class.forName(it) as Class<*> to true }
        // Each listed class maps to true in the keys; the activity's default factory is passed in
        // as the fallback.
        val factory = HiltViewModelFactory(keys, activity.defaultViewModelProviderFactory, ViewModelComponentBuilder(3, names.activityRetainedComponent, names.singletonComponent))
        val viewModel = ViewModelProvider(activity, factory)[MActivityViewModel::class.java]
        // A second lookup on the same activity returns the stored instance, so the factory creates
        // the view model only once.
        assertSame(viewModel, ViewModelProvider(activity, factory)[MActivityViewModel::class.java])
        // The view model's deep link data already holds an entry whose path is club by the time it
        // is read.
        assertEquals("club", viewModel.deepLinkData.value?.first()?.path)
    }
}
