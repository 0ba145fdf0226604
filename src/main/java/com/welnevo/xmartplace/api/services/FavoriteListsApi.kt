package com.welnevo.xmartplace.api.services

import okhttp3.RequestBody
import retrofit2.Call

/**
 * The favourites lists of one microservice (stations or charge points) as the favourites screen
 * asks for them: its callbacks take any reply and read it as the list or route answer they expect.
 */
class FavoriteListsApi(
    private val list: (String, RequestBody) -> Call<*>,
    private val pathing: (String) -> Call<*>
) {
    @Suppress("UNCHECKED_CAST")
    fun listFav(userId: String, body: RequestBody): Call<Any> = list(userId, body) as Call<Any>

    @Suppress("UNCHECKED_CAST")
    fun getPathing(userId: String): Call<Any> = pathing(userId) as Call<Any>
}
