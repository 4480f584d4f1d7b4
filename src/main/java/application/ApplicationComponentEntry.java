package application;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The singleton component's own type, as Hilt names its generated SingletonC. Hilt fragments read
 * their getContext flag through it.
 */
public interface ApplicationComponentEntry
		extends dagger.hilt.components.SingletonComponent,
		FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
