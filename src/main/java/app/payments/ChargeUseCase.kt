/*
 * Exposes the given CaptureSessionCallback as repository; no other members exist.
 */
package app.payments

import image.cache.CaptureSessionCallback

class ChargeUseCase(
    val repository: CaptureSessionCallback
) {
}
