package com.welnevo.xmartplace.new_architecture.features.settings.data.model

import com.google.gson.annotations.SerializedName
import app.session.ActiveSession
import app.session.ServiceType

/**
 * Response model listing the active sessions.
 */
data class ActiveSessionsResponse(
    @SerializedName("sessions")
    val sessions: List<ActiveSessionResponse>
) {
    /**
     * Converts the first session from the response to domain model.
     * Returns null if sessions list is empty.
     * 
     * @return ActiveSession, or null if no sessions exist or the first one can't be mapped
     */
    fun toDomain(): ActiveSession? {
        // Only the first session is mapped; any further entries in the list are ignored.
        val firstSession = sessions.firstOrNull() ?: return null
        // Any exception thrown while mapping, such as an unknown type, turns into a null result
        // instead of reaching the caller.
        return firstSession.runCatching {
            
            // Matching is case-insensitive, so "Charge" and "CHARGE" both map to CHARGE; any other
            // value fails the whole mapping.
            val serviceType = when (type.lowercase()) {
                "charge" -> ServiceType.CHARGE
                "refuel" -> ServiceType.REFUEL
                else -> throw IllegalArgumentException("Unknown session type: $type")
            }
            
            // Only one of operatorId and pumpId is expected to be present, and each stays null
            // when its data block is absent.
            ActiveSession(
                id = id,
                transactionId = transactionId,
                type = serviceType,
                operatorId = chargeData?.operatorId,
                pumpId = refuelData?.pumpId
            )
        }.getOrNull()
    }
    
    /**
     * Single session entry of the response.
     */
    data class ActiveSessionResponse(
        @SerializedName("id")
        val id: String,
        
        @SerializedName("transaction_id")
        val transactionId: String,
        
        @SerializedName("type")
        val type: String,
        
        @SerializedName("charge_data")
        val chargeData: ChargeDataDto?,
        
        @SerializedName("refuel_data")
        val refuelData: RefuelDataDto?,
        
        @SerializedName("updated_at")
        val updatedAt: String
    ) {
        /**
         * Present for charge sessions; its operatorId becomes the domain operatorId.
         */
        data class ChargeDataDto(
            @SerializedName("operator_id")
            val operatorId: Int
        )
        
        /**
         * Present for refuel sessions; its pumpId becomes the domain pumpId.
         */
        data class RefuelDataDto(
            @SerializedName("pump_id")
            val pumpId: Int
        )
    }
}
