/*
 * Several unrelated roles share the same fields, and which constructor ran decides the role: a
 * barcode detector (context, options, logger), an index with a scroll offset and range, a pointer
 * processor for a layout node, a tab strip fed by a ViewPager2, or a flag with state. Each method
 * casts mTorviNoEndPointsConfiguration, storer, scopes and mAuthorizationManager to the types its
 * own constructor stored. Calling a method on an instance built another way fails with
 * ClassCastException. In the detector role, zzc creates the detector lazily, a runs detection and
 * zzb releases it, and inProgress records that a module download was requested. In the pointer
 * role, inProgress blocks reentrant processing.
 */
package app.auth

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import A2.RevokeResultHandler
import A4.d_2
import A4.g_2
import A4.h_2
import A4.k_2
import A4.p_2
import A4.q_2
import A4.t_2
import Ab.ConnectionBuilder
import Ac.AuthCallback
import C.TabTitleProvider
import E4.RevokeTokenTask
import F4.Encryptor
import Gc.i_2
import H4.LogLevel
import Kd.y_2
import O7.SignOutCallback
import Q0.m
import W2.D_2
import X2.s_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.recyclerview.widget.W_2
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.internal.J_2
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.tabs.TabLayout
import d0.u_2
import app.milestones.detail.e_2
import app.logs.IStorer
import java.util.Arrays
import java.util.Collections
import app.navigation.TabItem
import n0.Z_2
import org.json.JSONException
import org.json.JSONObject
import app.ui2.I4_2
import app.ui2.Y5_2
import app.ui2.n4
import app.ui2.o4_2
import app.ui2.v5_2
import app.ui2.x5
import app.ui2.EventLogger
import ue.AppLogger
import x4.AuthErrorCode

class TorviNoAuthManager : i_2 {
    /**
     * Copies options.a into a new sb.b_2 kept in storer, which zzc later passes when it creates
     * the detector.
     */
    constructor(context: Context, options: Dc.b_2, logger: EventLogger) {
        storer = sb.b_2()
        mTorviNoEndPointsConfiguration = context
        (storer as sb.b_2).d = options.a
        scopes = logger
    }

    /**
     * Index and offset are held as mutable int states, and u_2(index) is the range holder that
     * update moves.
     */
    constructor(index: Int, scrollOffset: Int) {
        mTorviNoEndPointsConfiguration = mutableIntStateOf(index)
        storer = mutableIntStateOf(scrollOffset)
        mAuthorizationManager = u_2(index)
    }

    constructor(layoutNode: androidx.compose.ui.node.a_2) {
        mTorviNoEndPointsConfiguration = layoutNode
        storer = O3.d_2(layoutNode.y_3.f as V0.t_2)
        scopes = la.a_2(0.toByte(), 27)
        mAuthorizationManager = V0.r_2()
    }

    constructor(tabLayout: TabLayout, viewPager: ViewPager2, tabTitleProvider: TabTitleProvider) {
        mTorviNoEndPointsConfiguration = tabLayout
        storer = viewPager
        scopes = tabTitleProvider
    }

    constructor(enabled: Boolean, state: MutableState<*>) {
        inProgress = enabled
        mTorviNoEndPointsConfiguration = state
        storer = X.c_2.a()
        scopes = ArrayList<Any?>()
    }

    /**
     * Creates the detector on first use, then detects according to image.f. For -1, the bitmap
     * goes through a raw parcel call with code 2 and the reply's typed array is read. For 17 and
     * 842094169, a buffer from o4_2.b is sent. For 35, the first plane's buffer is sent with its
     * row stride. Any other format throws with code 3. Each barcode is wrapped in Ec.a_2, and a
     * RemoteException becomes xc.a_2.
     */
    @Throws(xc.a_2::class)
    override fun a(image: Hc.a_2): ArrayList<Ec.a_2> {
        // zzc may throw here when it requests a download. If it returns without a detector,
        // because a download was already requested, the next line throws with code 14.
        if (mAuthorizationManager as sb.c_2? == null) {
            zzc()
        }
        val detector = mAuthorizationManager as sb.c_2?
                ?: throw xc.a_2("Error initializing the legacy barcode scanner.", 14)
        val frameMetadata = sb.g_2(image.c, image.d, 0, 0L, n4.b(image.e))
        try {
            val format = image.f
            val barcodes: Array<Y5_2>?
            if (format != -1) {
                if (format != 17) {
                    if (format != 35) {
                        if (format != 842094169) {
                            throw xc.a_2("Unsupported image format: " + image.f, 3)
                        }
                        val buffer = o4_2.b(image)
                        barcodes = detector.J(ib.d_2(buffer), frameMetadata)
                    } else {
                        val planes = image.a()
                        J_2.i(planes)
                        frameMetadata.d = planes[0].rowStride
                        val buffer = planes[0].buffer
                        barcodes = detector.J(ib.d_2(buffer), frameMetadata)
                    }
                } else {
                    barcodes = detector.J(ib.d_2(o4_2.b(image)), frameMetadata)
                }
            } else {
                val bitmap = image.a
                val wrappedBitmap = ib.d_2(bitmap)
                val parcel = detector.E()
                parcel.writeStrongBinder(wrappedBitmap)
                parcel.writeInt(1)
                frameMetadata.writeToParcel(parcel, 0)
                val reply = detector.G(2, parcel)
                barcodes = reply.createTypedArray(Y5_2.CREATOR)
                reply.recycle()
            }
            val list = ArrayList<Ec.a_2>()
            for (barcode in barcodes!!) {
                list.add(Ec.a_2(O3.c_2(barcode, 20)))
            }
            return list
        } catch (e: RemoteException) {
            throw xc.a_2("Failed to detect with legacy barcode detector", e)
        }
    }

