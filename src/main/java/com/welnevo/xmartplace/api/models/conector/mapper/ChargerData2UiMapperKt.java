/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.welnevo.xmartplace.api.models.conector.mapper;

public final class ChargerData2UiMapperKt {}
