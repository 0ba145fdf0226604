/*
 * Seven enum constants naming code types; two add a NO_LOYALTY suffix.
 */
package com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model;

public enum TypeCodes {
    CUP,
    SLD,
    RET,
    MGM,
    COL,
    MGM_NO_LOYALTY,
    SLD_NO_LOYALTY
}
