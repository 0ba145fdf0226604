/*
 * Enumerates three term categories, each paired with a fixed lowercase string.
 */
package com.welnevo.xmartplace.domain_data;

import org.jetbrains.annotations.NotNull;

public enum TermCategory {
    PERMITS("permits"),
    LOYALTY("loyalty"),
    GENERAL("general");

    @NotNull
    private final String value;

    TermCategory(String value) {
        this.value = value;
    }

    /**
     * Returns the paired string, for example LOYALTY gives "loyalty".
     */
    public final String getValue() {
        return this.value;
    }
}
