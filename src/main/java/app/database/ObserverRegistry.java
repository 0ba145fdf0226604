/*
 * Abstract type whose subclasses take a raw Set through addObservedTables, its only member.
 */
package app.database;

import java.util.Set;

public abstract class ObserverRegistry {
    public abstract void addObservedTables(Set set);
}
