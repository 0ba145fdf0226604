package app.flow

import app.http.ApiCallback

/**
 * The use case for sync operations.
 */
internal class SyncUseCase(
    internal val repository: ApiCallback
)
