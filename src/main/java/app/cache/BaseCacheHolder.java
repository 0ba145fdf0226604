/*
 * Abstract base with no members of its own, extending AppComponent; CacheHolder derives from it.
 */
package app.cache;

public abstract class BaseCacheHolder extends AppComponent {}
