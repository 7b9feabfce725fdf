/*
 * Checks the AdsRulesUtils show and hide answers against online params and manifest meta-data
 * under Robolectric. Each test stores params with param and sets the first ad-init time with
 * firstInitDaysAgo and the build time with buildDaysAgo, both relative to now, then asserts.
 * BaseActivityHelper reads online params from the same shared preferences that param writes to.
 */
package com.jh.utils;

import static com.jh.utils.AdsRulesUtils.*;
import static org.junit.Assert.*;

import android.os.Bundle;

import com.common.common.UserApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsRulesUtilsTest {
    /**
     * One day in milliseconds (86,400,000), the unit the day offsets below are scaled by.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    final Bundle meta = new Bundle();

    @Before
    public void setUp() {
        // Installing meta as the application's metaData means later meta.putString calls take
        // effect at once, because getAndroidValue reads this bundle on each call.
        UserApp.curApp().getApplicationInfo().metaData = meta;
    }

    /**
     * Stores a value where BaseActivityHelper.getOnlineConfigParams reads it, so it acts like a
     * param sent by the config server.
     */
    static void param(String key, String value) {
        UserApp.setSharePrefParamValue(UserApp.curApp(), key, value);
    }

    /**
     * Writes FIRST_INI_AD_TIME in milliseconds; the fraction survives because the cast comes after
     * the multiply, so 1.5 gives now minus 129,600,000.
     */
    static void firstInitDaysAgo(double days) {
        param(FIRST_INI_AD_TIME, String.valueOf(System.currentTimeMillis() - (long) (days * DAY)));
    }

    /**
     * BUILD_TIME is in seconds, unlike FIRST_INI_AD_TIME: 2.5 days back is about now/1000 minus
     * 216,000.
     */
    void buildDaysAgo(double days) {
        meta.putString("BUILD_TIME", String.valueOf((System.currentTimeMillis() - (long) (days * DAY)) / 1000));
    }

    @Test
    public void saveInitTimeKeepsTheFirstTime() throws Exception {
        // The 5 ms sleep ensures a second write would store a different value, so the unchanged
        // string shows saveInitTime keeps the first time.
        long before = System.currentTimeMillis();
        saveInitTime(UserApp.curApp());
        String first = UserApp.getSharePrefParamValue(UserApp.curApp(), FIRST_INI_AD_TIME, "");
        assertTrue(Long.parseLong(first) >= before);
        Thread.sleep(5);
        saveInitTime(UserApp.curApp());
        assertEquals(first, UserApp.getSharePrefParamValue(UserApp.curApp(), FIRST_INI_AD_TIME, ""));
    }

    @Test
    public void removedAdsHideEveryAd() {
        // With every show switch on and first init ten days back, only the removal can hide ads.
        // The value 9 in noHomeInterstitialChannelID does not contain the default channel 0, so
        // play interstitials are blocked only while ads are removed.
        param("ShowBannerAd", "true");
        param("ShowInterstitialAd", "true");
        param("ShowSplashAd", "true");
        param("noHomeInterstitialChannelID", "9");
        firstInitDaysAgo(10);
        setRemoveAds();
        assertEquals(1, getRemoveAdsState());
        assertTrue(isOpenRemoveAds());
        assertTrue(isNoBanner());
        assertFalse(isShowGameAdsBtn());
        assertTrue(isNoInterstitial());
        assertTrue(isNoPlayInterstitial());
        assertTrue(isNoSplash());
        setRestoreAds();
        assertEquals(0, getRemoveAdsState());
        assertFalse(isOpenRemoveAds());
        assertFalse(isNoBanner());
        assertTrue(isShowGameAdsBtn());
        assertFalse(isNoInterstitial());
        assertFalse(isNoPlayInterstitial());
        assertFalse(isNoSplash());
    }

    @Test
    public void removedVideoAdsHideVideo() {
        // Removing video ads is separate from removing ads: video stays off while it is set, even
        // with ShowVideoAd on.
        param("ShowVideoAd", "true");
        setRemoveVideoAds();
        assertEquals(1, getRemoveVideoAdsState());
        assertTrue(isOpenRemoveVideoAds());
        assertFalse(isAllowShowVideo());
        setRestoreVideoAds();
        assertEquals(0, getRemoveVideoAdsState());
        assertFalse(isOpenRemoveVideoAds());
    }

    // The only test here that reads NO_VIDEO_DAY: it is kept for the launch once read.
    @Test
    public void videoWaitsTheConfiguredDays() {
        // Video needs ShowVideoAd. NotShowVideoDay 2 then keeps it off until two days after first
        // init, so 1.5 days is off and 2.5 is on. With NotShowVideoDay -1 and NO_VIDEO the wait is
        // one day, so 0.5 is off and 1.5 is on.
        firstInitDaysAgo(0);
        assertFalse(isAllowShowVideo());
        param("ShowVideoAd", "true");
        assertTrue(isAllowShowVideo());
        param("NotShowVideoDay", "2");
        firstInitDaysAgo(1.5);
        assertFalse(isAllowShowVideo());
        firstInitDaysAgo(2.5);
        assertTrue(isAllowShowVideo());
        param("NotShowVideoDay", "-1");
        meta.putString("APP_VER_TYPE", "NO_VIDEO");
        firstInitDaysAgo(0.5);
        assertFalse(isAllowShowVideo());
        firstInitDaysAgo(1.5);
        assertTrue(isAllowShowVideo());
    }

    @Test
    public void bannerWaitsForItsWindows() {
        // NO_BANNER hides the banner only within a day of first init; FIRST_BANNER counts from
        // BUILD_TIME instead, hiding it at 2.5 days and showing it at 3.5.
        firstInitDaysAgo(0.5);
        assertTrue(isNoBanner());
        param("ShowBannerAd", "true");
        assertFalse(isNoBanner());
        meta.putString("APP_VER_TYPE", "NO_BANNER");
        assertTrue(isNoBanner());
        firstInitDaysAgo(1.5);
        assertFalse(isNoBanner());
        meta.putString("APP_VER_TYPE", "FIRST_BANNER");
        buildDaysAgo(2.5);
        assertTrue(isNoBanner());
        buildDaysAgo(3.5);
        assertFalse(isNoBanner());
    }

    @Test
    public void gameAdsButtonHiddenByVersionType() {
        // HIDDEN_ADS_BTN hides the button only in the first day, HIDDEN_ADS_BTN0 still hides it at
        // 1.5 days, and the param set to false hides it with no version type.
        firstInitDaysAgo(0.5);
        assertTrue(isShowGameAdsBtn());
        meta.putString("APP_VER_TYPE", "HIDDEN_ADS_BTN");
        assertFalse(isShowGameAdsBtn());
        firstInitDaysAgo(1.5);
        assertTrue(isShowGameAdsBtn());
        meta.putString("APP_VER_TYPE", "HIDDEN_ADS_BTN0");
        assertFalse(isShowGameAdsBtn());
        meta.putString("APP_VER_TYPE", "");
        param("isShowGameAdsBtn", "false");
        assertFalse(isShowGameAdsBtn());
    }

    @Test
    public void interstitialWaitsForItsWindows() {
        // NO_INTERAD hides interstitials within a day of first init; with FIRST_INTERAD, counted
        // from BUILD_TIME, they are hidden at 2.9 days and shown at 1.9.
        firstInitDaysAgo(0.5);
        assertTrue(isNoInterstitial());
        param("ShowInterstitialAd", "true");
        assertFalse(isNoInterstitial());
        meta.putString("APP_VER_TYPE", "NO_INTERAD");
        assertTrue(isNoInterstitial());
        firstInitDaysAgo(1.5);
        assertFalse(isNoInterstitial());
        meta.putString("APP_VER_TYPE", "FIRST_INTERAD");
        buildDaysAgo(2.9);
        assertTrue(isNoInterstitial());
        buildDaysAgo(1.9);
        assertFalse(isNoInterstitial());
    }

    @Test
    public void playInterstitialBlockedForListedChannelDigits() {
        // Channel 3 is looked for among the digits of the param: 135 contains it and blocks, 124
        // does not.
        meta.putInt("CHANNEL_ID", 3);
        assertFalse(isNoPlayInterstitial());
        param("noHomeInterstitialChannelID", "135");
        assertTrue(isNoPlayInterstitial());
        param("noHomeInterstitialChannelID", "124");
        assertFalse(isNoPlayInterstitial());
    }

    @Test
    public void splashWaitsAndHidesAfterGdpr() {
        // NO_SPLASH hides the splash in the first day; a stored SHOW_GDPR_SUCCESS of 1 hides it
        // afterwards too.
        firstInitDaysAgo(0.5);
        assertTrue(isNoSplash());
        param("ShowSplashAd", "true");
        assertFalse(isNoSplash());
        meta.putString("APP_VER_TYPE", "NO_SPLASH");
        assertTrue(isNoSplash());
        firstInitDaysAgo(1.5);
        assertFalse(isNoSplash());
        param("SHOW_GDPR_SUCCESS", "1");
        assertTrue(isNoSplash());
    }
}
