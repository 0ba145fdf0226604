/*
 * Stateless Setting subtype, used through one INSTANCE built at class load.
 */
package app.settings.params;

public final class AltSetting extends Setting {
    public static final AltSetting INSTANCE = new AltSetting();
}
