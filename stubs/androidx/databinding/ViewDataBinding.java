// Stand-in for androidx.databinding.ViewDataBinding: maps a layout's views into slots, rebinds on
// request, and rebinds when an observed variable changes.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    /** Creates the listener that observes an Observable variable in one local field. */
    public interface CreateWeakListener {
        WeakListener create(ViewDataBinding binding, int localFieldId);
    }

    public static final CreateWeakListener CREATE_PROPERTY_LISTENER = new CreateWeakListener() {
        @Override
        public WeakListener create(ViewDataBinding binding, int localFieldId) {
            return new WeakListener(binding, localFieldId);
        }
    };

    /** Observes one Observable for a binding: the target. */
    public static class WeakListener extends Observable.OnPropertyChangedCallback {
        /**
         * Holds the binding strongly, whereas the library's WeakListener extends WeakReference, so
         * here an observed object keeps this binding reachable.
         */
        public final ViewDataBinding binding;
        public final int localFieldId;
        public Observable target;

        public WeakListener(ViewDataBinding binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
        }

        public void setTarget(Observable target) {
            this.target = target;
            target.addOnPropertyChangedCallback(this);
        }

        public boolean unregister() {
            if (target == null) {
                return false;
            }
            target.removeOnPropertyChangedCallback(this);
            target = null;
            return true;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == target && binding.onFieldChange(localFieldId, sender, propertyId)) {
                binding.requestRebind();
            }
        }
    }

    public final WeakListener[] localFieldObservers;
    private final View root;

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldObservers = new WeakListener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object variable);

    /** Runs the pending bindings now. */
    public void requestRebind() {
        // The library instead posts the rebind for the next frame and ignores further requests
        // while one is pending.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void updateRegistration(int localFieldId, Observable observable, CreateWeakListener listenerCreator) {
        // A null observable leaves the old target observed, whereas the library unregisters the
        // field's listener in that case.
        if (observable == null) {
            return;
        }
        WeakListener listener = localFieldObservers[localFieldId];
        if (listener == null) {
            listener = listenerCreator.create(this, localFieldId);
            localFieldObservers[localFieldId] = listener;
        } else if (listener.target == observable) {
            return;
        } else {
            listener.unregister();
        }
        listener.setTarget(observable);
    }

    public static int getColorFromResource(View view, int colorId) {
        return view.getContext().getColor(colorId);
    }

    /**
     * Slot of each view: the root's "layout/<name>_0" tag gives 0, a "binding_N" tag gives N,
     * and an untagged view with an id in viewIds gives that slot.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewIds) {
        Object[] bindings = new Object[numBindings];
        map(root, bindings, viewIds);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String name = (String) tag;
            index = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewIds != null && view.getId() != View.NO_ID) {
            index = viewIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewIds);
            }
        }
    }
}
