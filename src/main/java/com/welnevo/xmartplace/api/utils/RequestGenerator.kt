package com.welnevo.xmartplace.api.utils

import com.google.gson.Gson

/**
 * A request model on its way to the wire: [json] is its JSON text (a BaseRequest envelope or the
 * bare model), which BodyGenerator turns into the HTTP body.
 */
class RequestGenerator(val request: Any?) {
    fun json(): String = Gson().toJson(request)
}
