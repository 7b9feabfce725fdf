package com.jh.utils;

import static com.jh.utils.AdsRulesUtilsTest.firstInitDaysAgo;
import static com.jh.utils.AdsRulesUtilsTest.param;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A class of its own, so that it runs in a JVM of its own: NO_VIDEO_DAY is kept once read.
@RunWith(RobolectricTestRunner.class)
public class VideoDayOnlineParamTest {
    @Test
    public void noVideoDayParamTakesThePlaceOfNotShowVideoDayForTheLaunch() {
        param("ShowVideoAd", "true");
        param("NotShowVideoDay", "0");
        param("NO_VIDEO_DAY", "3");
        firstInitDaysAgo(2.5);
        assertFalse(AdsRulesUtils.isAllowShowVideo());
        param("NO_VIDEO_DAY", "0");
        assertFalse(AdsRulesUtils.isAllowShowVideo());
        firstInitDaysAgo(3.5);
        assertTrue(AdsRulesUtils.isAllowShowVideo());
    }
}
