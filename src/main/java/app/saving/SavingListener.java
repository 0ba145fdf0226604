/*
 * Declares no members; BaseSavingMovementsFragment casts its generated component to this type.
 */
package app.saving;

public interface SavingListener {}
