/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.data.model;

public final class ResponseProfileDTOKt {
}
