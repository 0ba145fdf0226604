package result

import errors.AppError

data class Failure(val appError: AppError) : ApiResultOf<Nothing>() {
    /** The same error, under the name the flow collectors read it by. */
    val exception: AppError get() = appError
}
