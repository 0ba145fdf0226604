package loyalty.qr.cashier

import com.welnevo.xmartplace.domain_data.QrResult
import java.time.Instant

/**
 * A QR to show: [qrResult], issued at [startTime], valid [validitySeconds]; [remainingSeconds] is
 * what was left at the last refresh (the countdown label).
 */
data class QrResultEvent(
    val qrResult: QrResult,
    val startTime: Instant,
    val validitySeconds: Int,
    val remainingSeconds: Int,
) : PaymentEvent() {
    val result: QrResult get() = qrResult
    val label: Int get() = remainingSeconds
}
