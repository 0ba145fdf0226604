/*
 * Builds a table from each EvsePlugStatus ordinal to a case number, 1 to 5 for AVAILABLE,
 * CHARGING, RESERVED, OCCUPIED and PLANNED, so a switch can branch on plain ints.
 */
package ui.detallepunto;

import com.welnevo.xmartplace.api.models.stations.EvsePlugStatus;

public abstract class EvsePlugStatusSwitchMap {
  public static final int[] $SwitchMap$com$welnevo$xmartplace$api$models$stations$EvsePlugStatus;

  // Missing enum constants are skipped.
  static {
    // Sized from the enum as loaded, so any other constant keeps 0 and falls to a switch's default
    // branch.
    int[] map = new int[EvsePlugStatus.values().length];
    try {
      map[EvsePlugStatus.AVAILABLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[EvsePlugStatus.CHARGING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[EvsePlugStatus.RESERVED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[EvsePlugStatus.OCCUPIED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[EvsePlugStatus.PLANNED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$welnevo$xmartplace$api$models$stations$EvsePlugStatus = map;
  }
}
