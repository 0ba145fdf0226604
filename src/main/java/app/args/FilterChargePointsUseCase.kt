package app.args

import com.welnevo.xmartplace.new_architecture.features.alliance.data.CardManagementApiService
import app.dravania.CollaboratorsFlow
import app.flow.emitter.PfmHolder
import app.scan.PaymentMethodResultHolder as RepositoryImpl
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.CollaboratorsDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.welnevo.xmartplace.new_architecture.features.alliance.data.model.UnLinkCarrefourCardRequest
import errors.UnknownError
import app.network.toFlow
import result.Failure
import result.Success
import result.ApiResultOf
import text.field.GetMilestonesUseCase as DataSourceImpl

/**
 * Handler whose behaviour depends on [kind]; [target] holds the object it works on.
 */
open class FilterChargePointsUseCase {

    /**
     * Each constructor fixes kind, and kind fixes the type of target. Every method casts target to
     * the type it expects, so calling it on an instance built for another kind throws
     * ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(unlinkCardRepository: RepositoryImpl) {
        kind = 15
        target = unlinkCardRepository
    }

    /**
     * The marker byte is never read. It only tells this overload apart, so the same parameter type
     * can map to another kind.
     */
    constructor(chargePointRemoteDataSource: RepositoryImpl, marker: Byte) {
        kind = 23
        target = chargePointRemoteDataSource
    }

    constructor(cardManagementApiService: CardManagementApiService) {
        kind = 14
        target = cardManagementApiService
    }

    /**
     * Kinds 16 and 27 take the same type and differ only by the marker overload.
     */
    constructor(repository: FilterChargePointsUseCase) {
        kind = 16
        target = repository
    }

    constructor(repository: FilterChargePointsUseCase, marker: Byte) {
        kind = 27
        target = repository
    }

    constructor(voucherRemoteDataSourceImpl: DataSourceImpl<*>) {
        kind = 7
        target = voucherRemoteDataSourceImpl
    }

    constructor(settingsDataSourceImpl: DataSourceImpl<*>, marker: Byte) {
        kind = 29
        target = settingsDataSourceImpl
    }

    /** The collaborators list's use case over the partner repository. */
    constructor(partnerRepository: PfmHolder) {
        kind = 3
        target = partnerRepository
    }

    /**
     * Kind 3: one page of collaborators, filtered by the tag ids (null: no filter), from the
     * partner repository's data source.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(page: Int, tags: List<Int>?): Flow<ApiResultOf<CollaboratorsDomainModel>> =
        CollaboratorsFlow((target as PfmHolder).partnerSource, page, tags?.map { it.toString() }) as Flow<ApiResultOf<CollaboratorsDomainModel>>

    /**
     * Kind 15: unlinks the user's Carrefour card [cardId] (POST card/carrefour/{clientId}/withdraw through
     * its repository, kind 13, and that one's data source over the card management service, kind 14).
     */
    operator fun invoke(clientId: String, cardId: String): Flow<ApiResultOf<Unit>> = flow {
        val service = ((target as RepositoryImpl).delegate as FilterChargePointsUseCase).target as CardManagementApiService
        val response = try {
            service.unLinkCarrefourCard(clientId, UnLinkCarrefourCardRequest(cardId))
        } catch (e: Exception) {
            emit(Failure(UnknownError(e.toString())))
            return@flow
        }
        emit(if (response.isSuccessful) Success(Unit) else Failure(UnknownError(response.code().toString())))
    }.toFlow()

    /** Kinds 16 and 27 (a use case): the repository it calls. */
    val useCase: FilterChargePointsUseCase get() = target as FilterChargePointsUseCase

    /** Kinds 7 and 29 (a repository): the data source it calls. */
    @Suppress("UNCHECKED_CAST")
    fun <S> dataSource(): DataSourceImpl<S> = target as DataSourceImpl<S>
}
