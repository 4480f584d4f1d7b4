/*
 * Drives an auto-play countdown shown in a TextView. Each tick stores the remaining whole seconds
 * in the owning AutoPlayCountdown and bumps its tick counter, both through static accessors. It
 * then reads back the owner's left-over count and writes it into the view as a message in the
 * device language. When the flag is "1", each tick also sends a heartbeat report. On finish it
 * marks the campaign as auto-played and passes the params to the owner's finish handler.
 */
package com.mbridge.msdk.video.dynview.autoplay;

import android.text.TextUtils;
import android.widget.TextView;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.params.ReportConstants;
import com.mbridge.msdk.foundation.same.report.params.ReportParams;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.video.dynview.listeners.countdown.CountDownListener;
import com.mbridge.msdk.video.module.report.VideoModuleReporter;

import java.util.Map;

final class AutoPlayCountdownListener implements CountDownListener {
    /**
     * The countdown state lives in this owner; the listener only reaches it through
     * AutoPlayCountdown's static getters and setters.
     */
    final AutoPlayCountdown owner;

    final TextView view;

    final String autoPlayFlag;

    final CampaignEx campaign;

    final Map params;

    public AutoPlayCountdownListener(AutoPlayCountdown owner, TextView view, String autoPlayFlag, CampaignEx campaign, Map params) {
        this.owner = owner;
        this.view = view;
        this.autoPlayFlag = autoPlayFlag;
        this.campaign = campaign;
        this.params = params;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms stores 4. The displayed number is whatever
        // getLeftOverCountTime returns next, not this value directly.
        AutoPlayCountdown.setSecondsElapsed(owner, (int) (millisUntilFinished / 1000));
        long leftOverCountTime = AutoPlayCountdown.getLeftOverCountTime(owner);

        String currentLanguage = DeviceInfoUtils.getLanguage(view.getContext());

        // Countdown text localized by the device language, English as fallback
        String displayText;
        if (currentLanguage.startsWith("zh")) {
            // A "zh" tag without TW or HK, such as "zh-CN", gets the simplified form; "zh-TW" or
            // "zh-HK" gets the traditional form.
            if (!currentLanguage.contains("TW") && !currentLanguage.contains("HK")) {
                displayText = leftOverCountTime + " 秒后自动播放";
            } else {
                displayText = leftOverCountTime + " 秒後自動播放";
            }
        } else if (currentLanguage.startsWith("ja")) {
            displayText = leftOverCountTime + " 秒後自動的に再生 ";
        } else if (currentLanguage.startsWith("de")) {
            displayText = "Automatische Wiedergabe nach " + leftOverCountTime + " Sekunden";
        } else if (currentLanguage.startsWith("ko")) {
            displayText = leftOverCountTime + " 초 후 자동 재생 ";
        } else if (currentLanguage.startsWith("fr")) {
            displayText = "Lecture de vidéo dans " + leftOverCountTime + " secondes";
        } else if (currentLanguage.startsWith("ar")) {
            displayText = " ثوان" + leftOverCountTime + "لعب تلقائيا بعد ";
        } else if (currentLanguage.startsWith("ru")) {
            displayText = "Автовоспроизведение через " + leftOverCountTime + " секунд";
        } else {
            displayText = "Auto play after " + leftOverCountTime + " s";
        }

        view.setText(displayText);
        // The counter is bumped before the report, so xtSecond includes the current tick.
        AutoPlayCountdown.setTickCount(owner, AutoPlayCountdown.getTickCount(owner) + 1);

        // Heartbeat report while the flag is "1"
        if (!TextUtils.isEmpty(autoPlayFlag) && autoPlayFlag.equals("1")) {
            ReportParams reportData = new ReportParams();
            reportData.add("type", "choseFromTwoHeartbeat");
            reportData.add("xtSecond", String.valueOf(AutoPlayCountdown.getTickCount(owner)));
            reportData.add("autoPlayCountDownTime", String.valueOf(leftOverCountTime));
            VideoModuleReporter.report("2000103", campaign, reportData);
        }
    }

    @Override
    public void onFinish() {
        // Set before the owner's finish handler runs, so any reporting it triggers sees the
        // auto-play show type.
        campaign.setShowType(ReportConstants.SHOW_TYPE_AUTO_PLAY);
        AutoPlayCountdown.onCountdownFinished(owner, params);
    }
}
