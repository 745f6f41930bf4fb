/** Stand-in for androidx.databinding's runtime (not served): DataBindingComponent. The project has no
 * instance binding adapters, so the interface has no getters; it only types the component argument. */
package androidx.databinding;

public interface DataBindingComponent {
}
