/*
 * Posts an event map as a UTF-8 JSON body to the URL found under the REPORT_SERVER manifest
 * meta-data. reportEventSever reads the URL and serializes the map on the caller's thread, then
 * hands the bytes to a new thread that runs post. Callers therefore never wait on the network and
 * never see its errors.
 */
package quasaTra.JCDMy.JCDMy;

import com.common.common.UserApp;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Sends events to the report server named by the manifest meta-data REPORT_SERVER.
 */
public class jVs {
    private static final String TAG = "DAU-ReportServer";
    private static final String REPORT_SERVER = "REPORT_SERVER";
    private static final jVs instance = new jVs();

    public static jVs getInstance() {
        return instance;
    }

    public void reportEventSever(HashMap<String, Object> map) {
        final String url = UserApp.curApp().getAndroidValue(REPORT_SERVER);
        // An empty URL means no server is configured, so the event is dropped with only a log
        // line.
        if (url.length() == 0) {
            UserApp.LogD(TAG, "no " + REPORT_SERVER + " set, event not sent");
            return;
        }
        // The body is built before the thread starts, so later changes to the caller's map do not
        // reach the request.
        final byte[] body = new JSONObject(map).toString().getBytes(StandardCharsets.UTF_8);
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(url, body);
            }
        }).start();
    }

    private void post(String url, byte[] body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            // Reading the response code completes the exchange; any status, an error status
            // included, is only logged.
            UserApp.LogD(TAG, "report answered " + conn.getResponseCode());
        } catch (Exception e) {
            // Any failure, such as a bad URL, a timeout or a refused connection, is logged and
            // swallowed, with no retry.
            UserApp.LogD(TAG, "report failed: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
