// Stand-in for androidx.databinding.DataBindingComponent, the interface the data binding build generates
// for the app (the databinding runtime refers to it but does not ship it). Written from the project's
// callers: they only pass it along, and the project has no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
