// Stand-in for Mintegral's CampaignEx (not served here): the show type a campaign was shown with.
package com.mbridge.msdk.foundation.entity;

public class CampaignEx {
    private int showType;

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getShowType() {
        return showType;
    }
}
