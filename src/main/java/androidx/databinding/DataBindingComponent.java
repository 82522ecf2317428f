package androidx.databinding;

/**
 * Written into each app by the data binding compiler, with one getter per class that holds instance
 * binding adapters. The app has none, so it is empty; this build has no data binding compiler.
 */
public interface DataBindingComponent {
}
