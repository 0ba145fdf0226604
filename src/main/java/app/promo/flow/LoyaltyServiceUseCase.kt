package app.promo.flow

import app.base.BasePresenter
import app.station.dialog.DialogActionLambda
import com.welnevo.xmartplace.api.services.LoyaltyServiceII
import arrow.core.Either
import writer.AppPreferences

// Every kind is set up the same way.
class LoyaltyServiceUseCase(@JvmField val loyaltyService: LoyaltyServiceII, kind: Int) : BasePresenter(5) {

    /**
     * The lambda passed as error handler comes first here, unlike fetchLoyaltyCards.
     */
    fun fetchUserCards(userId: String, onError: (Any?) -> Unit, onSuccess: (Any?) -> Unit) {
        execute(DialogActionLambda(5, this, userId), onSuccess, onError)
    }

    /** The signed-in user's points (the same request as [fetchUserCards]). */
    operator fun invoke(onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) {
        fetchUserCards(AppPreferences.getUser().id.orEmpty(), onError, onSuccess)
    }

    /** A reply's Right mapped by [extract] (null when it gives nothing); a Left as it is. */
    @Suppress("UNCHECKED_CAST")
    fun <T> buildPresentation(result: Either<*, *>, extract: (T) -> Any?): Either<*, *>? = when (result) {
        is Either.Right<*> -> extract(result.value as T)?.let { Either.Right(it) }
        else -> result
    }
}
