// Stand-in for androidx.databinding.DataBindingComponent.
package androidx.databinding;

public interface DataBindingComponent extends c.l.d_2 {
}
