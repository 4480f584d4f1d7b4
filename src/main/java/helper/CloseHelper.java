package helper;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt fragment check: whether the application turned off Hilt's fix that makes getContext return
 * null once the fragment is detached.
 */
public final class CloseHelper {
	private CloseHelper() {
	}

	public static boolean check(Context context) {
		return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
	}
}
