/*
 * Builds the view model factory MActivity uses, from the class names that the activity component
 * lists. It asks the factory for every listed view model and checks that each comes back with its
 * exact class. Then it drives the refuel view model's station load against the backend stub,
 * idling the main looper until the state fills in.
 */
package app.di

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import builders.ViewModelComponentBuilder
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import modules.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/**
 * The view model factory (as MActivity asks for it) creates each view model it names, and the
 * refuel screen's view model it creates reaches the station's detail through its injected use case.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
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
    fun theFactoryCreatesEachNamedViewModelAndTheRefuelScreensLoadsItsStation() {
        val component = (RuntimeEnvironment.getApplication() as XmartApp).generatedComponent() as SingletonComponent
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val retained = component.retainedComponentBuilder().build() as ActivityRetainedComponent
        val names = retained.activityComponentBuilder().activity(activity).build() as ViewModelNames
        // asSubclass throws at once if any listed name is not a ViewModel, before the factory is
        // built.
        val classes = names.viewModelClassNames().map { Class.forName(it).asSubclass(ViewModel::class.java) }
        val factory = HiltViewModelFactory(classes.associateWith { true }, activity.defaultViewModelProviderFactory, ViewModelComponentBuilder(3, names.activityRetainedComponent, names.singletonComponent))
        // Each class is its own key, so every listed view model lives side by side in the
        // activity's store.
        classes.forEach { assertEquals(it, ViewModelProvider(activity, factory)[it].javaClass) }

        val refuel = ViewModelProvider(activity, factory)[EvteRoViewModel::class.java]
        refuel.loadStationData("ST-001")
        // At most 50 rounds with 100 ms sleeps, about 5 seconds. Idling runs work posted to the
        // main looper, and the sleep gives the background call to the stub time to answer.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (refuel.state.value.stationDetail != null) break
            Thread.sleep(100)
        }
        // The request is checked first, so a failure shows whether the call never went out or its
        // answer never reached the state.
        assertNotNull(backend.lastRequest("station-microservice/v2/stations/ST-001"))
        assertNotNull(refuel.state.value.stationDetail)
    }
}
