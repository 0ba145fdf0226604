package app.flow

import app.http.ApiCallback

/**
 * The use case for delete operations.
 */
internal class DeleteUseCase(
    internal val repository: ApiCallback)
