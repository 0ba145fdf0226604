package result

import errors.AppError

data class Failure(val appError: AppError) : ApiResult()
