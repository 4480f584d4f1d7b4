package modules;

import android.content.Context;

/**
 * Hilt's application context module: the application the singleton providers build from.
 */
public final class ApplicationModule {
	public final Context context;

	public ApplicationModule(Context context) {
		this.context = context;
	}
}
