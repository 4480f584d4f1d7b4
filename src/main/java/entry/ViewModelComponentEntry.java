package entry;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The activity component's type: Hilt's DefaultViewModelFactories reads the view-model factory of an
 * activity through it.
 */
public interface ViewModelComponentEntry
		extends ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint {
}
