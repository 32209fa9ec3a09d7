// Stand-in for data binding's component type (minified as c.l.d), which DataBindingComponent is.
package c.l;

public interface d_2 {
}
