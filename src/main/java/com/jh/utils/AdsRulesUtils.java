/*
 * Decides, for each ad kind (video, banner, interstitial, splash and the in-game ad button),
 * whether it may appear. The video, banner, interstitial and splash checks first test the stored
 * remove-ads flag and then a BJl.aYg switch. After that they apply day windows, counted in whole
 * days from the first init time that saveInitTime stores once. Marker strings found in
 * UserApp.getAppVerType() turn those windows on. The set and restore methods notify
 * PayManagerHelper and write a preference flag, which the checks read back on every call.
 */
package com.jh.utils;

import android.content.Context;

import com.common.common.UserApp;
import com.common.common.helper.PayManagerHelper;
import com.common.common.utils.Jr;

import java.util.Date;

public class AdsRulesUtils {
    protected static final String TAG = "DAU-AdsRulesControllerUtils";
    protected static final int NO_VIDEO_DAY_DEF = 1;// 默认第一天不显示广告
    protected static final String NO_VIDEO_PARAM = "NO_VIDEO_DAY";
    protected static final String NO_VIDEO = "NO_VIDEO";
    private static final int NO_INTER_AD_DAY_DEF = 1;
    private static final String NO_INTER_AD_PARAM = "NO_INTERAD_DAY";
    private static final String NO_INTER_AD = "NO_INTERAD";//  第一天不显示插屏广告
    private static final int NO_BANNER_AD_DAY_DEF = 1;
    private static final String NO_BANNER_AD_PARAM = "NO_BANNER_DAY";
    private static final String NO_BANNER_AD = "NO_BANNER";

    private static final int NO_SPLASH_AD_DAY_DEF = 1;// 默认第一天不显示广告
    private static final String NO_SPLASH_AD_PARAM = "NO_SPLASH_DAY";
    private static final String NO_SPLASH_AD = "NO_SPLASH";
    /**
     * Preference key for the first init time; every day-based check below measures elapsed days
     * from this value.
     */
    public static final String FIRST_INI_AD_TIME = "FIRST_INI_AD_TIME";
    static final String HIDDENGAMEADS = "HIDDEN_ADS_BTN";// 隐藏游戏广告按钮
    static final String HIDDENGAMEADS0 = "HIDDEN_ADS_BTN0";// 隐藏游戏广告按钮0
    static final int GAMEADS_DAY_DEF = 1;// 默认第一天不显示广告
    /**
     * Length in days of the window after the build time, used by the FIRST_BANNER and
     * FIRST_INTERAD markers.
     */
    static final int FIRST_AD_DAY_DEF = 3;
    /**
     * Key passed to getAndroidValue; the value read is multiplied by 1000 before use, so it is
     * treated as seconds.
     */
    static final String BUILD_TIME = "BUILD_TIME";
    private static final String FIRST_INTERAD = "FIRST_INTERAD";
    private static final String FIRST_BANNER = "FIRST_BANNER";
    /**
     * Writes the current time only while the stored value is empty, so the first call fixes the
     * origin for all day windows and later calls leave it unchanged.
     */
    public static void saveInitTime(Context context) {
        String time = UserApp.getSharePrefParamValue(context, FIRST_INI_AD_TIME, "");
        if ("".equals(time)) {
            UserApp.setSharePrefParamValue(context, FIRST_INI_AD_TIME,Jr.RAY(new Date().getTime()));
        }
    }

    /**
     * 设置关闭网络视频广告
     */
    public static void setRemoveVideoAds() {
        // Only the video removal key is set here; isOpenRemoveAds and the banner, interstitial and
        // splash checks read the separate q4g3g2 key.
        PayManagerHelper.getInstance().onRemoveVideoAdsStatic();
        UserApp.setSharePrefParamValue(UserApp.curApp(),"q4g3g2g1","1");
    }
    /**
     * 获取关闭网络视频广告状态
     */
    public static int getRemoveVideoAdsState() {
        // The preference default is "0"; only a state equal to 1 counts as removed in
        // isOpenRemoveVideoAds.
        return Jr.JCDMy(UserApp.getSharePrefParamValue(UserApp.curApp(),"q4g3g2g1", "0"),0);
    }

