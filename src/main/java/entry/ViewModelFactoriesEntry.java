package entry;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * The view-model component's type: Hilt's HiltViewModelFactory takes the view-model providers from
 * it.
 */
public interface ViewModelFactoriesEntry
		extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
