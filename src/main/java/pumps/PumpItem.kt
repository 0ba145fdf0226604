package pumps

/** A row of pumps that hands its position to the pump click callback with the pump clicked. */
interface PumpItem {
    val position: Int
}
