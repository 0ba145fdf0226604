/*
 * Growable object-array builder that produces immutable lists and also answers animation callbacks
 * using the same fields. add and addAll append into contents and grow it through ensureCapacity.
 * build marks the builder frozen and hands the current array to an ArrayImmutableList, so the next
 * write copies the array before changing it. In the animation role, contents is cast to
 * ActionBarContextView, and onAnimationEnd passes size to it unless a cancel came first.
 */
package app.collect;

import androidx.appcompat.widget.ActionBarContextView;

import animation.AnimationListener;

import app.ui2.ArrayCopyingCollection;
import app.ui2.ArrayImmutableList;
import app.ui2.ImmutableListBase;
import app.ui2.ImmutableListIterator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayBuilder implements AnimationListener {
    // Serves as the cancel flag for the animation callbacks and as the copy-on-write flag for the builder.
    public boolean frozen;
    public Object contents;
    public int size;

    public ArrayBuilder() {
        this.contents = new Object[4];
        this.size = 0;
    }

    @Override
    public void onAnimationCancel() {
        this.frozen = true;
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView) this.contents);
        this.frozen = false;
    }

    @Override
    public void onAnimationEnd() {
        if (!this.frozen) {
            ActionBarContextView actionBarContextView = (ActionBarContextView) this.contents;
            actionBarContextView.i = null;
            ActionBarContextView.b(actionBarContextView, this.size);
        }
    }

    public void add(Object obj) {
        // getClass dereferences obj, so a null element throws NullPointerException before anything
        // is stored.
        obj.getClass();
        ensureCapacity(this.size + 1);
        Object[] objArr = (Object[]) this.contents;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = obj;
    }

    public void addAll(Collection collection) {
        // This test fails only for a null collection, and the iterator call below then throws.
        if (collection instanceof Collection) {
            int i = this.size;
            ensureCapacity(collection.size() + i);
            // Bulk path: copyIntoArray writes starting at the current size, and its return value
            // becomes the new size.
            if (collection instanceof ArrayCopyingCollection) {
                this.size = ((ArrayCopyingCollection) collection).copyIntoArray((Object[]) this.contents, this.size);
                return;
            }
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
    }

    public void ensureCapacity(int i) {
        Object[] objArr = (Object[]) this.contents;
        int length = objArr.length;
        if (length < i) {
            // The array grows by about half plus one, so length 4 becomes 7. If that is still
            // short, it rounds up to the next power of two above i - 1: needing 20 gives
            // highestOneBit(19) << 1 = 32.
            int i2 = length + (length >> 1) + 1;
            if (i2 < i) {
                i2 = Integer.highestOneBit(i - 1) << 1;
            }
            // Growth past Integer.MAX_VALUE wraps to a negative value, which is clamped here.
            if (i2 < 0) {
                i2 = Integer.MAX_VALUE;
            }
            this.contents = Arrays.copyOf(objArr, i2);
        } else if (!this.frozen) {
            return;
        } else {
            // There is enough room, but a built list shares this array, so the array is cloned
            // before any write.
            this.contents = (Object[]) objArr.clone();
        }
        // Either path now leaves the builder with an array no built list shares.
        this.frozen = false;
    }

    public ArrayImmutableList build() {
        this.frozen = true;
        Object[] objArr = (Object[]) this.contents;
        int i = this.size;
        // Reading the field forces initialization of the list base class.
        ImmutableListIterator emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
        // An empty builder returns the shared EMPTY list instead of wrapping the array.
        if (i == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ArrayImmutableList(objArr, i);
    }

    public ArrayBuilder(int i) {
    }
}
