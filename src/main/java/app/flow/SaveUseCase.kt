package app.flow

import app.http.ApiCallback
import app.network.toFlow
import app.paymethods.api.payMethodsFlow

/**
 * The use case for save operations.
 */
internal class SaveUseCase(
    internal val repository: ApiCallback
) {
    /** The user's payment methods; the repository wraps the data source, which wraps the service. */
    fun load(userId: String, forceRefresh: Boolean) =
        payMethodsFlow(repository.target as ApiCallback, userId, forceRefresh).toFlow()
}
