package app.transactions

import com.welnevo.xmartplace.api.services.TransactionServiceII

/** The use case that starts a charge through the transaction service (RechargePointViewModel holds it). */
class ChargeStartUseCase(private val service: TransactionServiceII)
