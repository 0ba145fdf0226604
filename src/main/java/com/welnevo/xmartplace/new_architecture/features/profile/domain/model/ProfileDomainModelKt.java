/*
 * Empty final class in the domain model package, with no members.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.domain.model;

public final class ProfileDomainModelKt {
}
