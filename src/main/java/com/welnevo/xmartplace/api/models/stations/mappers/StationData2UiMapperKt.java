/*
 * Empty final class with no fields or methods, so it holds no mapping logic.
 */
package com.welnevo.xmartplace.api.models.stations.mappers;

public final class StationData2UiMapperKt {
}
