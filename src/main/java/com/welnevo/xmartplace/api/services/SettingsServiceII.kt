package com.welnevo.xmartplace.api.services

import com.welnevo.xmartplace.api.responsemodels.settings.ResponseSettings
import com.welnevo.xmartplace.api.responsemodels.settings.ResponseSettingsGApi
import com.welnevo.xmartplace.api.responsemodels.sessioning.ResponseSessionIng
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The settings microservice as the app's start asks it: the global configuration (the splash;
 * an app too old for the backend gets error 20046) and the Google API key (MActivity); through the
 * same client, the card form's payment session (AddIngenicoCardFragment).
 */
interface SettingsServiceII {
    @GET("settings-microservice/v1/settings/global")
    fun getConfiguracion(): Call<ResponseSettings>

    @GET("settings-microservice/v1/settings/gapi")
    fun getGApi(): Call<ResponseSettingsGApi>

    @POST("payment-microservice/ingenico/session")
    fun getSessionIn(@Body body: RequestBody): Call<ResponseSessionIng>
}
