/*
 * Lists connector types, each pairing an identifier string with a readable standard label fixed
 * through the constructor; the Companion holds no members.
 */
package com.welnevo.xmartplace.api.models.stations;

import org.jetbrains.annotations.NotNull;

public enum PlugType {
    CHADEMO("CHAdeMO", "CHAdeMO"),
    DOMESTIC_E("DOMESTIC_E", "Type E French"),
    DOMESTIC_F("DOMESTIC_F", "Type F Schuko"),
    DOMESTIC_G("DOMESTIC_G", "Type G British"),
    DOMESTIC_J("DOMESTIC_J", "Type J Swiss"),
    TYPE_T1("IEC_62196_T1", "Type 1 Connector (Cable Attached)"),
    /**
     * TYPE_T2 and TYPE_T2_OUTLET share the identifier IEC_62196_T2 and differ only in their label,
     * so the identifier alone cannot tell them apart.
     */
    TYPE_T2("IEC_62196_T2", "Type 2 Connector (Cable Attached)"),
    TYPE_T2_OUTLET("IEC_62196_T2", "Type 2 Outlet"),
    COMBO_T1("IEC_62196_T1_COMBO", "CCS Combo 1 Plug (Cable Attached)"),
    COMBO_T2("IEC_62196_T2_COMBO", "CCS Combo 2 Plug (Cable Attached)"),
    SINGLE_PHASE("IEC_60309_2_single_16", "IEC 60309 Single Phase"),
    /**
     * The three three-phase constants share one label and differ only by the identifier suffix 16,
     * 32 or 64.
     */
    THREE_PHASE_16("IEC_60309_2_three_16", "IEC 60309 Three Phase"),
    THREE_PHASE_32("IEC_60309_2_three_32", "IEC 60309 Three Phase"),
    THREE_PHASE_64("IEC_60309_2_three_64", "IEC 60309 Three Phase"),
    T3_A("IEC_62196_T3A", "Type 3A"),
    T3_C("IEC_62196_T3C", "Type 3C Scame"),
    TESLA_R("Tesla_R\u201d", "Tesla R"),
    TESLA_S("Tesla_S", "Tesla S"),
    UNKNOWN("UNKNOWN", "UNKNOWN");

    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Both fields are final and set once per constant, so each pair is fixed when the enum loads.
     */
    @NotNull
    private final String plugTypeId;
    @NotNull
    private final String plugTypeStandard;

    PlugType(String plugTypeId, String plugTypeStandard) {
        this.plugTypeId = plugTypeId;
        this.plugTypeStandard = plugTypeStandard;
    }

    public static final class Companion {

    }
}
