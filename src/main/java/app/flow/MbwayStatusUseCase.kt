package app.flow

import app.http.ApiCallback

/**
 * The use case for the MB WAY status request.
 */
internal class MbwayStatusUseCase(
    internal val repository: ApiCallback
)
