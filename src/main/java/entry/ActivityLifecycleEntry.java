package entry;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component's type: Hilt's DefaultViewModelFactories reads the view-model factory of a
 * fragment through it.
 */
public interface ActivityLifecycleEntry
		extends FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {
}
