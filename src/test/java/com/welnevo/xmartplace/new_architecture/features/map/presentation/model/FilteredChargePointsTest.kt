/*
 * Fetches charge points from the BackendStub through the app's own OkHttp client and wraps them,
 * with the filter used, in a ChargePointsFilteredUiModel. It then sends that model through a
 * Bundle written to and read back from a Parcel, as happens between screens. Ids, order,
 * coordinates and the filter are then compared on the copy.
 */
package com.welnevo.xmartplace.new_architecture.features.map.presentation.model

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import modules.AppModule
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The charge points the filter screen found, handed to the map screen in a bundle. */
@RunWith(RobolectricTestRunner::class)
class FilteredChargePointsTest {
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

    /** The backend's charge points (their coordinates included) must arrive whole, in order, with the filter used. */
    @Test
    fun filteredChargePointsReachTheMapThroughTheParcel() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val url = AppModule.baseUrl(context) + "chargepoint-microservice/v2/chargepoints?lat=38.76&lon=-9.14&rad=500"
        // A blocking call; body!! fails the test if the response has no body.
        val body = AppModule.okHttpClient(context).newCall(Request.Builder().url(url).build()).execute().body!!.string()
        // The points sit under data.charge_points, and each element is parsed with a plain Gson.
        val found = JsonParser.parseString(body).asJsonObject.getAsJsonObject("data").getAsJsonArray("charge_points")
            .map { Gson().fromJson(it, StationRechargePointM::class.java) }
        val filter = ChargePointFilterUiModel(38.76, -9.14, 500, emptyList(), emptyList())

        val bundle = Bundle().apply { putParcelable("filteredChargePoints", ChargePointsFilteredUiModel(found, filter)) }
        val parcel = Parcel.obtain()
        parcel.writeBundle(bundle)
        // The parcel is rewound first; otherwise readBundle would start at the end of what was
        // written.
        parcel.setDataPosition(0)
        // The model's class loader is passed so the Parcelable class can be found when
        // unparceling.
        val received = parcel.readBundle(ChargePointsFilteredUiModel::class.java.classLoader)!!
        parcel.recycle()
        @Suppress("DEPRECATION")
        val model = received.getParcelable<ChargePointsFilteredUiModel>("filteredChargePoints")!!

        assertEquals(listOf("CP-100", "CP-200"), model.chargePoints.map { it.stationID })
        // The first point's latitude (38.761) is compared with a 1e-9 tolerance, as doubles need.
        assertEquals(38.761, model.chargePoints[0].getLatLng()!!.latitude, 1e-9)
        // Coordinates are computed by getLatLng() on both sides, so the copy must carry every
        // field they come from.
        assertEquals(found.map { it.getLatLng() }, model.chargePoints.map { it.getLatLng() })
        // The filter must come back equal to the original under equals.
        assertEquals(filter, model.chargePointFilter)
    }
}
