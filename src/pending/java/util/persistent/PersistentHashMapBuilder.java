/*
 * Mutable builder over a TrieMap that applies the same StateKey and FloatState type checks as
 * PersistentHashMap before passing lookups and removals to TrieMapBuilder. build() compares the
 * builder's current root with the root of the map it last built. If the root is unchanged, build
 * returns that same map. If it changed, build takes a new OwnershipToken and wraps the current
 * root and size in a new PersistentHashMap. The map field must be set before build is called, as
 * PersistentHashMap does right after construction.
 */
package util.persistent;

import hashtrie.TrieMap;
import hashtrie.TrieMapBuilder;
import hashtrie.TrieNode;

import ownership.OwnershipToken;

import state.FloatState;
import state.StateKey;

public final class PersistentHashMapBuilder extends TrieMapBuilder {

    /**
     * Holds the last map built or seeded. It is null until assigned, and build then throws
     * NullPointerException when it reads the map's node.
     */
    public PersistentHashMap map;

    public PersistentHashMapBuilder(TrieMap source) {
        super(source);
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

        // As in PersistentHashMap, a non-null default that is not a FloatState throws
        // ClassCastException before the lookup runs.
        return (FloatState)super.getOrDefault((StateKey)obj, (FloatState) obj1);
    }   

    @Override
    public final PersistentHashMap build() {

        TrieNode traversetrienode = this.node;
        PersistentHashMap persistenthashmap = this.map;

        // rebuild only when the root changed since the last build
        if(traversetrienode != persistenthashmap.node)
        {
            // The token is replaced only on this branch, so calling build twice with no edits in
            // between keeps both the same token and the same map.
            this.ownership = new OwnershipToken();
            persistenthashmap = new PersistentHashMap(this.node, this.getSize());
        }
        this.map = persistenthashmap;

        return this.map;
    }

    @Override
    public final Object remove(Object obj) {
        
        if(!(obj instanceof StateKey))
            return null;

        // An argument that is not a StateKey returns null and leaves the builder unchanged.
        return (FloatState)super.remove((StateKey)obj);
    }

}
