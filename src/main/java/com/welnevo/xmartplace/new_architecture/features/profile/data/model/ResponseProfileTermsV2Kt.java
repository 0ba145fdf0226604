/*
 * Declares an empty final class with no fields or methods.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.data.model;

public final class ResponseProfileTermsV2Kt {
}
