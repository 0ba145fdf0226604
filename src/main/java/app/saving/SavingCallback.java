/*
 * Declares no members; it is an empty marker type.
 */
package app.saving;

public interface SavingCallback {}
