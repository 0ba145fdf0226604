package text.field

import app.args.FilterChargePointsUseCase
import app.network.toFlow
import com.welnevo.xmartplace.new_architecture.features.settings.data.SettingsApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import settings.session.ActiveSessionCollector

/**
 * One class for the repositories over one API service (vouchers, settings, rfid, milestones) and
 * the use cases over such a repository (milestones list, voucher by id, active session): each
 * holds the object it wraps. A repository is built with its service and hands it on as [service];
 * a use case is built with its repository, the byte only selecting that form, and hands it on as
 * [useCase].
 */
class GetMilestonesUseCase<out S>(private val wrapped: S) {

    constructor(wrapped: S, @Suppress("UNUSED_PARAMETER") kind: Byte) : this(wrapped)

    val service: S get() = wrapped

    val useCase: S get() = wrapped

    /**
     * The active session use case (over its repository, FilterChargePointsUseCase kind 29, and that
     * one's data source over the settings service): one result of the caller's active session.
     */
    operator fun invoke(): Flow<Any?> = flow<Any?> {
        ActiveSessionCollector((wrapped as FilterChargePointsUseCase).dataSource<SettingsApiService>()).collect(this)
    }.toFlow()
}
