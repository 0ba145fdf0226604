/*
 * Gives each scope constant a code string; seven of the nine codes equal the constant name.
 */
package app.zentador;

public enum ScopeType {
    /**
     * This code differs from the name, so a lookup by code must match on the full text, not on the
     * name.
     */
    ELECTRIC_RECHARGE("ELECTRIC_RECHARGE_WELNEVO_ENDESA"),
    CARWASH("CARWASH"),
    FUEL("FUEL"),
    STORE("STORE"),
    EXTRA_BENEFIT("EXTRA_BENEFIT"),
    THIRD_PARTIES("THIRD_PARTIES"),
    /**
     * This code uses a slash and a hyphen where ELECTRIC_RECHARGE's code uses underscores.
     */
    ELECTRIC_RECHARGE_OLD("ELECTRIC_RECHARGE/WELNEVO-ENDESA"),
    OTHERS("OTHERS"),
    UNKNOWN("UNKNOWN");

    public final String code;

    ScopeType(String code) {
        this.code = code;
    }
}
