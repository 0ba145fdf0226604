/*
 * Only stores the given CaptureSessionCallback as repository; body is empty.
 */
package app.payments

import image.cache.CaptureSessionCallback

class CardUseCase(
    val repository: CaptureSessionCallback
) {
}
