/*
 * Subscriptions list state variant that carries an AppError.
 */
package app.subscriptions.ui2

import errors.AppError

class SubscriptionsError(val appError: AppError) : SubscriptionsListState()
