/*
 * Holds a context and an app config beside a HashMap cache that starts empty for each instance.
 * Nothing here reads or fills the cache.
 */
package registry;

import config.AppConfig;

import android.content.Context;

import java.util.HashMap;

public final class ComponentRegistry {

	public final HashMap cache;
	public final Context context;
	public final AppConfig settings;

	public ComponentRegistry(Context context, AppConfig appConfig) {
		this.cache = new HashMap();
		this.context = context;
		this.settings = appConfig;
	}
}
