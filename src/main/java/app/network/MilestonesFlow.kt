package app.network

import app.scan.PaymentMethodResultHolder
import errors.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import milestones.MilestonesFetcher
import result.Failure

/**
 * The milestones data source (PaymentMethodResultHolder kind 29 over the milestones service) as a
 * flow: the first commit's MilestonesFetcher maps the caller's milestones, or a Failure.
 */
fun PaymentMethodResultHolder.toFlow(): Flow<Any?> = flow<Any?> {
    MilestonesFetcher(this@toFlow).fetch(this)
}.toFlow().catch { emit(Failure(NetworkError(it.message ?: "Milestones request failed"))) }
