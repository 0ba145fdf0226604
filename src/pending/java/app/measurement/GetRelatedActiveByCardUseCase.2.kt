// Rest of app.measurement.GetRelatedActiveByCardUseCase (src/main/java/app/measurement/GetRelatedActiveByCardUseCase.kt): the roles whose classes are not in the build yet. These lines go back into that class as those classes come in.
import android.content.Context
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.C4_2
import com.google.android.gms.internal.measurement.D4
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.F4_2
import com.google.android.gms.internal.measurement.G4
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.N4_2
import com.google.android.gms.internal.measurement.P4_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.S4_2
import com.google.android.gms.internal.measurement.T4_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.U4_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.j4
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import compat.CompatEntry
import encoding.ByteEncoding
import hashing.HashLogMessages
import http.ConnectionHandle
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import logging.api.LogSink
import logging.nop.NopLogSink
import org.slf4j.ILoggerFactory
import registry.TypedRegistry
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdklog.LogCalls
import sdklog.core.CoreLoggers
import app.logging2.LogLevel
import app.logging2.LogTarget
import startup.ContextInitializer
import storage.files.FileOrchestrator
import style.StyleEntry
import tracking.TrackingInfo
import tracking.provider.TrackingInfoProvider

/**
 * Besides getFlagValue, sha256Hex and the two style accessors, the overrides return fixed results:
 * initialize does nothing, provide returns a new TrackingInfo, getLogger returns
 * NopLogSink.instance, and every file lookup returns null.
 */
class GetRelatedActiveByCardUseCase(@JvmField val mode: Int) :
    FlagValueSupplier,
    ILoggerFactory,
    ContextInitializer,
    TrackingInfoProvider,
    FileOrchestrator {

    /**
     * This constructor fixes mode at 10, which getFlagValue sends to its else branch. The cast
     * throws when the registry returns something other than a CompatEntry.
     */
    constructor(registry: TypedRegistry) : this(10) {
        val entry = registry.get(CompatEntry::class.java) as CompatEntry
    }

    override fun initialize(context: Context) {
    }

    override fun provide(): TrackingInfo = TrackingInfo()

    /**
     * Callers of the file lookups never get a file from this class, whatever file, flag or
     * exclusion set they pass.
     */
    override fun findCompanionFile(file: File): File? = null

    override fun findWritableFile(forceNew: Boolean): File? = null

    override fun findReadableFile(excludeFiles: Set<File>): File? = null

    /**
     * Every logger name, null included, gets the same NopLogSink.instance.
     */
    override fun getLogger(name: String?): LogSink = NopLogSink.instance

    override fun findRootDirectory(): File? = null

    fun sha256Hex(input: String): String? =
        try {
            // The input is encoded as UTF-8 before hashing, so equal strings always give the same
            // 32-byte digest. ByteEncoding.toHex turns that digest into the returned text.
            ByteEncoding.toHex(
                MessageDigest.getInstance("SHA-256")
                    .apply { update(input.toByteArray(Charsets.UTF_8)) }
                    .digest()
            )
        } catch (e: NoSuchAlgorithmException) {
            // A missing SHA-256 provider is logged at ERROR level to the USER target, and the
            // method returns null instead of throwing. Any other exception still propagates to the
            // caller.
            LogCalls.log(
                CoreLoggers.instance,
                LogLevel.ERROR,
                LogTarget.USER,
                HashLogMessages.algorithmMissing,
                e,
            )
            null
        }

    /**
     * Both accessors accept Any? but throw unless the value is a StyleEntry.
     */
    fun getIntValue(value: Any?): Int = (value as StyleEntry).weight

    fun getBoolValue(value: Any?): Boolean = (value as StyleEntry).italic

    override fun getFlagValue(): Any? {
        // Each mode reads one Boolean flag after casting its holder from e.get(). Modes outside 0
        // to 8, including the 10 set by the registry constructor, read E4_2.g.
        return when (mode) {
            0 -> {
                (B4_2.e.get() as A4_2) as D4
                D4.a.a() as Boolean
            }
            1 -> {
                (S3_2.e.get() as V3_2) as U3_2
                U3_2.b.a() as Boolean
            }
            2 -> {
                (T4_2.e.get() as S4_2) as U4_2
                U4_2.a.a() as Boolean
            }
            3 -> {
                (u3_2.e.get() as x3_2) as w3_2
                w3_2.d.a() as Boolean
            }
            4 -> {
                (H4_2.e.get() as G4) as J4_2
                J4_2.a.a() as Boolean
            }
            5 -> {
                (N4_2.e.get() as M4_2) as P4_2
                P4_2.c.a() as Boolean
            }
            6 -> {
                (X3_2.e.get() as W3_2) as Z3_2
                Z3_2.a.a() as Boolean
            }
            7 -> {
                (j4.e.get() as i4_2) as l4_2
                l4_2.a.a() as Boolean
            }
            8 -> {
                (q4_2.e.get() as t4_2) as s4_2
                s4_2.b.a() as Boolean
            }
            else -> {
                (C4_2.e.get() as F4_2) as E4_2
                E4_2.g.a() as Boolean
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): ConnectionHandle {
            // A malformed URL throws MalformedURLException, which is an IOException. A URL whose
            // connection is not an HttpURLConnection fails the cast with ClassCastException.
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            // connect() opens the connection before the handle is built, so a network failure
            // surfaces here as an IOException and no ConnectionHandle is returned.
            conn.connect()
            return ConnectionHandle(conn, 0)
        }
    }
}
