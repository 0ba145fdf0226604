package app.flow

import app.http.ApiCallback

/**
 * The use case for update operations.
 */
internal class UpdateUseCase(
    internal val repository: ApiCallback
)
