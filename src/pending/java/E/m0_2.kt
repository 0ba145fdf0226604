/*
 * Holds an int role in d plus an int e and an object f whose meaning depends on that role; each
 * method casts f to the type its role needs. Type 14 is a bitmap pool keyed by x3.c_2, with
 * entries held weakly, sorted largest first and pruned by j. Type 12 encodes bitmaps, and type 2
 * hands out one image under its capture id. Other methods treat f as a LongArray set with length
 * e, an int-keyed map, dialog parameters, or a BottomSheetBehavior.
 */
package E

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AlertController
import androidx.collection.MutableIntObjectMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import kotlin.math.max

class m0_2 : CallbackToFutureAdapter.Resolver<Any?>,
    F.J_2,
    Q1.u_2,
    l4.a_2,
    x3.i_2 {

    @JvmField
    var d: Int = 0

    @JvmField
    var e: Int = 0

    @JvmField
    var f: Any? = null

    constructor(position: Int, type: Int, data: Any?) {
        d = type
        f = data
        e = position
    }

    constructor(type: Int, flag: Boolean) {
        d = type
    }

    constructor(items: Array<Any?>, count: Int, type: Int) {
        d = type
        e = count
        f = items
    }

    /**
     * e becomes the capture id stored under tagKey in the image's tag map; a missing ImageInfo or
     * tag throws IllegalArgumentException.
     */
    constructor(imageProxy: W_2, tagKey: String) {
        d = 2
        val imageInfo = imageProxy.H()
            ?: throw IllegalArgumentException("ImageProxy has no associated ImageInfo")
        val tag = imageInfo.a().a.get(tagKey) as Int?
            ?: throw IllegalArgumentException("ImageProxy has no associated tag")
        e = tag
        f = imageProxy
    }

    constructor(count: Int, item: Mc.a_2) {
        d = 6
        e = count
        f = arrayOf(item)
    }

    /**
     * Role 6 keeps its Mc.a_2 items in an array in f; the two-item form fixes e at 62.
     */
    constructor(first: Mc.a_2, second: Mc.a_2) {
        d = 6
        e = 62
        f = arrayOf(first, second)
    }

    constructor(context: Context) : this(context, k.h_2.g(context, 0))

    /**
     * Role 11 keeps dialog parameters built on a themed context in f, and keeps the raw theme in e
     * for k to pass on.
     */
    constructor(context: Context, theme: Int) {
        d = 11
        f = k.d_2(ContextThemeWrapper(context, k.h_2.g(context, theme)))
        e = theme
    }

    /**
     * Type 12 encodes JPEG at quality 100, 14 starts an empty pool whose e counts operations, and
     * 15 holds a plain object. Any other type gets an int map of capacity 6, with e set to 300.
     */
    constructor(type: Int) {
        d = type
        when (type) {
            12 -> {
                f = Bitmap.CompressFormat.JPEG
                e = 100
            }
            14 -> {
                f = LinkedHashMap<Any?, Any?>()
            }
            15 -> {
                f = Any()
                e = 0
            }
            else -> {
                e = 300
                f = MutableIntObjectMap<Any?>(6)
            }
        }
    }

    @Synchronized
    override fun a(level: Int) {
        if (level >= 10 && level != 20) j()
    }

    @Synchronized
    override fun b(key: x3.c_2): x3.d_2? {
        val map = f as LinkedHashMap<Any?, ArrayList<x3.g_2>>
        val entriesForKey = map[key] ?: return null

        var result: x3.d_2? = null
        for (i in 0 until entriesForKey.size) {
            val entry = entriesForKey[i]
            val bitmap = entry.b.get() as Bitmap?
            if (bitmap != null) {
                result = x3.d_2(bitmap, entry.c)
                break
            }
        }

        // e++ compares the old count, so pruning runs on the 11th read or write since the last
        // prune, and j then resets e to 0.
        if (e++ >= 10) j()

        return result
    }

    override fun c(captureId: Int): tc.b_2 {
        // Only the single id in e exists; any other id returns I.h_2 built from an
        // IllegalArgumentException instead of the image.
        if (captureId != e) {
            val exception = IllegalArgumentException("Capture id does not exist in the bundle")
            return I.h_2(exception, 1)
        }
        return I.f_2.e(f as W_2)
    }

    @Synchronized
    override fun d(key: x3.c_2, bitmap: Bitmap, cacheHeaders: Map<*, *>?, size: Int) {
        val map = f as LinkedHashMap<Any?, ArrayList<x3.g_2>>
        val entriesForKey = map.getOrPut(key) { ArrayList() }

        // The weak reference lets the pool track the bitmap without keeping it reachable.
        val candidate = x3.g_2(System.identityHashCode(bitmap), WeakReference(bitmap), cacheHeaders, size)
        // Entries are kept ordered by descending size
        val index = entriesForKey.indexOfFirst { size >= it.d }

        // index is the first entry not larger than the new size, and -1 means all are larger, so
        // the new entry goes last. Example: sizes [300, 100] with a new size 200 give index 1,
        // then [300, 200, 100].
        if (index == -1) {
            entriesForKey.add(candidate)
        } else {
            val entryAtIndex = entriesForKey[index]
            // Putting the same bitmap again replaces the entry at index rather than adding a
            // duplicate.
            val sameObjectAsExisting = entryAtIndex.a == candidate.a && entryAtIndex.b.get() === bitmap
            if (sameObjectAsExisting) {
                entriesForKey[index] = candidate
            } else {
                entriesForKey.add(index, candidate)
            }
        }

        if (e++ >= 10) j()
    }

    override fun e(resource: Z3.x_2, options: X3.h_2): Z3.x_2 {
        // Compresses with f's format at quality e into memory, calls b() on the source resource,
        // and returns the bytes wrapped in g4.B_2.
        val bitmap = resource.get() as Bitmap
        val baos = ByteArrayOutputStream()
        bitmap.compress(f as Bitmap.CompressFormat, e, baos)
        resource.b()
        return g4.B_2(baos.toByteArray())
    }

    override fun f(): List<Int> = listOf(e)

    // Appends the value unless it is already present
    fun g(value: Long) {
        var i = 0
        while (i < e) {
            if ((f as LongArray)[i] == value) return
            ++i
        }

        // e is the used length of f. When f is full it grows to at least double its size: size 4
        // with e = 4 becomes 8, and an empty array becomes 1.
        val index = e
        val values = f as LongArray
        if (index >= values.size) {
            f = values.copyOf(max(index + 1, values.size * 2))
        }
        (f as LongArray)[index] = value
        if (index >= e) e = index + 1
    }

    /**
     * Replaces any earlier entry under key and returns the new one, so the caller holds the same
     * object that is stored.
     */
    fun h(key: Int, value: Float?): X.H_2 {
        val entry = X.H_2(value, X.x_2.c)
        (f as MutableIntObjectMap<Any?>)[key] = entry
        return entry
    }

    /**
     * Calls H with e on the BottomSheetBehavior in f and returns true.
     */
    override fun i(view: View): Boolean {
        (f as BottomSheetBehavior<*>).H(e)
        return true
    }

    // Drops entries whose bitmaps have been garbage collected
    fun j() {
        // Resets the operation counter that b and d use to trigger this pruning.
        e = 0
        val values = (f as LinkedHashMap<*, *>).values
        val it = values.iterator()

        while (it.hasNext()) {
            val entriesForKey = it.next() as ArrayList<*>

            // A list of zero or one entry is removed whenever z yields no entry or an entry whose
            // bitmap is gone.
            if (entriesForKey.size <= 1) {
                val entry = Kd.J_2.z(entriesForKey) as x3.g_2?
                val noMoreValues = entry?.b?.get() == null
                if (noMoreValues) it.remove()

                continue
            }

            var invalidated = 0

            val size = entriesForKey.size
            var i = 0
            while (i < size) {
                // Each removal shifts later entries left, so invalidated offsets the read index.
                // With [dead, live, dead], i = 0 removes index 0, i = 1 reads index 0, and i = 2
                // removes index 1.
                val entry = entriesForKey[i - invalidated]
                val value = (entry as x3.g_2).b.get()

                if (value == null) {
                    entriesForKey.removeAt(i - invalidated++)
                }

                i += 1
            }

            if (entriesForKey.isEmpty()) it.remove()
        }
    }

    /**
     * Builds a k.h_2 with theme e and copies the stored parameters onto its controller. When
     * params.e is set, params.d and params.c are not applied.
     */
    fun k(): k.h_2 {
        val params = f as k.d_2
        val dialog = k.h_2(params.a, e)
        val alert = dialog.i

        params.e?.let {
            alert.v = it
        } ?: kotlin.run {
            params.d?.let {
                alert.e = it
                alert.t?.text = it
            }

            params.c?.let {
                alert.r = it
                alert.q = 0
                alert.s?.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(it)
                }
            }
        }

        params.f?.let {
            // A u.u_2 listener in params.g is wrapped in message -2 from alert.D; otherwise the
            // message is null.
            val message = ((params.g as u.u_2?)?.let { listener -> alert.D.obtainMessage(-2, listener) })

            alert.l = it
            alert.m = message
            alert.n = null
        }

        params.j?.let {
            val view = params.b.inflate(alert.z, null) as AlertController.RecycleListView
            // params.n selects alert.A and choice mode 1; otherwise alert.B is used. The click
            // listener is attached only when params.k is set.
            val layout = if (params.n) alert.A else alert.B

            alert.w = (it ?: k.f_2(params.a, layout, android.R.id.text1, null))
            alert.x = (params.o)

            params.k?.let {
                view.setOnItemClickListener(k.c_2(params, alert))
            }

            if (params.n) {
                view.setChoiceMode(1)
            }

            alert.f = (view)
        }

        // params.m takes precedence over params.l; when l is 0, g, h and i keep their earlier
        // values.
        params.m?.let {
            alert.g = (it)
            alert.h = 0
            alert.i = false
        } ?: kotlin.run {
            if (params.l != 0) {
                alert.g = null
                alert.h = params.l
                alert.i = false
            }
        }

        dialog.setCancelable(params.h)
        // Outside-touch cancelling is switched on only for a cancelable dialog.
        if (params.h) dialog.setCanceledOnTouchOutside(true)

        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)

        params.i?.let {
            dialog.setOnKeyListener(it)
        }

        return dialog
    }

    /**
     * Shifts later values left and shrinks e, leaving the array size unchanged; an index at or
     * past e does nothing. Example: [5, 7, 9] with e = 3 and l(0) gives [7, 9, 9] with e = 2.
     */
    fun l(index: Int) {
        if (index < e) {
            var position = index
            while (position < e - 1) {
                val values = f as LongArray
                values[position] = values[position + 1]
                ++position
            }
            e--
        }
    }

    /**
     * Stores the completer in the bundle's SparseArray under id e while holding the bundle's lock
     * g.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val bundle = f as C4.b_2
        synchronized(bundle.g) {
            (bundle.h as SparseArray<Any?>).put(e, completer)
        }
        return "getImageProxy(id: $e)"
    }

    override fun toString(): String {
        // Only role 7 has its own text. e values 1 and 2 name the end reason and any other value
        // prints null, with f shown as the end state.
        if (d == 7) {
            return "AnimationResult(endReason=" + when (e) {
                1 -> "BoundReached"
                2 -> "Finished"
                else -> "null"
            } + ", endState=" + (f as X.j_2) + ')'
        }
        return super.toString()
    }
}
