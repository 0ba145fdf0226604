/*
 * Packs several unrelated roles into one class. The constructor chooses the role and records it in
 * kind, and the three untyped fields first, second and third hold that role's data. Kind 1 is an
 * encoder registry, kind 2 holds a state store, kind 3 wraps a pool with a factory and a resetter,
 * kind 4 is a deep-link request of uri, action and MIME type, kind 5 builds a metering capture
 * session around a sized texture surface, and kind 6 watches network connectivity. Each interface
 * method casts the fields for its own role, so it only works on an object built by the matching
 * constructor.
 */
package app.ui2

import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.Size
import android.view.Surface
import callback.SurfaceReleaseCallback
import camera.DisplayInfoProvider
import camera.MeteringConfig
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.config.EncoderConfig
import common.FallbackEncoders
import compat.CharacteristicsCompat
import core.StateStore
import futures.FutureUtils
import network.NetworkCallbackAdapter
import observer.ConnectivityObserver
import app.pool.ObjectPool
import pooling.Factory
import pooling.Poolable
import pooling.Resetter
import quirk.RepeatingSizeQuirk
import session.DeferredSurface
import session.SessionConfigBuilder
import session.SizeComparator
import surface.FixedSurface
import system.SystemCallbackHandler

class NavigationRequest : EncoderConfig<NavigationRequest>, ObjectPool<Any>, ConnectivityObserver {
    /**
     * Every constructor sets this role selector, but only toString checks it; the other methods
     * assume their own role.
     */
    @JvmField
    var kind = 0
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    /**
     * Only kind 1 gets storage here: a map of object encoders in first, a map of value encoders in
     * second and the fallback encoder in third. Any other kind leaves all three fields null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                this.first = HashMap<Any?, Any?>()
                this.second = HashMap<Any?, Any?>()
                this.third = FallbackEncoders.DEFAULT
            }
        }
    }

    constructor(
        data: Uri?,
        action: String?,
        type: String?
    ) {
        this.kind = 4
        this.first = data
        this.second = action
        this.third = type
    }

    /**
     * Copies the intent's data, action and type, so toString on the result shows whichever of them
     * are set.
     */
    constructor(i: Intent) : this(i.data, i.action, i.type)

