/*
 * Runs the library as an app would: it fills manifest meta-data and online params, records the
 * first ad-init time and prints each ad rule. It then registers three children for a banner zone
 * under MAX, reports one bid and answers the age dialog as an adult. Nothing is asserted; the
 * results are only printed, and the report reaches a server only if one listens on port 8099.
 */
package example;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.common.common.UserApp;
import com.google.gson.Gson;
import com.jh.utils.AdsRulesUtils;
import com.jh.utils.AgeDialogUtils;
import com.jh.utils.BiddingReportManager;

import gson.config.bean.local.VirIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * The app's part: manifest values, online switches, the ad rules, a MAX bid report and the age
 * dialog. Run with `mvn test -Dtest=UsageExample` while the report server listens on 8099.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageExample {
    @Test
    public void run() throws Exception {
        UserApp app = UserApp.curApp();
        Bundle meta = new Bundle();
        meta.putString("APP_VER_TYPE", "NO_BANNER,FIRST_INTERAD");
        // BUILD_TIME is put as an int of seconds; getAndroidValue turns any meta-data value into a
        // string, so it reads like the tests' string values.
        meta.putInt("BUILD_TIME", (int) (System.currentTimeMillis() / 1000));
        // Channel 2 is among the digits of the noHomeInterstitialChannelID value 12 set below, the
        // case the channel test shows blocking play interstitials.
        meta.putInt("CHANNEL_ID", 2);
        meta.putString("REPORT_SERVER", "http://127.0.0.1:8099/");
        app.getApplicationInfo().metaData = meta;
        UserApp.setSharePrefParamValue(app, "ShowVideoAd", "true");
        UserApp.setSharePrefParamValue(app, "ShowBannerAd", "true");
        UserApp.setSharePrefParamValue(app, "ShowInterstitialAd", "true");
        UserApp.setSharePrefParamValue(app, "noHomeInterstitialChannelID", "12");

        // The rules measure their waits from the stored first init time, so it is saved before
        // they are printed.
        AdsRulesUtils.saveInitTime(app);
        System.out.println("isAllowShowVideo: " + AdsRulesUtils.isAllowShowVideo());
        System.out.println("isNoBanner: " + AdsRulesUtils.isNoBanner());
        System.out.println("isShowGameAdsBtn: " + AdsRulesUtils.isShowGameAdsBtn());
        System.out.println("isNoInterstitial: " + AdsRulesUtils.isNoInterstitial());
        System.out.println("isNoPlayInterstitial: " + AdsRulesUtils.isNoPlayInterstitial());
        System.out.println("isNoSplash: " + AdsRulesUtils.isNoSplash());

        quasaTra.JCDMy.MSv.jVs adz = new quasaTra.JCDMy.MSv.jVs();
        adz.adzId = "banner-home";
        adz.adzType = 2;
        VirIds[] children = new Gson().fromJson("[{platformId:709,virId:'cb-home',adzPlat:1},"
                + "{platformId:869,virId:'bm02,app'},{platformId:820,virId:'slot,amz-home'}]", VirIds[].class);
        BiddingReportManager manager = BiddingReportManager.getInstance();
        // Max_Bidding_Platid is the parent id that the lookup below must also pass to find these
        // children.
        manager.addPartnerPlat(Arrays.asList(children), adz, BiddingReportManager.Max_Bidding_Platid);
        String unitId = manager.getMaxBiddingReportPid(adz, "Chartboost", "cb-home", BiddingReportManager.Max_Bidding_Platid);
        System.out.println("reporting a MAX bid of 0.85 for " + unitId);
        manager.reportMaxBidPrice(adz, unitId, "0.85");
        // The report is posted from a background thread, so the sleep gives it time before the
        // test ends.
        Thread.sleep(1000);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AgeDialogUtils.showAgeDialog(activity, (result, isChild) ->
                System.out.println("age dialog answered: result " + result + ", child " + isChild));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Adult is the positive button; idling the main looper lets the callback run before
        // isAgeRestrictedUser is printed.
        ShadowLooper.idleMainLooper();
        System.out.println("isAgeRestrictedUser: " + AgeDialogUtils.isAgeRestrictedUser());
    }
}
