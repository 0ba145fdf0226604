/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.welnevo.xmartplace.api.models.error;

public final class ErrorV22ErrorMapperKt {}
