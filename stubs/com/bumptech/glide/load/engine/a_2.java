// Stand-in for Glide's R8-renamed engine part (load.engine.a_2): built from a source and settings.
package com.bumptech.glide.load.engine;

public class a_2 {
    public final Object source;
    public final engineconfig.EngineSettings settings;

    public a_2(com.google.android.gms.common.f_2 source, engineconfig.EngineSettings settings) {
        this.source = source;
        this.settings = settings;
    }
}
