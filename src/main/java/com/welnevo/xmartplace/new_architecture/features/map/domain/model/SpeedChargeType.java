/*
 * Enumerates five charging speed levels, from slow to ultrafast.
 */
package com.welnevo.xmartplace.new_architecture.features.map.domain.model;

public enum SpeedChargeType {
    SLOW,
    NORMAL,
    SEMI_FAST,
    FAST,
    ULTRAFAST;

    SpeedChargeType() {
    }

}
