/*
 * Tracks the device's default network, pushing each change to dataWriter and keeping it in
 * currentInfo for synchronous reads through networkInfo. registerCallback subscribes this object
 * to ConnectivityManager and seeds the state at once from the active network's capabilities.
 * onCapabilitiesChanged maps transport, bandwidth and signal strength into a new NetworkInfo, and
 * onLost replaces it with a not-connected entry. A registration error publishes a NETWORK_OTHER
 * entry instead, while unregisterCallback only logs its errors.
 */
package app.network3

import app.networkinfo.NetworkConnectionType
import app.networkinfo.NetworkInfo
import app.usecase.GetAllSpeedChargeUseCase
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.files.Callback
import app.logging2.InternalLogger
import app.logging2.LogLevel
import app.logging2.LogTarget
import app.logutils.InternalLoggerDefaults

public class NetworkCallbackMonitor(
    private val dataWriter: Callback<NetworkInfo>,
    private val internalLogger: InternalLogger,
) : ConnectivityManager.NetworkCallback(), NetworkInfoProvider {

    private val sdkVersionProvider: GetAllSpeedChargeUseCase = GetAllSpeedChargeUseCase(0)
    /**
     * Holds a default NetworkInfo until registration or a callback replaces it; each update
     * assigns a new instance.
     */
    private var currentInfo: NetworkInfo = NetworkInfo()

    public override val networkInfo: NetworkInfo
        get() = currentInfo

    public fun registerCallback(context: Context) {
        // as? yields null instead of throwing when the service is absent or of another type.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        // Without a manager nothing is registered and nothing is published, so networkInfo keeps
        // its previous value.
        if (connectivityManager == null) {
            InternalLoggerDefaults.log(
                internalLogger,
                LogLevel.ERROR,
                LogTarget.USER,
                NetworkError.managerMissingOnRegister,
                null,
                56
            )
            return
        }

        try {
            // Registering needs the network-state permission; lacking it surfaces as the
            // SecurityException handled below.
            connectivityManager.registerDefaultNetworkCallback(this)
            val activeNetwork: Network? = connectivityManager.activeNetwork
            val capabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(activeNetwork)

            // With no active network or no capabilities, the state stays as it was until a system
            // callback arrives.
            if (activeNetwork != null && capabilities != null) {
                onCapabilitiesChanged(activeNetwork, capabilities)
            }
        } catch (e: SecurityException) {
            // SecurityException is caught before the general Exception clause, so it is logged
            // with its own message.
            InternalLoggerDefaults.log(
                internalLogger,
                LogLevel.ERROR,
                LogTarget.USER,
                NetworkError.registerSecurityError,
                e,
                48
            )
            // A NETWORK_OTHER entry is published so consumers still receive a value after the
            // failure.
            currentInfo = NetworkInfo(type = NetworkConnectionType.NETWORK_OTHER)
            dataWriter.accept(currentInfo)
        } catch (e: Exception) {
            InternalLoggerDefaults.log(
                internalLogger,
                LogLevel.ERROR,
                LogTarget.USER,
                NetworkError.registerError,
                e,
                48
            )
            currentInfo = NetworkInfo(type = NetworkConnectionType.NETWORK_OTHER)
            dataWriter.accept(currentInfo)
        }
    }

    public override fun unregisterCallback(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        if (connectivityManager == null) {
            InternalLoggerDefaults.log(
                internalLogger,
                LogLevel.ERROR,
                LogTarget.USER,
                NetworkError.managerMissingOnUnregister,
                null,
                56
            )
            return
        }

        try {
            // Unregistering a callback that was never registered throws IllegalArgumentException,
            // a RuntimeException, which is logged below rather than propagated.
            connectivityManager.unregisterNetworkCallback(this)
        } catch (e: SecurityException) {
            InternalLoggerDefaults.log(
                internalLogger,
                LogLevel.ERROR,
                LogTarget.USER,
                NetworkError.unregisterSecurityError,
                e,
                48
            )
        } catch (e: RuntimeException) {
            InternalLoggerDefaults.log(
                internalLogger,
                LogLevel.ERROR,
                LogTarget.USER,
                NetworkError.unregisterError,
                e,
                48
            )
        }
    }

    public override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)

        // Transports are checked in a fixed priority, so a network reporting both Wi-Fi and
        // cellular is classed as NETWORK_WIFI; any unlisted transport becomes NETWORK_OTHER.
        val connectionType = when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkConnectionType.NETWORK_WIFI
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkConnectionType.NETWORK_ETHERNET
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkConnectionType.NETWORK_CELLULAR
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkConnectionType.NETWORK_BLUETOOTH
            else -> NetworkConnectionType.NETWORK_OTHER
        }

        // Zero or negative estimates become null to mark them unknown: 0 kbps upstream yields
        // null, while 5000 yields 5000L.
        val upLinkBandwidth =
            if (networkCapabilities.linkUpstreamBandwidthKbps > 0) networkCapabilities.linkUpstreamBandwidthKbps.toLong() else null
        val downLinkBandwidth =
            if (networkCapabilities.linkDownstreamBandwidthKbps > 0) networkCapabilities.linkDownstreamBandwidthKbps.toLong() else null

        // Signal strength is read only on Android Q and later, and the unspecified sentinel maps
        // to null like the bandwidths.
        val signalStrength =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                networkCapabilities.signalStrength != NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED
            ) networkCapabilities.signalStrength.toLong() else null

        val newNetworkInfo = NetworkInfo(
            type = connectionType,
            upLinkBandwidth = upLinkBandwidth,
            downLinkBandwidth = downLinkBandwidth,
            signalStrength = signalStrength
        )

        // currentInfo is set before notifying dataWriter, so a read of networkInfo made from
        // accept already sees the new value.
        currentInfo = newNetworkInfo
        dataWriter.accept(newNetworkInfo)
    }

    public override fun onLost(network: Network) {
        super.onLost(network)
        // Losing the default network publishes a NETWORK_NOT_CONNECTED entry, again updating
        // currentInfo before dataWriter.
        val lostInfo = NetworkInfo(type = NetworkConnectionType.NETWORK_NOT_CONNECTED)
        currentInfo = lostInfo
        dataWriter.accept(lostInfo)
    }
}
