/*
 * Memberless abstract base; AltSetting and DefaultSetting are its shown subtypes.
 */
package app.settings.params;

public abstract class Setting {
}
