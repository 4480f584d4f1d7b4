// Stand-in for Mintegral's report constants (not served here).
package com.mbridge.msdk.foundation.same.report.params;

public final class ReportConstants {
    public static final int SHOW_TYPE_AUTO_PLAY = 2;
}