    public static boolean isOpenRemoveVideoAds(){
        return getRemoveVideoAdsState()==1;
    }

    public static void setRestoreVideoAds(){
        PayManagerHelper.getInstance().onRestoreVideoAdsStatic();
        // Reverses setRemoveVideoAds, after which isAllowShowVideo goes on to its switch and day
        // checks.
        UserApp.setSharePrefParamValue(UserApp.curApp(),"q4g3g2g1","0");
    }

    /**
     * Returns false as soon as the removal flag is set or the ShowVideoAd switch is false; only
     * then is the day window consulted.
     */
    public static boolean isAllowShowVideo() {
        if(isOpenRemoveVideoAds()){
            return false;
        }

        boolean isExternalOn = com.common.common.BJl.aYg("ShowVideoAd",false);
        if(!isExternalOn){
            return false;
        }

        // -1 is the default handed to BJl.MSv for NotShowVideoDay; it goes to Jr.JCDMy with the
        // NO_VIDEO_DAY parameter, and a negative applyDays below counts as unset.
        int daysNoShowVideo = com.common.common.BJl.MSv("NotShowVideoDay",-1);
        int applyDays = Jr.JCDMy(aONio.getInstance().
                getOnlineParamsFormLaunch(NO_VIDEO_PARAM), daysNoShowVideo);
        if (applyDays < 0 && UserApp.getAppVerType().indexOf(NO_VIDEO) > -1) {
            // 未配置天数时，默认第一天不显示广告
            applyDays = NO_VIDEO_DAY_DEF;
        }

        // An applyDays of 0 skips the wait. Example: with applyDays 1 and a first init 20 hours
        // ago, 72,000,000 / 86,400,000 = 0, which is below 1, so the method returns false; at 30
        // hours the quotient is 1 and video is allowed.
        if (applyDays > 0) {
            long now = new Date().getTime();
            long originTime = Jr.oUw(UserApp
                    .curApp().getSharePrefParamValue(FIRST_INI_AD_TIME, ""), now);
            if ((now - originTime) / (1000 * 60 * 60 * 24) < applyDays) {
                return false;
            }
        }

        return true;
    }
    /**
     * 设置关闭广告
     */
    public static void setRemoveAds() {
        PayManagerHelper.getInstance().onRemoveAdsStatic();
        UserApp.setSharePrefParamValue(UserApp.curApp(),"q4g3g2","1");
    }

    /**
     * 获取关闭广告状态
     */
    public static int getRemoveAdsState() {
        return Jr.JCDMy(UserApp.getSharePrefParamValue(UserApp.curApp(),"q4g3g2", "0"),0);
    }

    public static boolean isOpenRemoveAds(){
        return getRemoveAdsState()==1;
    }

    public static void setRestoreAds(){
        PayManagerHelper.getInstance().onRestoreAdsStatic();
        UserApp.setSharePrefParamValue(UserApp.curApp(),"q4g3g2","0");
    }

