// Stands in for the class that Android's data-binding compiler generates (no such compiler runs in
// this Maven build): the two data-binding layouts declare no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
