package app.flow

import app.http.ApiCallback

/**
 * The use case for save operations.
 */
internal class SaveUseCase(
    internal val repository: ApiCallback
)
