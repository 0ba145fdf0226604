/*
 * Describes the partner behind a VIP district promotion: numeric id, logo, name and an optional
 * description. There are no setters and no constructor, so only reflection can fill the fields.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data.model;

import org.jetbrains.annotations.NotNull;

public final class PromoVipDistrictPartnerV2Data {
    public static final int $stable = 0;

    private int id;
    @NotNull
    private String logo;
    @NotNull
    private String name;
    private String description;

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getLogo() {
        return this.logo;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }
}