    /**
     * The network callback is registered during construction and stays registered until shutdown
     * unregisters the same adapter kept in third.
     */
    constructor(connectivityManager: ConnectivityManager, listener: SystemCallbackHandler) {
        this.kind = 6
        this.first = connectivityManager
        this.second = listener
        val callback = NetworkCallbackAdapter(this, 2)
        this.third = callback
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), callback)
    }

    /**
     * Kind 5 picks a texture size from the camera's output sizes for format 34 and builds a
     * session config around that surface. It stores the surface in first, the built config in
     * second and the metering config in third.
     */
    constructor(characteristics: CharacteristicsCompat, displayInfo: DisplayInfoProvider) {
        this.kind = 5
        val sizeQuirk = RepeatingSizeQuirk()
        this.third = MeteringConfig()
        val texture = SurfaceTexture(0)
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) as StreamConfigurationMap?
        val size: Size = if (map == null) {
            // Without a stream configuration map the texture falls back to a size of 0 by 0.
            Logger.warn("MeteringRepeating", "Can not retrieve SCALER_STREAM_CONFIGURATION_MAP.")
            Size(0, 0)
        } else {
            var outputSizes: Array<Size>? = map.getOutputSizes(34)
            if (outputSizes != null) {
                // The filter runs only when the quirk is present and both the brand and the model
                // match. It keeps sizes whose area is at least MIN_SIZE under AREA_COMPARATOR.
                if (sizeQuirk.deviceQuirk != null && "Huawei".equals(Build.BRAND, ignoreCase = true)
                    && "mha-l29".equals(Build.MODEL, ignoreCase = true)) {
                    val list = ArrayList<Size>()
                    for (outputSize in outputSizes) {
                        if (RepeatingSizeQuirk.AREA_COMPARATOR.compare(outputSize, RepeatingSizeQuirk.MIN_SIZE) >= 0) {
                            list.add(outputSize)
                        }
                    }
                    outputSizes = list.toTypedArray()
                }
                outputSizes.sortWith(SizeComparator(9))
                val previewSize = displayInfo.getPreviewSize()
                // The target is the preview area capped at 307200 and computed as a Long. A 1920
                // by 1080 preview gives 2073600 and is capped, while 320 by 240 gives 76800 and is
                // kept.
                val minArea = Math.min(previewSize.width.toLong() * previewSize.height, 307200L)
                // Picks the size matching the capped preview area, else the largest one below it
                var previousSize: Size? = null
                var chosen: Size? = null
                // Walks the sizes in the comparator's order. With areas 76800, 153600 and 480000
                // and a target of 307200, the third exceeds the target, so the second is chosen.
                // When the first size already exceeds the target, or no size reaches it, chosen
                // stays null and the first sorted size is used.
                for (outputSize in outputSizes) {
                    val area = outputSize.width.toLong() * outputSize.height
                    if (area == minArea) {
                        chosen = outputSize
                        break
                    }
                    if (area > minArea) {
                        if (previousSize != null) {
                            chosen = previousSize
                        }
                        break
                    }
                    previousSize = outputSize
                }
                chosen ?: outputSizes[0]
            } else {
                Logger.warn("MeteringRepeating", "Can not get output size list.")
                Size(0, 0)
            }
        }
        Logger.debug("MeteringRepeating", "MeteringSession SurfaceTexture size: $size")
        // The texture buffer takes the chosen size before the surface is created from it.
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val builder = SessionConfigBuilder.createFrom(this.third as MeteringConfig)
        builder.captureConfig.templateType = 1
        val deferredSurface: DeferredSurface = FixedSurface(surface)
        this.first = deferredSurface
        // Once the surface's termination future, passed through ignoreCancellation, finishes,
        // SurfaceReleaseCallback runs on the background executor with both the surface and the
        // texture.
        FutureUtils.addCallback(
            FutureUtils.ignoreCancellation(deferredSurface.terminationFuture),
            SurfaceReleaseCallback(23, surface, texture, false),
            ExecutorProvider.getBackgroundExecutor()
        )
        // The surface is added to the builder before build, so the config stored in second
        // includes it.
        builder.addSurface(this.first as FixedSurface)
        this.second = builder.build()
    }

    constructor(store: StateStore) {
        this.kind = 2
        this.third = store
    }

    /**
     * For kind 3, acquire and release go through the pool in third; first creates new instances
     * and second resets returned ones.
     */
    constructor(pool: ObjectPool<Any>, factory: Factory, resetter: Resetter) {
        this.kind = 3
        this.third = pool
        this.first = factory
        this.second = resetter
    }

    /**
     * Putting a type in one map removes it from the other, so each type has at most one encoder.
     * Registering a value encoder after an object encoder for the same class replaces it. Returns
     * this for chaining and works only on kind 1.
     */
    override fun <U> registerEncoder(type: Class<U>, encoder: ObjectEncoder<in U>): NavigationRequest {
        (this.first as HashMap<Any?, Any?>).put(type, encoder)
        (this.second as HashMap<Any?, Any?>).remove(type)
        return this
    }

    override fun <U> registerEncoder(type: Class<U>, encoder: ValueEncoder<in U>): NavigationRequest {
        (this.second as HashMap<Any?, Any?>).put(type, encoder)
        (this.first as HashMap<Any?, Any?>).remove(type)
        return this
    }

    /**
     * Marks a Poolable as recycled and resets it before offering it to the pool; the result is
     * whatever the wrapped pool's release returns.
     */
    override fun release(instance: Any): Boolean {
        if (instance is Poolable) {
            instance.getVerifier().isRecycled = true
        }
        (this.second as Resetter).reset(instance)
        return (this.third as ObjectPool<Any>).release(instance)
    }

    /**
     * Reuses a pooled instance when there is one, otherwise creates one with the factory; either
     * way a Poolable leaves with its recycled flag cleared.
     */
    override fun acquire(): Any? {
        var instance: Any? = (this.third as ObjectPool<Any>).acquire()
        if (instance == null) {
            instance = (this.first as Factory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if (instance is Poolable) {
            instance.getVerifier().isRecycled = false
        }
        return instance
    }

    /**
     * Returns true as soon as any network reports capability 12; with no networks, or none that
     * has it, the result is false.
     */
    override fun isOnline(): Boolean {
        val connectivityManager = this.first as ConnectivityManager
        var online = false
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(12)) {
                online = true
                break
            }
        }
        return online
    }

    /**
     * Undoes the registration made by the kind 6 constructor.
     */
    override fun shutdown() {
        (this.first as ConnectivityManager).unregisterNetworkCallback(this.third as NetworkCallbackAdapter)
    }

    /**
     * Only kind 4 gets this format, and null parts are skipped; e.g. an action of VIEW alone
     * prints NavDeepLinkRequest{ action=VIEW }. Every other kind uses the inherited toString.
     */
    override fun toString(): String {
        if (this.kind == 4) {
            val sb = StringBuilder("NavDeepLinkRequest{")
            val uri = this.first as Uri?
            if (uri != null) {
                sb.append(" uri=")
                sb.append(uri.toString())
            }
            val action = this.second as String?
            if (action != null) {
                sb.append(" action=")
                sb.append(action)
            }
            val mimeType = this.third as String?
            if (mimeType != null) {
                sb.append(" mimetype=")
                sb.append(mimeType)
            }
            sb.append(" }")
            return sb.toString()
        }
        return super.toString()
    }

    companion object {
        const val KIND_DEFAULT = 0

        /**
         * Recomputes overall connectivity when one network changes. The changed network counts by
         * the isOnline flag passed in rather than its queried capabilities, and any other network
         * counts if it has capability 12.
         */
        @JvmStatic
        fun onConnectivityChange(request: NavigationRequest, network: Network, isOnline: Boolean) {
            val connectivityManager = request.first as ConnectivityManager
            var anyOnline = false
            for (candidate in connectivityManager.allNetworks) {
                val online = if (candidate == network) {
                    isOnline
                } else {
                    val capabilities = connectivityManager.getNetworkCapabilities(candidate)
                    capabilities != null && capabilities.hasCapability(12)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            val listener = request.second as SystemCallbackHandler
            // Under the listener's lock, a listener whose loaderRef still holds a value gets the
            // new state; once that reference is cleared, the listener is shut down instead.
            synchronized(listener) {
                if (listener.loaderRef.get() != null) {
                    listener.isOnline = anyOnline
                } else {
                    listener.shutdown()
                }
            }
        }
    }
}
