/*
 * Singleton of the abstract BaseCacheHolder, reached only through INSTANCE and built at class
 * load.
 */
package app.cache;

public final class CacheHolder extends BaseCacheHolder {
  public static final CacheHolder INSTANCE = new CacheHolder();
}
