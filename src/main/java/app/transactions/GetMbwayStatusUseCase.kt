package app.transactions

import com.welnevo.xmartplace.api.services.TransactionServiceII

/** The use case that asks the transaction service for an MB WAY payment's status (RechargePointViewModel holds it). */
class GetMbwayStatusUseCase(private val service: TransactionServiceII)
