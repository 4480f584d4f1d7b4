package plugins;

import app.shared.TaggedHolder;

import channel.ExternalChannel;

import components.ActivityComponentHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Features that loaded plugins add, and the registry of extension points.
 */
public class PluginHost {
    public static final ActivityComponentHolder registry = new ActivityComponentHolder();
    public HashMap features;
    public TaggedHolder holder;

    /** Registers channel under its scheme. */
    public static void addChannel(Map channels, ExternalChannel channel) {
        channels.put(channel.getScheme(), channel);
    }
}
