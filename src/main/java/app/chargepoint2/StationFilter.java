/*
 * Enum of three station filter kinds; its empty constructor adds no state.
 */
package app.chargepoint2;

public enum StationFilter {
    SPEED,
    PLUG,
    DISTANCE;

    StationFilter() {
    }
}
