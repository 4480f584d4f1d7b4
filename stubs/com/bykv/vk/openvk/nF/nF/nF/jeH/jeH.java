// Stand-in for Pangle's cached-video model (obfuscated com.bykv.vk.openvk...jeH): jIy() is the video URL,
// WF() the cache key, cacheDir the directory its cache files live in.
package com.bykv.vk.openvk.nF.nF.nF.jeH;

public class jeH {
    public final String url;
    public final String key;
    public final String cacheDir;

    public jeH(String url, String key, String cacheDir) {
        this.url = url;
        this.key = key;
        this.cacheDir = cacheDir;
    }

    public String jIy() {
        return url;
    }

    public String WF() {
        return key;
    }
}
