/*
 * Declares an empty final class with no fields or methods.
 */
package com.welnevo.xmartplace.api.responsemodels.estaciones.mappers;

public final class ResponseChargePointList2ResponseEstacionesMapperKt
{
}
