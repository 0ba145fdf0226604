/*
 * Stateless Setting subtype, reached through its shared INSTANCE created at class load.
 */
package app.settings.params;

public final class DefaultSetting extends Setting {
    public static final DefaultSetting INSTANCE = new DefaultSetting();
}
