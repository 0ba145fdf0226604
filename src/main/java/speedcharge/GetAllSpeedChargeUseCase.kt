package speedcharge

/**
 * Use case the charge filter screen is given for its speed bands; the screen lists a fixed set of
 * bands itself, so nothing is called on it (the int is the merged kind, unused).
 */
class GetAllSpeedChargeUseCase(kind: Int)