    /**
     * Returns true to suppress banners. After the removal flag and the ShowBannerAd switch, two
     * independent version-type markers can each hide banners; when neither applies, the method
     * returns false.
     */
    public static boolean isNoBanner() {
        if(isOpenRemoveAds()){
            return true;
        }
        boolean isExternalOn = com.common.common.BJl.aYg("ShowBannerAd",false);
        if(!isExternalOn){
            return true;
        }
        int applyDays;
        if (UserApp.getAppVerType().indexOf(NO_BANNER_AD) > -1) {
            // 默认第一天不显示广告，天数可由在线参数设置
            long now = new Date().getTime();
            long originTime = Jr.oUw(UserApp.curApp()
                    .getSharePrefParamValue(FIRST_INI_AD_TIME, ""), now);
            applyDays = Jr.JCDMy(aONio
                    .getInstance().getOnlineParamsFormLaunch(NO_BANNER_AD_PARAM),
                    NO_BANNER_AD_DAY_DEF);
            // Elapsed days are truncated, so with applyDays 2 banners return after 48 full hours,
            // not on the second calendar day.
            if ((now - originTime) / (1000 * 60 * 60 * 24) < applyDays) {
                return true;
            }
        }
        // FIRST_BANNER hides banners only while both now and the first init time lie within
        // FIRST_AD_DAY_DEF (3) days after the build time.
        if (UserApp.getAppVerType().indexOf(FIRST_BANNER) > -1) {
            long now = new Date().getTime();
            long originTime = Jr.oUw(UserApp.curApp()
                    .getSharePrefParamValue(FIRST_INI_AD_TIME, ""), now);
            // If the build time read is 0, d1 is the number of days since 1970, far above 3, so
            // this branch does not hide.
            long buildTime = Jr.oUw(UserApp
                    .curApp().getAndroidValue(BUILD_TIME), 0L) * 1000;
            // Java division truncates toward zero, so a time up to a day before the build also
            // gives 0; the originTime >= buildTime test excludes that case for the init time.
            // Example: build at T, init at T+10h and now at T+50h give d2 = 0 and d1 = 2, both in
            // [0, 3), so banners are hidden.
            long d1 = (now-buildTime)/ (1000 * 60 * 60 * 24);
            long d2 = (originTime-buildTime)/(1000 * 60 * 60 * 24);
            if(d1<FIRST_AD_DAY_DEF&&d1>=0&&originTime>=buildTime && d2<FIRST_AD_DAY_DEF&&d2>=0) {
                return true;
            }

        }
        return false;
    }

    /**
     * Starts from false, so the button stays hidden when ads are removed or the isShowGameAdsBtn
     * switch (default true here) is off.
     */
    public static boolean isShowGameAdsBtn() {
        boolean ret = false;
        if(isOpenRemoveAds()){
            return ret;
        }
        boolean isExternalOn = com.common.common.BJl.aYg("isShowGameAdsBtn",true);
        if (isExternalOn) {
            String appVer = UserApp.getAppVerType();
            // HIDDEN_ADS_BTN0 must be tested first because it contains HIDDEN_ADS_BTN as a
            // substring; in the other order, a HIDDEN_ADS_BTN0 build would fall into the
            // day-delayed branch instead of staying hidden.
            if (appVer.indexOf(HIDDENGAMEADS0) > -1) {
                ret = false;
            } else if (appVer.indexOf(HIDDENGAMEADS) > -1) {
                long now = new Date().getTime();
                long originTime = Jr.oUw(UserApp.curApp()
                        .getSharePrefParamValue(FIRST_INI_AD_TIME, ""),
                        now);
                long applyDays = GAMEADS_DAY_DEF;
                // The button appears once at least one whole day (GAMEADS_DAY_DEF) has passed
                // since the first init time; before that ret stays false.
                if ((now - originTime) / (1000 * 60 * 60 * 24) >= applyDays) {
                    ret = true;
                    UserApp.LogD(TAG, "");
                }
            } else {
                // Version types with neither marker show the button at once.
                ret = true;
            }
        }
        UserApp.LogD(TAG, "游戏调用isShowGameAdsBtn:" + ret);
        return ret;
    }

