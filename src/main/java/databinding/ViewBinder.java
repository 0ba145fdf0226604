package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the data-bound layouts (app/ui/binding). The subclass keeps its dirty bits; a rebind runs
 * its bindings pass at once when bits are pending. Some subclasses write that pass as
 * executeBindings, others as invalidateAll or clearDirtyFlags; the second names of the helpers below (collectViews,
 * bindChildren, attachRoot, scheduleRebind, onFieldChanged, updateRegistration, registerLiveData) are the forms other subclasses call.
 */
public abstract class ViewBinder implements ViewBinding {
    public final int localFieldCount;
    public final View root;
    public final Object component;

    protected ViewBinder(int localFieldCount, View root, Object component) {
        this.localFieldCount = localFieldCount;
        this.root = root;
        this.component = component;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Walks the layout from root and returns an array of count slots: slot 0 holds the root and each
     * view whose id is in idToIndex lands in the slot mapped to it.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray idToIndex) {
        Object[] bindings = new Object[count];
        bindings[0] = root;
        mapViews(root, bindings, idToIndex);
        return bindings;
    }

    public static Object[] collectViews(View root, int count, SparseIntArray idToIndex) {
        return mapBindings(root, count, idToIndex);
    }

    public static Object[] bindChildren(View root, int count, SparseIntArray idToIndex) {
        return mapBindings(root, count, idToIndex);
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray idToIndex) {
        int index = view.getId() == View.NO_ID ? -1 : idToIndex.get(view.getId(), -1);
        // A view the layout tags "binding_N" (data binding's bound views) takes slot N
        if (index < 0 && view.getTag() instanceof String && ((String) view.getTag()).startsWith("binding_")) {
            index = Integer.parseInt(((String) view.getTag()).substring(8));
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, idToIndex);
            }
        }
    }

    private LifecycleOwner lifecycleOwner;

    /** The owner the screen hands over, whose lifecycle bounds the binding's observed values. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        for (int i = 0; registered != null && i < registered.length; i++) {
            if (registered[i] != null) watch(i, registered[i]);
        }
    }

    /**
     * Watches liveData in slot localFieldId (dropping the slot's previous one) while the owner's
     * lifecycle lasts; a change goes to onFieldChange with field id 0 and rebinds when it counts.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (registered == null) registered = new LiveData<?>[localFieldCount];
        if (registered[localFieldId] == liveData) return false;
        if (registered[localFieldId] != null) registered[localFieldId].removeObserver(observerFor(localFieldId));
        registered[localFieldId] = liveData;
        if (liveData != null) watch(localFieldId, liveData);
        return true;
    }

    protected boolean updateRegistration(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    protected boolean registerLiveData(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    private LiveData<?>[] registered;
    private Observer<Object>[] observers;

    @SuppressWarnings("unchecked")
    private void watch(int localFieldId, LiveData<?> liveData) {
        liveData.removeObserver(observerFor(localFieldId));
        if (lifecycleOwner != null) ((LiveData<Object>) liveData).observe(lifecycleOwner, observerFor(localFieldId));
    }

    @SuppressWarnings("unchecked")
    private Observer<Object> observerFor(int localFieldId) {
        if (observers == null) observers = new Observer[localFieldCount];
        if (observers[localFieldId] == null) {
            observers[localFieldId] = value -> {
                if (onFieldChange(localFieldId, 0, registered[localFieldId])) requestRebind();
            };
        }
        return observers[localFieldId];
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Tags the root with this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void attachRoot(View view) {
        setRootTag(view);
    }

    /** Runs the bindings pass when the subclass has dirty bits. */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void scheduleRebind() {
        requestRebind();
    }

    public void executeBindings() {
        invalidateAll();
    }

    public void invalidateAll() {
        clearDirtyFlags();
    }

    /** The pass under the third name some subclasses write it as. */
    public void clearDirtyFlags() {
    }

    public abstract boolean hasPendingBindings();

    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return onFieldChanged(localFieldId, fieldId, object);
    }

    public boolean onFieldChanged(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
