/*
 * One object can fill many listener, mapper, uploader and lifecycle roles: most of its overrides
 * have empty bodies, apply returns its input unchanged, and upload reports
 * NoOpUploadStatus.INSTANCE without sending anything. getFlagValue uses mode to pick one
 * measurement flag and returns it as a String?, Boolean or Int. setMaxElevation brings a card
 * host's RoundedDrawable in line with its CardView's padding settings and then recomputes the
 * host's shadow insets from the drawable's padding and radius.
 */
package app.measurement

import androidx.cardview.widget.CardView
import cardshape.RoundedDrawable
import cardshape.ShadowPadding
import cardshape.host.CardHost
import com.google.android.gms.internal.measurement.C4_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.F4_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.N4_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.O4_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.P4_2
import com.google.android.gms.internal.measurement.Q4_2
import com.google.android.gms.internal.measurement.R4_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.x4_2
import events.EventCallback
import java.io.File
import java.io.Serializable
import lifecycle.SessionCallbacks
import mapping.Mapper
import ranges.RangeBound
import registry.RegistryChange
import registry.RegistryListener
import storage.batch.BatchFileListener
import storage.batch.BatchMetadata
import support.Checks
import support.RemovalReason
import tracking.TrackingContext
import upload.DataUploader
import upload.NoOpUploadStatus
import upload.UploadStatus

class AppModule(@JvmField val mode: Int) :
    FlagValueSupplier,
    Mapper,
    RegistryListener,
    EventCallback,
    DataUploader,
    SessionCallbacks,
    BatchFileListener {

    /**
     * This constructor sets mode to 22 and does not store the two bounds. A mode of 22 sends
     * getFlagValue to its final else branch.
     */
    constructor(first: RangeBound, second: RangeBound) : this(22) {
        Checks.checkArgument(0.0f <= 0.0f)
    }

    override fun onEvent(code: Int) {
    }

    override fun apply(input: Any?): Any? = input

    override fun upload(context: TrackingContext, batch: List<*>, metadata: ByteArray?): UploadStatus =
        NoOpUploadStatus.INSTANCE

    override fun onChanged(change: RegistryChange?) {
    }

    override fun onBatchWritten(batchFile: File, batchMetadata: BatchMetadata) {
    }

    override fun onStart() {
    }

    override fun onBatchRemoved(batchFile: File, removalReason: RemovalReason) {
    }

    fun setMaxElevation(host: CardHost, elevation: Float) {
        val drawable = host.background as RoundedDrawable
        val cardView = host.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        // The drawable is written, re-bounded and invalidated only when the elevation or one of
        // the two padding options differs from what it already holds, so a call with the same
        // values causes no redraw.
        if (elevation != drawable.padding ||
            drawable.useCompatPadding != useCompatPadding ||
            drawable.preventCornerOverlap != preventCornerOverlap
        ) {
            drawable.padding = elevation
            drawable.useCompatPadding = useCompatPadding
            drawable.preventCornerOverlap = preventCornerOverlap
            // Bounds are updated before invalidateSelf, so the redraw it requests uses the new
            // padding.
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the host gets no shadow inset on any side.
        if (!cardView.useCompatPadding) {
            host.setShadowPadding(0, 0, 0, 0)
        } else {
            // The background is read again after the update above, so padding here is the
            // elevation that was just applied.
            val current = host.background as RoundedDrawable
            val padding = current.padding
            val radius = current.radius
            // Rounding up keeps the inset at or above the computed shadow size. For example, a
            // computed horizontal shadow of 4.2 gives an inset of 5.
            val horizontal = Math.ceil(
                ShadowPadding.horizontal(padding, radius, cardView.preventCornerOverlap).toDouble()
            ).toInt()
            val vertical = Math.ceil(
                ShadowPadding.vertical(padding, radius, cardView.preventCornerOverlap).toDouble()
            ).toInt()
            // Left and right get the horizontal inset, and top and bottom get the vertical one.
            host.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    override fun onEventWithData(code: Int, data: Serializable?) {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun getFlagValue(): Any? {
        // In each branch the holder fetched through e.get() must pass both casts, or a
        // ClassCastException is thrown. The branch's value is its last expression.
        return when (mode) {
            0 -> {
                (n3_2.e.get() as m3_2) as p3_2
                // Mode 0 is the only String? flag. Modes 4 and 8 read a Long and narrow it with
                // toInt, which keeps the low 32 bits, so 4294967297L would come out as 1.
                p3_2.f.a() as String?
            }
            1 -> {
                (v4_2.e.get() as u4_2) as x4_2
                x4_2.a.a() as Boolean
            }
            2 -> {
                (O4_2.e.get() as R4_2) as Q4_2
                Q4_2.a.a() as Boolean
            }
            3 -> {
                (M3_2.e.get() as P3_2) as O3_2
                O3_2.b.a() as Boolean
            }
            4 -> {
                (n3_2.e.get() as m3_2) as p3_2
                (p3_2.P.a() as Long).toInt()
            }
            5 -> {
                (N4_2.e.get() as M4_2) as P4_2
                P4_2.d.a() as Boolean
            }
            6 -> {
                (N4_2.e.get() as M4_2) as P4_2
                P4_2.a.a() as Boolean
            }
            7 -> {
                (q4_2.e.get() as t4_2) as s4_2
                s4_2.a.a() as Boolean
            }
            8 -> {
                (n3_2.e.get() as m3_2) as p3_2
                (p3_2.X.a() as Long).toInt()
            }
            else -> {
                (C4_2.e.get() as F4_2) as E4_2
                // The else branch handles every mode outside 0 to 8, including negative modes and
                // the 22 set by the range constructor.
                E4_2.h.a() as Boolean
            }
        }
    }
}
