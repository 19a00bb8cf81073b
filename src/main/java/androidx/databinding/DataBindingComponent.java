package androidx.databinding;

/**
 * The app's data binding component, which the binding classes take and
 * {@link DataBindingUtil#getDefaultComponent()} returns. The app has no binding adapters that are
 * instance methods, so it declares no getters.
 */
public interface DataBindingComponent {
}
