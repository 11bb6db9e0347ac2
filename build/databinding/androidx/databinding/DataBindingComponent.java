package androidx.databinding;

/**
 * The app's binding component, which Android's data binding compiler writes for every app that uses data binding.
 * This build has no such compiler: the app declares no @BindingAdapter instance methods, so the interface is empty.
 */
public interface DataBindingComponent {
}
