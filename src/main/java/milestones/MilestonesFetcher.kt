/*
 * Maps the milestones API response into domain models and emits the result to a flow collector.
 * The API is reached by casting the repository's delegate to MilestonesApiService. A null response
 * produces a Failure. Otherwise, each milestone becomes one MilestoneDomainModel, with its steps
 * ordered by level inside a single Success.
 */
package milestones

import app.formats.formatDecimal
import com.welnevo.xmartplace.new_architecture.features.milestones.data.MilestonesApiService
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneStepDomainModel
import errors.UnknownError
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import app.scan.PaymentMethodResultHolder as MilestonesRepository
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success

class MilestonesFetcher(
    private val repository: MilestonesRepository
) {

    /**
     * Emits exactly one result per call, either Failure or Success.
     */
    suspend fun fetch(flowCollector: FlowCollector<ApiResult<List<MilestoneDomainModel>>>) {
        // Throws ClassCastException if the delegate is not a MilestonesApiService.
        with(repository.delegate as MilestonesApiService) {
            val milestonesResponse = getMilestones()
            if (milestonesResponse == null) {
                flowCollector.emit(
                    Failure(
                        UnknownError("Milestones Unknown error"),
                    )
                )
                // Returning here ensures no Success follows the Failure.
                return
            }
            flowCollector.emit(
                Success(
                    milestonesResponse.milestones.map { milestone ->
                        val steps = milestone.steps.sortedBy { it.level }
                        // stepInitValue depends on steps being sorted by level. The first step
                        // starts at 0, and each later step starts at the previous step's target,
                        // so targets 100 and 250 give start values 0 and 100. currentValue takes
                        // the value of the highest-level step, or 0 if there are no steps.
                        // Category is read from the first step in the unsorted list, and an
                        // unknown or missing category becomes STAR. With no steps, isCompleted is
                        // true because all() holds on an empty list. price formats the step level,
                        // not its value.
                        MilestoneDomainModel(
                            title = milestone.titleList,
                            detail = milestone.titleDetail,
                            imageUrl = milestone.imageUrlList,
                            imageUrlDetail = milestone.imageUrlDetail,
                            startDate = try {
                                // A new formatter is created on every call. A date that fails to
                                // parse, or a null result, falls back to the current time.
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(milestone.startDate)
                            } catch (e: Exception) {
                                null
                            } ?: Date(),
                            endDate = try {
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(milestone.endDate)
                            } catch (e: Exception) {
                                // Parse errors are swallowed so that one bad date does not fail
                                // the whole list.
                                null
                            } ?: Date(),
                            milestoneSteps = steps.mapIndexed { index, step ->
                                MilestoneStepDomainModel(
                                    level = step.level,
                                    value = step.value.toFloat(),
                                    achieved = step.achieved == 1,
                                    target = step.target.toFloat(),
                                    title = step.title,
                                    price = step.level.formatDecimal(prefix = "+", sufix = "€"),
                                    stepInitValue = if (index == 0) 0F else steps[index - 1].target.toFloat()
                                )
                            },
                            currentValue = milestone.steps.sortedBy { it.level }.lastOrNull()?.value?.toFloat() ?: 0F,
                            category = when (milestone.steps.firstOrNull()?.category) {
                                "OPTIMA" -> MilestoneCategory.OPTIMA
                                "STAR" -> MilestoneCategory.STAR
                                "NFR" -> MilestoneCategory.NFR
                                "KWH" -> MilestoneCategory.KWH
                                else -> MilestoneCategory.STAR
                            },
                            isCompleted = milestone.steps.all { it.achieved == 1 },
                            description = milestone.description,
                            termsUrl = milestone.termsUrl
                        )
            }
                )
            )
        }
    }
}
