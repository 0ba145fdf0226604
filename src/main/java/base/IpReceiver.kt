package base

import app.ui2.SessionManager2

/** Keeps the device's public IP address in the session (payments send it). */
class IpReceiver {
    fun receive(ip: String?) {
        if (!ip.isNullOrBlank()) SessionManager2.getInstance().ipAddress = ip
    }
}
