/*
 * Provides plugin support for the platform from an Android init config and builds the discovery
 * and channel structures that the core asks for. The constructor stores the config and its
 * context, sets up the features map, and then tries to load each class named in
 * PluginList.classNames. createPluginMap reads the consumer channels of the shared
 * PlatformManager, so it needs setup to have run first. createChannelRegistry returns a new
 * registry on each call.
 */
package platform;

import app.discovery.ProtocolRoute;
import app.shared.SystemIdInfoDao;
import app.shared.TaggedHolder;
import connection.AppUtils;
import discovery.JmdnsExplorer;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PluginResolver extends plugins.PluginHost implements core.CoreFactory {
    public final AndroidInitConfig config;
    public final Context context;
    public static final int DEFAULT_FLAGS = 0;

    public PluginResolver(InitConfig initConfig) {
        super();
        // Any InitConfig other than an AndroidInitConfig fails here with a ClassCastException.
        AndroidInitConfig androidConfig = (AndroidInitConfig) initConfig;
        // The features map and holder are set before activatePlugins runs.
        features = new HashMap();
        holder = new TaggedHolder(null, 11, null);
        this.config = androidConfig;
        this.context = this.config.context;
        activatePlugins();
    }

    private void activatePlugins() {
        AppUtils.debug("PluginResolver", "ENTER Activate Plugins", null);
        this.context.getApplicationContext();
        for (String str : (List<String>) plugins.PluginList.classNames) {
            try {
                AppUtils.debug("PluginResolver", "Loading class:" + str, null);
                Class.forName(str).newInstance();
                // A loaded class is never accepted as a plugin.
                AppUtils.error("PluginResolver", "Not a Plug In:" + str, null);
                // This RuntimeException is caught by the generic catch below, so it is logged and
                // the loop moves on to the next class.
                throw new RuntimeException("Not a Plugin:" + str);
            } catch (ClassNotFoundException e) {
                // A class absent from the classpath is only noted and skipped.
                AppUtils.info("PluginResolver", "Plugin ClassNotFoundException; ignore; class=" + str, null);
            } catch (InstantiationException e) {
                AppUtils.error("PluginResolver", "Cannot create plugin.", e);
            } catch (IllegalAccessException e) {
                AppUtils.error("PluginResolver", "Exception loading plugin.", e);
            } catch (Exception e) {
                AppUtils.error("PluginResolver", "Exception configuring plugin.", e);
            }
        }
        AppUtils.debug("PluginResolver", "EXIT Activate Plugins", null);
    }

    public final HashMap createPluginMap() {
        HashMap map = new HashMap();
        // The mdns entry is always present, and the channel routes are added after it.
        map.put("mdns", new JmdnsExplorer(this.context));
        for (channel.ExternalChannel channel : (Collection<channel.ExternalChannel>) PlatformManager.getInstance().consumers.values()) {
            String scheme = channel.getScheme();
            ProtocolRoute protocolRoute = null;
            // Only schemes that have an alias get a route. A channel whose scheme has no entry in
            // protocolAliases adds nothing, and when two channels give the same label, the later
            // one stays in the map.
            String alias = (String) ProtocolRoute.protocolAliases.get(scheme);
            if (alias != null) {
                protocolRoute = new ProtocolRoute(scheme, alias);
            }
            if (protocolRoute != null) {
                map.put(protocolRoute.label, protocolRoute);
            }
        }
        return map;
    }

    public final core.ChannelRegistry createChannelRegistry() {
        core.ChannelRegistry registry = new core.ChannelRegistry();
        // Each call builds a new registry with new maps and an empty pending list, so nothing is
        // shared between registries.
        registry.idInfo = new SystemIdInfoDao(4);
        registry.services = new ConcurrentHashMap();
        registry.connections = new ConcurrentHashMap<>();
        registry.pending = new LinkedList();
        return registry;
    }
}
