package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served
 * here): the component the generated bindings receive. The app declares no binding adapters.
 */
public interface DataBindingComponent {
}
