/*
 * Carries an AppError as one case of SubscriptionResult.
 */
package app.subscriptions.pay

import errors.AppError

class AppErrorResult(
    val appError: AppError,
) : SubscriptionResult()
