/*
 * Member-free interface; implementing it adds no methods or behavior.
 */
package app.saving;

public interface SavingUiMarker {}
