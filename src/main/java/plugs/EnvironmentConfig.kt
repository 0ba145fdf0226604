package plugs

/**
 * Use case the charge filter screen is given for its plug types; the screen lists a fixed set of
 * plugs itself, so nothing is called on it (the int is the merged kind, unused).
 */
class EnvironmentConfig(kind: Int)
