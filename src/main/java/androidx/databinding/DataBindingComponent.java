package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler would generate it with one getter per
 * class holding instance binding adapters; the app has none, so it is empty. The binding classes
 * take it in their constructors and DataBindingUtil passes it through.
 */
public interface DataBindingComponent {
}
