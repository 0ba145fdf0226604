/*
 * Holds one AppError as a data-class value that is compared by that error.
 */
package ixlelia

import errors.AppError

data class ShowError(val error: AppError)