    /**
     * Resets the strip with tabLayout.k(). For each adapter item, it takes a tab from
     * tabLayout.i(), titles it from the i-th value of the provider's items map, and passes it to
     * tabLayout.b with false. Titles therefore follow that map's value order. It then selects the
     * pager's currentItem, clamped to the last tab. Example: with 3 items and currentItem 5, tab 2
     * is selected. Without an adapter, only k() runs.
     */
    fun populateTabs() {
        val tabLayout = mTorviNoEndPointsConfiguration as TabLayout
        tabLayout.k()
        val adapter = mAuthorizationManager as W_2?
        if (adapter != null) {
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                val tab = tabLayout.i()
                val items = (scopes as TabTitleProvider).items as Map<*, *>
                val item = Kd.J_2.R(items.values)[i] as TabItem?
                tab.a(item?.title)
                tabLayout.b(tab, false)
            }
            if (itemCount > 0) {
                val lastTab = tabLayout.tabCount - 1
                val selected = Math.min((storer as ViewPager2).currentItem, lastTab)
                if (selected != tabLayout.selectedTabPosition) {
                    tabLayout.l(tabLayout.h(selected), true)
                }
            }
        }
    }

    /**
     * Returns 0 at once while another call is in progress, so a reentrant call is dropped.
     * Otherwise it converts the event and looks up hits for the changes, then dispatches through
     * the tracker in storer. The result is a bit set: 1 if tracker.j reported dispatch, and 2 if
     * some change passes the check below. Example: both give 3. The finally block clears
     * inProgress even when an exception is thrown.
     */
    fun process(pointerEvent: f3.c_2, positionCalculator: Q0.q_2, isInBounds: Boolean): Int {
        val hitResult = mAuthorizationManager as V0.r_2
        if (inProgress) {
            return 0
        }
        try {
            inProgress = true
            val internalEvent = (scopes as la.a_2).v(pointerEvent, positionCalculator)
            val changes = internalEvent.e as androidx.collection.k_2
            // A hover event has no pointer that is or was pressed
            var isHover = true
            for (i in 0 until changes.i()) {
                val change = changes.j(i) as m
                if (change.d || change.h) {
                    isHover = false
                    break
                }
            }
            val size = changes.i()
            for (i in 0 until size) {
                val change = changes.j(i) as m
                // For a hover event every change is looked up, and otherwise only the changes that
                // v5_2.a accepts. Hits gathered in hitResult go to the tracker under change.a,
                // then hitResult is cleared for the next change.
                if (isHover || v5_2.a(change)) {
                    val isTouchEvent = x5.a(change.i, 1)
                    (mTorviNoEndPointsConfiguration as androidx.compose.ui.node.a_2)
                            .v(change.c, mAuthorizationManager as V0.r_2, isTouchEvent, true)
                    if (!hitResult.isEmpty()) {
                        (storer as O3.d_2).g(change.a, hitResult)
                        hitResult.clear()
                    }
                }
            }
            val hitPathTracker = storer as O3.d_2
            (hitPathTracker.f as P1.e_2).u()
            val dispatched = if (hitPathTracker.j(internalEvent, isInBounds)) 1 else 0
            var movementConsumed = 0
            for (i in 0 until changes.i()) {
                val change = changes.j(i) as m
                // movementConsumed becomes 2 at the first change whose v5_2.d(change, true)
                // differs from F0.c_2.b and whose b() is true.
                if (!F0.c_2.b(v5_2.d(change, true), F0.c_2.b) && change.b()) {
                    movementConsumed = 2
                    break
                }
            }
            return dispatched or movementConsumed
        } finally {
            inProgress = false
        }
    }

    fun processCancel() {
        // Does nothing while process runs, since inProgress is then true. Otherwise it calls a()
        // on the converter's map, v() on each child of the tracker's root in index order, and
        // finally g() on that child list.
        if (!inProgress) {
            ((scopes as la.a_2).e as androidx.collection.k_2).a()
            val root = (storer as O3.d_2).f as P1.e_2
            val children = root.e as p0.f_2
            val size = children.f
            if (size > 0) {
                val content = children.d
                var i = 0
                do {
                    (content[i] as Q0.e_2).v()
                } while (++i < size)
            }
            (root.e as p0.f_2).g()
        }
    }

    /**
     * Rejects a negative index, then stores the index and the offset. When the index changes, the
     * window start is the index rounded down to a multiple of 30. The range bounds passed to
     * kotlin.ranges.d_2.k are start - 100, not below 0, and start + 130. Example: index 75 gives
     * start 60 and bounds 0 and 190. Index 250 gives 240, with bounds 140 and 370.
     */
    fun update(index: Int, scrollOffset: Int) {
        if (!(index >= 0)) {
            val message = "Index should be non-negative ($index)"
            throw IllegalArgumentException(message.toString())
        }
        (mTorviNoEndPointsConfiguration as Z_2).h(index)
        val nearestRange = mAuthorizationManager as u_2
        // An unchanged index keeps the current range, and only the two states are written.
        if (index != nearestRange.e) {
            nearestRange.e = index
            // Keeps a sliding window of items around the current index
            val windowStart = index / 30 * 30
            val range = kotlin.ranges.d_2.k(Math.max(windowStart - 100, 0), windowStart + 130)
            nearestRange.d.setValue(range)
        }
        (storer as Z_2).h(scrollOffset)
    }

    /**
     * Sends call code 3 to release a detector that exists. A RemoteException is only logged. The
     * field is nulled either way, so a later zzc creates a fresh detector.
     */
    override fun zzb() {
        val detector: F_2? = mAuthorizationManager as sb.c_2?
        if (detector != null) {
            try {
                detector.I(3, detector.E())
            } catch (e: RemoteException) {
                Log.e("LegacyBarcodeScanner", "Failed to release legacy barcode detector.", e)
            }
            mAuthorizationManager = null
        }
    }

    /**
     * Returns false at once when a detector exists. Otherwise it takes the creator from the vision
     * dynamite module, using the binder's local interface when one is available, and creates the
     * detector with storer's options. If no detector results and inProgress is still false, it
     * logs the request, calls Bc.h_2.a for the barcode feature, sets inProgress so this happens
     * once, reports OPTIONAL_MODULE_NOT_AVAILABLE and throws with code 14. In every other case it
     * reports NO_ERROR and returns false.
     */
    @Throws(xc.a_2::class)
    override fun zzc(): Boolean {
        val context = mTorviNoEndPointsConfiguration as Context
        if (mAuthorizationManager as sb.c_2? != null) {
            return false
        }
        val detector: sb.c_2?
        try {
            val binder: IBinder? = jb.d_2.c(context, jb.d_2.b, "com.google.android.gms.vision.dynamite")
                    .b("com.google.android.gms.vision.barcode.ChimeraNativeBarcodeDetectorCreator")
            val creator: sb.f_2?
            if (binder == null) {
                creator = null
            } else {
                val localInterface: IInterface? = binder.queryLocalInterface(
                        "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator")
                creator = if (localInterface is sb.f_2) localInterface else sb.d_2(binder,
                        "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator",
                        5)
            }
            val wrappedContext = ib.d_2(context)
            val options = storer as sb.b_2
            val created = (creator as sb.d_2).J(wrappedContext, options)
            mAuthorizationManager = created
            detector = created as sb.c_2?
        } catch (e: RemoteException) {
            // A failed remote creation and a failure to load the module each become xc.a_2 with
            // their own message.
            throw xc.a_2("Failed to create legacy barcode detector.", e)
        } catch (e: jb.a_2) {
            throw xc.a_2("Failed to load deprecated vision dynamite module.", e)
        }
        val logger = scopes as EventLogger
        if (detector == null && !inProgress) {
            Log.d("LegacyBarcodeScanner", "Request optional module download.")
            val features = arrayOf<Any?>("barcode")
            f3.f_2.d(1, features)
            Bc.h_2.a(context, rb.g_2(features, 1))
            inProgress = true
            Gc.c_2.b(logger, I4_2.OPTIONAL_MODULE_NOT_AVAILABLE)
            throw xc.a_2("Waiting for the barcode module to be downloaded. Please wait.", 14)
        }
        Gc.c_2.b(logger, I4_2.NO_ERROR)
        return false
    }
}