    /**
     * Follows the same steps as isNoBanner, using the NO_INTERAD and FIRST_INTERAD markers and the
     * NO_INTERAD_DAY parameter.
     */
    public static boolean isNoInterstitial() {
        if(isOpenRemoveAds()){
            return true;
        }
        boolean isExternalOn = com.common.common.BJl.aYg("ShowInterstitialAd",false);
        if(!isExternalOn){
            return true;
        }
        int applyDays;
        if (UserApp.getAppVerType().indexOf(NO_INTER_AD) > -1) {
            // 默认第一天不显示广告，天数可由在线参数设置
            long now = new Date().getTime();
            long originTime = Jr.oUw(UserApp.curApp()
                    .getSharePrefParamValue(FIRST_INI_AD_TIME, ""), now);
            applyDays = Jr.JCDMy(aONio
                    .getInstance().getOnlineParamsFormLaunch(NO_INTER_AD_PARAM),
                    NO_INTER_AD_DAY_DEF);
            if ((now - originTime) / (1000 * 60 * 60 * 24) < applyDays) {
                return true;
            }
        }
        if (UserApp.getAppVerType().indexOf(FIRST_INTERAD) > -1) {
            long now = new Date().getTime();
            long originTime = Jr.oUw(UserApp.curApp()
                    .getSharePrefParamValue(FIRST_INI_AD_TIME, ""), now);
            long buildTime = Jr.oUw(UserApp
                    .curApp().getAndroidValue(BUILD_TIME), 0L) * 1000;
            long d1 = (now-buildTime)/ (1000 * 60 * 60 * 24);
            long d2 = (originTime-buildTime)/(1000 * 60 * 60 * 24);
            // Unlike the banner check, d1 and d2 must be strictly positive and there is no
            // originTime >= buildTime test, so times under one full day after the build do not
            // hide interstitials. Example: build at T, init at T+30h and now at T+60h give d2 = 1
            // and d1 = 2, so interstitials are hidden.
            if(d1<FIRST_AD_DAY_DEF&&d1>0&& d2<FIRST_AD_DAY_DEF&&d2>0) {
                return true;
            }

        }
        return false;
    }

    /**
     * Returns true to suppress this interstitial for listed channels; -1, the default given to
     * BJl.MSv, means no list, and the method returns false.
     */
    public static boolean isNoPlayInterstitial() {
        if (isOpenRemoveAds())
            return true;
        int noADInterChannels = com.common.common.BJl.MSv("noHomeInterstitialChannelID", -1);
        if (noADInterChannels == -1)
            return false;
        // The number is split into its decimal characters; for example, 135 gives '1', '3' and
        // '5'. Each character goes through Jr.ydPB and is compared with getAppChannelIdStatic(),
        // and the first match returns true.
        String chIds = noADInterChannels + "";
        int[] channelIds = new int[chIds.length()];
        for (int i = 0; i < chIds.length(); i++) {
            channelIds[i] = Jr.ydPB(chIds.charAt(i));
        }
        int id = UserApp.getAppChannelIdStatic();
        for (int cid : channelIds) {
            if (cid == id) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNoSplash() {
        if (isOpenRemoveAds())
            return true;

        boolean isExternalOn = com.common.common.BJl.aYg("ShowSplashAd",false);
        if(!isExternalOn){
            return true;
        }

        int applyDays;
        if (UserApp.getAppVerType().indexOf(NO_SPLASH_AD) > -1) {
            // 默认第一天不显示广告，天数可由在线参数设置
            long now = new Date().getTime();
            long originTime = Jr.oUw(UserApp.curApp()
                    .getSharePrefParamValue(FIRST_INI_AD_TIME, ""), now);
            applyDays = Jr.JCDMy(aONio
                    .getInstance().getOnlineParamsFormLaunch(NO_SPLASH_AD_PARAM),
                    NO_SPLASH_AD_DAY_DEF);
            if ((now - originTime) / (1000 * 60 * 60 * 24) < applyDays) {
                return true;
            }
        }
        // Reached only when the earlier tests did not return; a true getShowGDPRSuccess() also
        // suppresses the splash.
        if (UserApp.curApp()
                .getShowGDPRSuccess()) {
            return true;
        }
        return false;
    }
}
