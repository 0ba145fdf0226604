/*
 * Runs ClubGroupQrFetch for one zCode, blocking the calling thread until its Either returns.
 */
package app.promo.flow

import arrow.core.Either
import kotlinx.coroutines.runBlocking

class ClubGroupQrBlockingCall(
    @JvmField val service: LoyaltyCardServiceHolder,
    @JvmField val zCode: String
) {
    operator fun invoke(): Either<*, *> = runBlocking {
        ClubGroupQrFetch(service, zCode).fetch()
    }
}
