package com.welnevo.xmartplace.api.services

import retrofit2.Call
import retrofit2.http.GET

/** Tells the device its public IP address (payments send it), as a JSON string. */
interface IpService {
    @GET("ip")
    fun getIp(): Call<String>
}
