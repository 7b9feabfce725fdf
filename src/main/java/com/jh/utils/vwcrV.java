package com.jh.utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the error messages that go with each report.
 */
public class vwcrV {
    private static final vwcrV instance = new vwcrV();

    private final Map<String, String> mErrorMsgs = new HashMap<>();

    public static vwcrV getInstance() {
        return instance;
    }

    public synchronized String getErrorMsgJson() {
        return new JSONObject(mErrorMsgs).toString();
    }
}
