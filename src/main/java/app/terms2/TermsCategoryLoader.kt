/*
 * Asks the profile service for the terms of each category and gathers every successful response
 * into one list of domain terms. The dependency of the use case must be a ProfileServiceII, or the
 * cast throws. The result is always Success, and it is empty when there are no categories or when
 * every request fails.
 */
package app.terms2

import app.trampoline.ApiResult
import com.welnevo.xmartplace.api.responsemodels.terminos.ResponseTermsV2
import com.welnevo.xmartplace.api.services.ProfileServiceII
import com.welnevo.xmartplace.domain_data.TermV2Domain

/**
 * Load terms related to given [Params.termCategories]
 */
internal class TermsCategoryLoader(
    private val params: Params,
    private val useCase: TermsUseCase,
) {

    suspend operator fun invoke(): ApiResult<List<TermV2Domain>> {
        val list = mutableListOf<ResponseTermsV2>()
        // Requests run one after another, so the terms come out grouped in the order of the
        // categories.
        params.termCategories.forEach {
            (useCase.dependency as ProfileServiceII).termsV2(it.code).run {
                when (this) {
                    // a failed category is skipped
                    is ApiResult.Left -> ApiResult.Left(error)
                    is ApiResult.Success -> list.addAll(value)
                }
            }
        }
        return ApiResult.Success(
            list.map {it.toDomain() }
        )
    }
}
