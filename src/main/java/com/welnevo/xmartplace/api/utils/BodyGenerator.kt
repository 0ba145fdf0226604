/*
 * Every entry point delegates to toRequestBody, so all of them produce the same JSON body for a
 * given generator. @JvmStatic lets Java code call them directly on the class.
 */
package com.welnevo.xmartplace.api.utils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Turns a [RequestGenerator] into a JSON request body (the callers name this step several ways). */
object BodyGenerator {
    /**
     * Parsed once. Its utf-8 charset is the encoding toRequestBody uses for the string.
     */
    private val JSON = "application/json; charset=utf-8".toMediaType()

    /**
     * A null request serialises to the text null, since Gson writes null that way.
     */
    @JvmStatic
    fun toRequestBody(generator: RequestGenerator): RequestBody = generator.json().toRequestBody(JSON)

    @JvmStatic
    fun createBody(generator: RequestGenerator): RequestBody = toRequestBody(generator)

    @JvmStatic
    fun generateBody(generator: RequestGenerator): RequestBody = toRequestBody(generator)

    @JvmStatic
    fun generate(generator: RequestGenerator): RequestBody = toRequestBody(generator)

    @JvmStatic
    fun create(generator: RequestGenerator): RequestBody = toRequestBody(generator)
}
