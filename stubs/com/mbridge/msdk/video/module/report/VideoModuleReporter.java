// Stand-in for Mintegral's video reporter (not served here): there is no ad server, so nothing is sent.
package com.mbridge.msdk.video.module.report;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.params.ReportParams;

public final class VideoModuleReporter {
    public static void report(String key, CampaignEx campaign, ReportParams params) {
    }
}
