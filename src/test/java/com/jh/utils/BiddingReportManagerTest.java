/*
 * Exercises BiddingReportManager's registry of child platforms and its MAX bid report. Each test
 * builds child entries from JSON with Gson, then registers them for a zone under a parent id (128,
 * 235 or 859) with addPartnerPlat. It then looks them up by name, unit id or report pid. The last
 * test starts a local HTTP server and points REPORT_SERVER at it to read the posted event.
 */
package com.jh.utils;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.common.common.UserApp;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import gson.config.bean.local.VirIds;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

// The manager is one instance for the whole run: each test uses zone ids of its own.
@RunWith(RobolectricTestRunner.class)
public class BiddingReportManagerTest {
    private final BiddingReportManager manager = BiddingReportManager.getInstance();

    /**
     * Gson's reader accepts the unquoted keys and single quotes used here; fields left out stay 0
     * or null.
     */
    private static List<VirIds> virIds(String json) {
        return Arrays.asList(new Gson().fromJson(json, VirIds[].class));
    }

    /**
     * A ydPB with playinters 1 lets the tests check that value is copied into the child config.
     */
    private static quasaTra.JCDMy.MSv.jVs zone(String adzId, int adzType) {
        quasaTra.JCDMy.MSv.ydPB adz = new quasaTra.JCDMy.MSv.ydPB();
        adz.adzId = adzId;
        adz.adzType = adzType;
        adz.playinters = 1;
        return adz;
    }

    @Test
    public void heliumKeepsKnownChildrenByName() {
        // Under parent 128 the entry for platform 999 is dropped, leaving 2 children under the key
        // helium128, which is the adzId followed by the parent id.
        quasaTra.JCDMy.MSv.jVs adz = zone("helium", 2);
        manager.addPartnerPlat(virIds("[{platformId:177,virId:'g1',bidding:1},"
                + "{platformId:709,virId:'cb1'},{platformId:999,virId:'x'}]"), adz, 128);
        assertEquals(2, manager.getChildConfig().get("helium128").size());
        // The child found by the name Google_Bidding (platform 177) carries the parent id, the
        // zone type, bidding and playinters; a name with no child gives null.
        quasaTra.JCDMy.MSv.MSv google = manager.getVirIdsByName(adz, "Google_Bidding", 128);
        assertEquals("g1", google.virId);
        assertEquals(177, google.platformId);
        assertEquals(128, google.pPlatId);
        assertEquals(2, google.adzType);
        assertEquals(1, google.bidding);
        assertEquals(1, google.playinters);
        assertNull(manager.getVirIdsByName(adz, "unity", 128));
    }

    @Test
    public void unitIdFindsTheChildUnderIronSourceAndMax() {
        // The same children registered under 235 and 859 are found by unit id under either parent;
        // under 128, where this zone has none, the lookup gives null.
        String children = "[{platformId:709,virId:'cb 1'},{platformId:100,virId:'plain'}]";
        quasaTra.JCDMy.MSv.jVs adz = zone("unit", 3);
        manager.addPartnerPlat(virIds(children), adz, 235);
        manager.addPartnerPlat(virIds(children), adz, 859);
        assertEquals(100, manager.getVirIdsByUnitid(adz, "any", "plain", 235).platformId);
        assertEquals(709, manager.getVirIdsByUnitid(adz, "Chartboost", "cb1", 859).platformId);
        assertNull(manager.getVirIdsByUnitid(adz, "any", "plain", 128));
    }

    @Test
    public void maxReportIdsForBidmachineAndAmazon() {
        // Expected pids: BidMachine gives the first comma field of the 869 entry (bm02), Amazon
        // the second field of the 82001 entry (amz1), verve appends 2 to the unit id, other
        // networks return the unit id as given, and a zone with no children gives an empty string.
        quasaTra.JCDMy.MSv.jVs adz = zone("pid", 2);
        manager.addPartnerPlat(virIds("[{platformId:86901,virId:'bm01,a'},{platformId:869,virId:'bm02,b'},"
                + "{platformId:82001,virId:'slot,amz1'},{platformId:820,virId:'slot,amz2'}]"), adz, 859);
        assertEquals("bm02", manager.getMaxBiddingReportPid(adz, "BidMachine", "u", 859));
        assertEquals("amz1", manager.getMaxBiddingReportPid(adz, "APS Amazon", "u", 859));
        assertEquals("u2", manager.getMaxBiddingReportPid(adz, "verve", "u", 859));
        assertEquals("u", manager.getMaxBiddingReportPid(adz, "Pangle", "u", 859));
        assertEquals("", manager.getMaxBiddingReportPid(zone("none", 2), "amazon", "u", 859));
        assertEquals(869, manager.getVirIdsByUnitid(adz, "bidmachine", "u", 859).platformId);
        assertEquals(82001, manager.getVirIdsByUnitid(adz, "amazon", "u", 859).platformId);
    }

    @Test
    public void reportIdFieldEndingInCommaKeepsTheZoneRegistering() {
        // String.split drops trailing empty fields, so 'slot,' splits into one field and ',' into
        // none, and getField returns an empty string for both. The later 'bm02,b' must still
        // register, while Amazon reports an empty pid.
        quasaTra.JCDMy.MSv.jVs adz = zone("comma", 2);
        manager.addPartnerPlat(virIds("[{platformId:820,virId:'slot,'},{platformId:869,virId:','},"
                + "{platformId:869,virId:'bm02,b'}]"), adz, 859);
        assertEquals("bm02", manager.getMaxBiddingReportPid(adz, "BidMachine", "u", 859));
        assertEquals("", manager.getMaxBiddingReportPid(adz, "amazon", "u", 859));
    }

    @Test
    public void reportMaxBidPricePostsTheEvent() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, read back for REPORT_SERVER; the handler queues
        // each body and answers 200 with no content.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Bundle meta = new Bundle();
            meta.putString("REPORT_SERVER", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            UserApp.curApp().getApplicationInfo().metaData = meta;
            quasaTra.JCDMy.MSv.jVs adz = zone("report", 2);
            manager.addPartnerPlat(virIds("[{platformId:709,virId:'cb 9',adzPlat:4}]"), adz, 859);

            // An empty unit id must post nothing, and 'cb 92' posts one event carrying upType 22,
            // the child's platform, parent and adzPlat, and its virId with the space kept.
            manager.reportMaxBidPrice(adz, "", "1.5");
            manager.reportMaxBidPrice(adz, "cb 92", "1.25");
            JSONObject event = new JSONObject(bodies.poll(10, TimeUnit.SECONDS));
            assertEquals(22, event.getInt("upType"));
            assertEquals(1.25, event.getDouble("showPrice"), 0);
            assertEquals(709, event.getInt("platformId"));
            assertEquals(859, event.getInt("pPlatId"));
            assertEquals(4, event.getInt("adzPlat"));
            assertEquals("cb 9", event.getString("adIdVals"));
            assertEquals("report", event.getString("adzId"));
            // Bodies arrive from background threads, so a short wait with no second body shows the
            // first call sent nothing.
            assertNull(bodies.poll(300, TimeUnit.MILLISECONDS));
        } finally {
            // Stopping the server in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }
}
