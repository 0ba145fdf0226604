package app.flow

import app.http.ApiCallback

/**
 * The use case for load operations
 */
internal class LoadUseCase(
    internal val repository: ApiCallback,
)
