/*
 * Specializes TrieMap for StateKey keys and FloatState values. Each lookup checks the argument's
 * type first. A key that is not a StateKey gives false from containsKey, null from get, and the
 * supplied default from getOrDefault. A value that is not a FloatState gives false from
 * containsValue. newBuilder and builder each return a PersistentHashMapBuilder seeded with this
 * map, whose build returns this same instance until the trie root changes.
 */
package util.persistent;

import java.util.Map;

import hashtrie.TrieMap;
import hashtrie.TrieMapBuilder;
import hashtrie.TrieNode;

import maps.MapBuilder;

import state.CompositionContext;
import state.FloatState;
import state.StateKey;

/** 
 * A persistent map from {@link StateKey}s to {@link FloatState}s.
 */

public final class PersistentHashMap extends TrieMap implements CompositionContext {

    /**
     * Shared empty map over the empty trie node, with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);

    public PersistentHashMap(TrieNode node, int size) {
        super(node, size);
    }

    @Override
    public final MapBuilder newBuilder() {
        PersistentHashMapBuilder persistenthashmapbuilder = new PersistentHashMapBuilder(this);
        // Setting map lets build() compare trie roots and hand back this instance when nothing was
        // edited.
        persistenthashmapbuilder.map = this;
        return persistenthashmapbuilder;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if(!(obj instanceof StateKey))
            return false;
        
        return super.containsKey((StateKey)obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if(!(obj instanceof FloatState))
            return false;

        return super.containsValue((FloatState)obj);
    }

    @Override
    public final Object get(Object obj) {
        if(!(obj instanceof StateKey))
            return null;

        return (FloatState)super.get((StateKey)obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj1) {

        if(!(obj instanceof StateKey))
            return obj1;

        // The default is cast to FloatState before the call, so a non-null default of another type
        // throws ClassCastException even when the key is present.
        return (FloatState)super.getOrDefault((StateKey)obj, (FloatState)obj1);
    } 

    @Override
    public final TrieMapBuilder builder() {
        PersistentHashMapBuilder persistenthashmapbuilder = new PersistentHashMapBuilder(this);
        persistenthashmapbuilder.map = this;
        return persistenthashmapbuilder;
    }
}
