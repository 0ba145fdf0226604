package app.network

import app.scan.PaymentMethodResultHolder
import com.welnevo.xmartplace.new_architecture.features.milestones.data.MilestonesApiService
import com.welnevo.xmartplace.new_architecture.features.milestones.data.model.ResponseMilestoneItemData
import com.welnevo.xmartplace.new_architecture.features.milestones.data.model.ResponseMilestoneItemDataToModelInlinedSortedByClosure
import com.welnevo.xmartplace.new_architecture.features.milestones.data.model.ResponseMilestoneStepData
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneStepDomainModel
import errors.NetworkError
import errors.UnknownError
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import result.Failure
import result.Success

/**
 * The milestones data source (PaymentMethodResultHolder kind 29 over the milestones service) as a
 * flow: the caller's milestones mapped to the domain model, or a Failure.
 */
fun PaymentMethodResultHolder.toFlow(): Flow<Any?> = flow<Any?> {
    val response = (delegate as MilestonesApiService).getMilestones()
    if (response == null) emit(Failure(UnknownError("Milestones Unknown error")))
    else emit(Success(response.milestones.map { it.toModel() }))
}.toFlow().catch { emit(Failure(NetworkError(it.message ?: "Milestones request failed"))) }

private fun parseDate(text: String?): Date =
    try { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(text ?: "") } catch (e: Exception) { null } ?: Date()

/** Steps by level; each step starts where the one before it ends, and its reward is its level in euros. */
fun ResponseMilestoneItemData.toModel(): MilestoneDomainModel {
    val sorted = steps.sortedWith(ResponseMilestoneItemDataToModelInlinedSortedByClosure<ResponseMilestoneStepData>()) as List<ResponseMilestoneStepData>
    return MilestoneDomainModel(
        title = titleList,
        detail = titleDetail,
        imageUrl = imageUrlList,
        imageUrlDetail = imageUrlDetail,
        startDate = parseDate(startDate),
        endDate = parseDate(endDate),
        milestoneSteps = sorted.mapIndexed { index, step ->
            MilestoneStepDomainModel(step.level, step.value.toFloat(), step.achieved == 1, step.target.toFloat(), step.title,
                "+${step.level}\u20ac", if (index == 0) 0f else sorted[index - 1].target.toFloat())
        },
        currentValue = sorted.lastOrNull()?.value?.toFloat() ?: 0f,
        category = MilestoneCategory.values().firstOrNull { it.name == sorted.firstOrNull()?.category } ?: MilestoneCategory.STAR,
        isCompleted = sorted.all { it.achieved == 1 },
        description = description,
        termsUrl = termsUrl,
    )
}
