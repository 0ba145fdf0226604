/*
 * Serializes cached response metadata as newline-separated text and parses it back. The Response
 * constructor captures live values, and writeTo emits them in a fixed order: sent time, received
 * time, handshake flag, header count, then one "name: value" line per header. The BufferedSource
 * constructor reads those lines in the same order, so changing the order or format on one side
 * breaks reading entries already stored. The cacheControl and contentType values are derived from
 * headers only when first accessed.
 */
package app.network2

import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

/**
 * Metadata of a cached network response: request and response timestamps, whether a TLS
 * handshake took place, and the response headers. It can be read from a [BufferedSource]
 * and written back with [writeTo].
 */
class CacheEntry {
    /**
     * Parsed on first access and then reused; LazyThreadSafetyMode.NONE adds no locking, so
     * concurrent first access is unsynchronized.
     */
    val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) { CacheControl.parse(headers) }
    val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE) {
        headers["Content-Type"]?.toMediaTypeOrNull()
    }
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val hasHandshake: Boolean
    @JvmField
    val headers: Headers

    @Throws(IOException::class)
    constructor(source: BufferedSource) {
        source.run {
            // readUtf8LineStrict throws if the line has no terminating newline, and toLong throws
            // on a non-numeric line, so a truncated or corrupt entry fails here.
            this@CacheEntry.sentRequestMillis = readUtf8LineStrict(Long.MAX_VALUE).toLong()
            this@CacheEntry.receivedResponseMillis = readUtf8LineStrict(Long.MAX_VALUE).toLong()
            // writeTo stores 1 or 0; any positive number reads back as true.
            hasHandshake = readUtf8LineStrict(Long.MAX_VALUE).toInt() > 0
            val headers = Headers.Builder()
            // Number of header lines that follow; 0 yields empty headers.
            val size = readUtf8LineStrict(Long.MAX_VALUE).toInt()
            repeat(size) {
                val line = readUtf8LineStrict(Long.MAX_VALUE)
                // Each stored header line has the form "name: value"
                val index = line.indexOf(':')
                require(index != -1) { "Unexpected header: $line" }
                // Splitting at the first colon keeps colons inside values, so "Date: 10:00" gives
                // name "Date" and value " 10:00"; addUnsafeNonAscii accepts non-ASCII values.
                headers.addUnsafeNonAscii(line.substring(0, index).trim(), line.substring(index + 1))
            }
            this@CacheEntry.headers = headers.build()
        }
    }

    constructor(response: Response) {
        this.sentRequestMillis = response.sentRequestAtMillis
        this.receivedResponseMillis = response.receivedResponseAtMillis
        this.hasHandshake = response.handshake != null
        this.headers = response.headers
    }

    @Throws(IOException::class)
    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestMillis).writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseMillis).writeByte('\n'.code)
        // The boolean is written as a number to match the toInt() > 0 check when reading.
        sink.writeDecimalLong(if (hasHandshake) 1L else 0L).writeByte('\n'.code)
        sink.writeDecimalLong(headers.size.toLong()).writeByte('\n'.code)
        // Headers are written by index, so order and repeated names survive the round trip.
        for (i in 0 until headers.size) {
            sink.writeUtf8(headers.name(i))
                .writeUtf8(": ")
                .writeUtf8(headers.value(i))
                .writeByte('\n'.code)
        }
    }
}
