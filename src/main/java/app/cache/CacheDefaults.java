/*
 * Singleton with no members besides INSTANCE, which is built when the class loads.
 */
package app.cache;

public final class CacheDefaults extends AppComponent {
  public static final CacheDefaults INSTANCE = new CacheDefaults();
}
