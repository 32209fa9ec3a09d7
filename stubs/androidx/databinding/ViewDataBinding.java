// Stand-in for androidx.databinding.ViewDataBinding (members under their minified names): maps a
// layout's views into slots, rebinds on request, and rebinds when an observed variable changes.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends c.l.a {

    /** Creates the listener that observes an Observable variable in one local field. */
    public interface d_2 {
        g a(ViewDataBinding binding, int localFieldId);
    }

    public static final d_2 x = new d_2() {
        @Override
        public g a(ViewDataBinding binding, int localFieldId) {
            return new g(binding, localFieldId);
        }
    };

    /** Observes one Observable for a binding; c is the observed target. */
    public static class g extends Observable.OnPropertyChangedCallback {
        public final ViewDataBinding binding;
        public final int localFieldId;
        public Observable c;

        public g(ViewDataBinding binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
        }

        public void b(Observable target) {
            c = target;
            target.addOnPropertyChangedCallback(this);
        }

        public boolean a() {
            if (c == null) {
                return false;
            }
            c.removeOnPropertyChangedCallback(this);
            c = null;
            return true;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == c && binding.k(localFieldId, sender, propertyId)) {
                binding.n();
            }
        }
    }

    public final g[] o;
    private final View root;

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.o = new g[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void d();

    public abstract boolean g();

    public abstract boolean k(int localFieldId, Object object, int fieldId);

    public abstract boolean o(int variableId, Object variable);

    /** Runs the pending bindings now. */
    public void n() {
        if (g()) {
            d();
        }
    }

    public void m(int localFieldId, Observable observable, d_2 creator) {
        if (observable == null) {
            return;
        }
        g listener = o[localFieldId];
        if (listener == null) {
            listener = creator.a(this, localFieldId);
            o[localFieldId] = listener;
        } else if (listener.c == observable) {
            return;
        } else {
            listener.a();
        }
        listener.b(observable);
    }

    public static int f(View view, int colorId) {
        return view.getContext().getColor(colorId);
    }

    /**
     * Slot of each view: the root's "layout/<name>_0" tag gives 0, a "binding_N" tag gives N,
     * and an untagged view with an id in viewIds gives that slot.
     */
    public static Object[] j(c.l.d_2 bindingComponent, View root, int numBindings, SparseIntArray viewIds) {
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
