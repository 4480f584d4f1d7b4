// Stand-in for the Adjust SDK configuration (not served here).
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    private LogLevel logLevel;

    public AdjustConfig(Context context, String appToken, String environment) {}

    public void setLogLevel(LogLevel logLevel) { this.logLevel = logLevel; }
}
