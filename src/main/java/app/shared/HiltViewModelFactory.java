package app.shared;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Default view-model factories of the app's activities and fragments: the view models app.di knows
 * (ViewModelComponent's keys) come from its providers, any other from the delegate. The activity or
 * fragment must implement component.GeneratedApplication and hand back its Hilt component.
 */
public final class HiltViewModelFactory {
	private HiltViewModelFactory() {
	}

	public static ViewModelProvider.Factory createFactory(ComponentActivity activity,
			ViewModelProvider.Factory delegate) {
		return DefaultViewModelFactories.getActivityFactory(activity, delegate);
	}

	public static ViewModelProvider.Factory createFactory(Fragment fragment,
			ViewModelProvider.Factory delegate) {
		return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
	}

	/** Throws IllegalStateException with the message when the condition fails. */
	public static void checkContext(boolean condition, String message) {
		Preconditions.checkState(condition, message);
	}
}
