/*
 * Enumerates three kinds of term document, each paired with a fixed lowercase string.
 */
package com.welnevo.xmartplace.domain_data;

import org.jetbrains.annotations.NotNull;

public enum TermType {
    TERMS("terms"),
    PRIVACY("privacy"),
    USE_CONDITIONS("use_conditions");

    @NotNull
    private final String value;

    TermType(String value) {
        this.value = value;
    }

    /**
     * Returns the paired string, for example USE_CONDITIONS gives "use_conditions".
     */
    public final String getValue() {
        return this.value;
    }
}
