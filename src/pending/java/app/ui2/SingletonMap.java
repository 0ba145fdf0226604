/*
 * Read-only Map holding exactly one mapping, with the key in entries[0] and the value in
 * entries[1]. The final kind picks one of two view families: 0 uses this package's KeySetView,
 * EntrySetView, KeySetWrapper and EntryIterator, and any other value uses the ArrayView classes.
 * Views are built on first use and kept in transient cache fields. containsKey and getOrDefault go
 * through get, while equals, hashCode and toString go through the entry set. clear, put, putAll
 * and remove throw UnsupportedOperationException.
 */
package app.ui2;

import app.network.ArrayEntryIterator;
import app.network.ArrayEntrySet;
import app.network.ArrayKeySet;
import app.network.ArrayView;
import app.network.ArrayViewBase;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SingletonMap implements Map, Serializable {
    /**
     * Transient, so a deserialized map starts with null caches and rebuilds its views on demand;
     * kind 0 stores an EntrySetView here, and other kinds store an ArrayEntrySet.
     */
    public transient AbstractCollection entrySetCache;
    public transient AbstractCollection keySetCache;
    /**
     * Final, so each cache field only ever holds the view type that its branch casts to.
     */
    public final int kind;
    /**
     * Both entries[0] and entries[1] must be non-null, or get throws NullPointerException.
     */
    public final Object[] entries;
    public transient AbstractCollection valuesCache;

    /**
     * Keeps the caller's array without copying it, so later writes to that array show through the
     * map and its views.
     */
    public SingletonMap(Object[] entries, int kind) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override // java.util.Map
    public final void clear() {
        // Both branches throw, so the map can never be emptied.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final boolean containsKey(Object key) {
        switch (this.kind) {
            case 0:
                // A null result can only mean a miss, because get throws rather than return a null
                // stored value.
                return get(key) != null;
            default:
                return get(key) != null;
        }
    }

    @Override // java.util.Map
    public final boolean containsValue(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 reuses KeySetView with index 1 for values, where keySet passes 0 for
                // keys.
                ValuesView valuesView = (KeySetView) this.valuesCache;
                if (valuesView == null) {
                    valuesView = new KeySetView(this.entries, 1);
                    this.valuesCache = valuesView;
                }
                return valuesView.contains(value);
            default:
                // Creates the view on first use and caches it, so values() afterwards returns this
                // same view.
                ArrayViewBase arrayViewBase = (ArrayView) this.valuesCache;
                if (arrayViewBase == null) {
                    arrayViewBase = new ArrayView(this.entries, 1);
                    this.valuesCache = arrayViewBase;
                }
                return arrayViewBase.contains(value);
        }
    }

    @Override // java.util.Map
    public final Set entrySet() {
        switch (this.kind) {
            case 0:
                // Cached after the first call, so repeated entrySet() calls return the same
                // instance.
                EntrySetView entrySetView = (EntrySetView) this.entrySetCache;
                if (entrySetView == null) {
                    entrySetView = new EntrySetView(this, this.entries);
                    this.entrySetCache = entrySetView;
                }
                return entrySetView;
            default:
                ArrayEntrySet arrayEntrySet = (ArrayEntrySet) this.entrySetCache;
                if (arrayEntrySet == null) {
                    arrayEntrySet = new ArrayEntrySet(this, this.entries);
                    this.entrySetCache = arrayEntrySet;
                }
                return arrayEntrySet;
        }
    }

    @Override // java.util.Map
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0:
                // Equality is entry-set equality, so any Map holding the same single mapping is
                // equal, whatever its class.
                return this == other || ((other instanceof Map) && entrySet().equals(((Map) other).entrySet()));
            default:
                return this == other || ((other instanceof Map) && entrySet().equals(((Map) other).entrySet()));
        }
    }

    @Override // java.util.Map
    public final Object get(Object key) {
        Object value;
        switch (this.kind) {
            case 0:
                // A null key returns null without touching entries.
                if (key != null) {
                    Object[] array = this.entries;
                    Object storedKey = array[0];
                    // Throws NullPointerException if the stored key is null.
                    storedKey.getClass();
                    // Example: with entries {"a", 1}, get("a") returns 1 and get("b") returns
                    // null.
                    if (storedKey.equals(key)) {
                        value = array[1];
                        // Throws NullPointerException for a null stored value, so a hit never
                        // returns null.
                        value.getClass();
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }
                if (value == null) {
                    return null;
                }
                return value;
            default:
                if (key != null) {
                    Object[] array2 = this.entries;
                    Object storedKey2 = array2[0];
                    storedKey2.getClass();
                    if (storedKey2.equals(key)) {
                        value = array2[1];
                        value.getClass();
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }
                if (value == null) {
                    return null;
                }
                return value;
        }
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value;
        switch (this.kind) {
            case 0:
                // Example: with entries {"a", 1}, getOrDefault("b", 0) returns 0 and
                // getOrDefault("a", 0) returns 1.
                value = get(key);
                if (value != null) {
                    return value;
                }
                return defaultValue;
            default:
                value = get(key);
                if (value != null) {
                    return value;
                }
                return defaultValue;
        }
    }

    @Override // java.util.Map
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Builds and caches the entry set the same way entrySet() does before iterating.
                EntrySetView entrySetView = (EntrySetView) this.entrySetCache;
                if (entrySetView == null) {
                    entrySetView = new EntrySetView(this, this.entries);
                    this.entrySetCache = entrySetView;
                }
                Iterator iterator = entrySetView.iterator();
                int hashCode = 0;
                while (((EntryIterator) iterator).hasNext()) {
                    Object next = iterator.next();
                    // Sums the entry hashes as Map.hashCode requires, so with one entry the result
                    // is that entry's hash; a null entry adds 0.
                    hashCode += next != null ? next.hashCode() : 0;
                }
                return hashCode;
            default:
                ArrayEntrySet arrayEntrySet = (ArrayEntrySet) this.entrySetCache;
                if (arrayEntrySet == null) {
                    arrayEntrySet = new ArrayEntrySet(this, this.entries);
                    this.entrySetCache = arrayEntrySet;
                }
                Iterator iterator2 = arrayEntrySet.iterator();
                int hashCode2 = 0;
                while (((ArrayEntryIterator) iterator2).hasNext()) {
                    Object next2 = iterator2.next();
                    hashCode2 += next2 != null ? next2.hashCode() : 0;
                }
                return hashCode2;
        }
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // Never true, since size() is fixed at 1.
                return size() == 0;
            default:
                return size() == 0;
        }
    }

    @Override // java.util.Map
    public final Set keySet() {
        switch (this.kind) {
            case 0:
                KeySetWrapper keySetWrapper = (KeySetWrapper) this.keySetCache;
                if (keySetWrapper == null) {
                    // Wraps a KeySetView with index 0 and caches the wrapper; this first call
                    // returns the new wrapper directly.
                    KeySetWrapper newKeySet = new KeySetWrapper(this, new KeySetView(this.entries, 0));
                    this.keySetCache = newKeySet;
                    return newKeySet;
                }
                return keySetWrapper;
            default:
                ArrayKeySet arrayKeySet = (ArrayKeySet) this.keySetCache;
                if (arrayKeySet == null) {
                    ArrayKeySet newArrayKeySet = new ArrayKeySet(this, new ArrayView(this.entries, 0));
                    this.keySetCache = newArrayKeySet;
                    return newArrayKeySet;
                }
                return arrayKeySet;
        }
    }

    @Override // java.util.Map
    public final Object put(Object key, Object value) {
        switch (this.kind) {
            case 0:
                // Every branch throws, so put, putAll and remove never change the map.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final Object remove(Object key) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Map
    public final int size() {
        switch (this.kind) {
            case 0:
                // Fixed at 1 for every kind; entries is never inspected.
                return 1;
            default:
                return 1;
        }
    }

    @Override // java.util.Map
    public final String toString() {
        switch (this.kind) {
            case 0:
                boolean first = true;
                // Math.min(8, 2^30) is 8, the starting capacity for one entry; the builder grows
                // if the text is longer.
                int capacity = (int) Math.min(1 * 8L, 1073741824L);
                StringBuilder builder = new StringBuilder(capacity);
                builder.append('{');
                Iterator iterator = entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // The separator goes before every entry except the first; with entries {"a",
                    // 1}, the output is "{a=1}".
                    if (!first) {
                        builder.append(", ");
                    }
                    builder.append(entry.getKey());
                    builder.append('=');
                    builder.append(entry.getValue());
                    first = false;
                }
                builder.append('}');
                return builder.toString();
            default:
                int capacity2 = (int) Math.min(1 * 8L, 1073741824L);
                StringBuilder builder2 = new StringBuilder(capacity2);
                builder2.append('{');
                boolean first2 = true;
                // Same output format as the kind 0 branch, written as an enhanced for loop.
                for (Map.Entry entry2 : (Set<Map.Entry>) entrySet()) {
                    if (!first2) {
                        builder2.append(", ");
                    }
                    builder2.append(entry2.getKey());
                    builder2.append('=');
                    builder2.append(entry2.getValue());
                    first2 = false;
                }
                builder2.append('}');
                return builder2.toString();
        }
    }

    @Override // java.util.Map
    public final Collection values() {
        switch (this.kind) {
            case 0:
                KeySetView valuesView = (KeySetView) this.valuesCache;
                if (valuesView == null) {
                    // Built with index 1, where keySet passes 0 to the same class, and cached for
                    // containsValue as well.
                    valuesView = new KeySetView(this.entries, 1);
                    this.valuesCache = valuesView;
                }
                return valuesView;
            default:
                ArrayView arrayView = (ArrayView) this.valuesCache;
                if (arrayView == null) {
                    // Same caching as in kind 0, using ArrayView with index 1.
                    arrayView = new ArrayView(this.entries, 1);
                    this.valuesCache = arrayView;
                }
                return arrayView;
        }
    }
}
