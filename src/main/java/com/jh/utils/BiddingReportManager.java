/*
 * Keeps child-platform settings per ad zone for three bidding parent platforms (ids 128, 235 and
 * 859) and uses them to send price reports. addPartnerPlat must run first. It fills mChildConfig
 * and the amazon and bidmachine report-id maps, each keyed by the string adzId followed by the
 * parent id; for example, "1001" and 859 give "1001859". getVirIdsByName and getVirIdsByUnitid
 * then look up entries, getMaxBiddingReportPid maps a MAX child name to the id to look up, and
 * reportMaxBidPrice turns a matching entry into a report.
 */
package com.jh.utils;

import android.text.TextUtils;

import com.common.common.utils.Jr;

import gson.config.bean.local.VirIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiddingReportManager {

    private static final String TAG = "BiddingReportManager";

    public static final int Helium_Bidding_Platid = 128;
    public static final int Ironsource_Bidding_Platid = 235;
    public static final int Max_Bidding_Platid = 859;
    public static final String CHILD_NAME_GOOGLE_BIDDING = "google";
    public static final String CHILD_NAME_CHARTBOOST = "chartboost";
    public static final String CHILD_NAME_MINTEGRAL = "mintegral";

    //Map<AdzId+PlatId,Map<ChildName,ChildConf>>  子平台反参配置map
    private volatile Map<String, Map<String, quasaTra.JCDMy.MSv.MSv>> mChildConfig = new HashMap<>();
    //Map<AdzId+PlatId,ReportId>  amazon反参ReportId map
    public Map<String, String> amazonReportIdMap = new HashMap<>();
    //Map<AdzId+PlatId,ReportId>  bidmachine反参ReportId map
    public Map<String, String> bidmachineReportIdMap = new HashMap<>();

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * instance visible to other threads.
     */
    private static volatile BiddingReportManager instance;

    public static BiddingReportManager getInstance() {
        if (instance == null) {
            synchronized (BiddingReportManager.class) {
                if (instance == null) {
                    instance = new BiddingReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty list returns before any map entry is created; otherwise the zone's child map
     * is created even when nothing is added. Parent ids other than 128, 235 and 859 leave that map
     * empty.
     */
    public void addPartnerPlat(List<VirIds> virIdsList, quasaTra.JCDMy.MSv.jVs adzConfModle, int pPlatId) {
        if (virIdsList == null || virIdsList.size() == 0)
            return;
        String key = adzConfModle.adzId + pPlatId;
        Map<String, quasaTra.JCDMy.MSv.MSv> childMap = mChildConfig.get(key);
        if (childMap == null) {
            childMap = new HashMap<>();
            mChildConfig.put(key, childMap);
        }
        // 用业务层信息补充子平台信息
        if (pPlatId == Helium_Bidding_Platid) {
            for (VirIds virIds : virIdsList) {
                if (virIds == null)
                    continue;

                // Helium children are keyed by the lowercase names from getPlatNameById, which
                // returns "" for ids other than 177 and 709, so those ids are skipped.
                String childName = getPlatNameById(virIds.getPlatformId());
                if (TextUtils.isEmpty(childName))
                    continue;

                quasaTra.JCDMy.MSv.MSv configInfo = createChildConfig(virIds, adzConfModle, pPlatId);
                childMap.put(childName, configInfo);
            }
        } else if (pPlatId == Ironsource_Bidding_Platid || pPlatId == Max_Bidding_Platid) {
            for (VirIds virIds : virIdsList) {
                if (virIds == null)
                    continue;

                // For IronSource and MAX, entries with an empty key are not stored but still go
                // through the report-id checks below.
                String virIdKey = quasaTra.JCDMy.jVs.MSv.getInstance().getVirIdKey(virIds, adzConfModle);
                if(!TextUtils.isEmpty(virIdKey)) {
                    quasaTra.JCDMy.MSv.MSv configInfo = createChildConfig(virIds, adzConfModle, pPlatId);
                    childMap.put(virIdKey, configInfo);
                }
                // amazon reportId
                if(virIds.getPlatformId()== 820 ||
                        (virIds.getPlatformId()/100)== 820) {
                    String virIdValue = virIds.getVirId();
                    if (TextUtils.isEmpty(virIdValue) || !virIdValue.contains(",")) {
                        // For an entry without a comma, continue skips the rest of this pass,
                        // including the bidmachine check.
                        continue;
                    }
                    // The amazon report id is the second comma-separated part; for example,
                    // "slot,r42" gives "r42". Only the first id found per key is kept.
                    String reportId =virIdValue.split(",", -1)[1];
                    if(!amazonReportIdMap.containsKey(key))
                        amazonReportIdMap.put(key,reportId);
                }
                // bidmachine reportId
                if(virIds.getPlatformId()== 869
                        || (virIds.getPlatformId()/100)== 869) {
                    String virIdValue = virIds.getVirId();
                    if (TextUtils.isEmpty(virIdValue) || !virIdValue.contains(",")) {
                        continue;
                    }
                    String reportId =virIdValue.split(",", -1)[0];
                    // Keeps the first part only when it ends with "0" plus adzType. For example,
                    // adzType 2 needs the suffix "02", so "abc02,x" gives "abc02"; again, the
                    // first match per key wins.
                    if(reportId.endsWith("0"+adzConfModle.adzType) && !bidmachineReportIdMap.containsKey(key))
                        bidmachineReportIdMap.put(key,reportId);
                }
            }
        }
    }

    /**
     * Returns the live map itself, so callers see later additions.
     */
    public Map<String, Map<String, quasaTra.JCDMy.MSv.MSv>> getChildConfig() {
        return mChildConfig;
    }

    /**
     * 根据子平台名称获取子平台配置
     */
    public quasaTra.JCDMy.MSv.MSv getVirIdsByName(quasaTra.JCDMy.MSv.jVs adzConfModle, String childName, int pPlatId) {
        // Lowercases childName and returns the first stored key it contains, so "Google AdMob"
        // still finds "google". With HashMap iteration, which of several matching keys wins is not
        // fixed. Returns null when the zone has no map, the name is empty or nothing matches.
        String key = adzConfModle.adzId + pPlatId;
        Map<String, quasaTra.JCDMy.MSv.MSv> childConfigMap = mChildConfig.get(key);
        if (childConfigMap != null && !TextUtils.isEmpty(childName)) {
            //max会截断平台名称
            for (String vName : childConfigMap.keySet()) {
                if (childName.toLowerCase().contains(vName)) {
                    return childConfigMap.get(vName);
                }
            }
        }
        return null;
    }


    /**
     * 根据unitid获取子平台配置
     */
    public quasaTra.JCDMy.MSv.MSv getVirIdsByUnitid(quasaTra.JCDMy.MSv.jVs adzConfModle,
                                             String childName, String unitid, int pPlatId) {
        String key = adzConfModle.adzId + pPlatId;
        Map<String, quasaTra.JCDMy.MSv.MSv> childConfigMap = mChildConfig.get(key);

        // IronSource looks up the unit id as given, MAX first rewrites it through
        // getMaxBiddingReportPid, and any other parent clears it, so the exact-match lookup below
        // returns null.
        if (pPlatId == Ironsource_Bidding_Platid) {
            // Ironsource直接使用unitid
        } else if (pPlatId == Max_Bidding_Platid) {
            // MAX特殊处理
            unitid = getMaxBiddingReportPid(adzConfModle, childName, unitid, pPlatId);
        } else {
            unitid = "";
        }

        if (childConfigMap != null && !TextUtils.isEmpty(unitid)) {
            for (String vId : childConfigMap.keySet()) {
                if (unitid.equals(vId)) {
                    return childConfigMap.get(vId);
                }
            }
        }
        return null;
    }

    public void reportMaxBidPrice(quasaTra.JCDMy.MSv.jVs adConfModle, String idValue, String price) {
        // An empty id is logged and dropped; spaces are then removed so the id can equal a stored
        // key exactly.
        if (TextUtils.isEmpty(idValue)) {
            log(" reportSever idValue");
            return;
        }
        idValue = idValue.replaceAll(" ", "");
        String key = adConfModle.adzId + Max_Bidding_Platid;
        Map<String, quasaTra.JCDMy.MSv.MSv> childConfigMap = mChildConfig.get(key);

        if (childConfigMap == null) {
            return;
        }
        // Only MAX's map is searched, by exact key; a missing zone or entry ends the call without
        // reporting.
        quasaTra.JCDMy.MSv.MSv virIds = childConfigMap.get(idValue);

        if (virIds == null) {
            return;
        }
        HashMap<String, Object> reportMap = getReportMap(virIds);
        // upType 22, isSubPlat 3 and priceType 1 are fixed for every MAX price report; showPrice
        // is the price string passed through Jr.jVs.
        reportMap.put("upType", 22);
        reportMap.put("isSubPlat", 3);
        reportMap.put("pPlatId", virIds.pPlatId);
        reportMap.put("showPrice", Jr.jVs(price));
        reportMap.put("priceType", 1);
        quasaTra.JCDMy.JCDMy.jVs.getInstance().reportEventSever(reportMap);
    }

    /**
     * 获取 init some sdk id
     * bidmachine 0, amazon 1
     */
    public String getMaxBiddingReportPid(quasaTra.JCDMy.MSv.jVs adConfModle, String name, String idValue, int pPlatId) {
        // A bidmachine or amazon name yields that zone's stored report id, or "" if none.
        // Chartboost, ironsource, verve or hybid names get adzType appended; for example, "123"
        // with adzType 2 gives "1232". Other names keep idValue. name must be non-null, and
        // bidmachine is tested before amazon.
        String key = adConfModle.adzId + pPlatId;
        if (name.toLowerCase().contains("bidmachine")) {
            if(!bidmachineReportIdMap.containsKey(key)) {
                idValue = "";
            }
            else {
                idValue = bidmachineReportIdMap.get(key);
            }
        } else if (name.toLowerCase().contains("amazon")) {
            if(!amazonReportIdMap.containsKey(key)) {
                idValue = "";
            }
            else {
                idValue = amazonReportIdMap.get(key);
            }
        } else if (name.toLowerCase().contains(CHILD_NAME_CHARTBOOST) ||
                name.toLowerCase().contains("ironsource") || name.toLowerCase().contains("verve")
                || name.toLowerCase().contains("hybid")) {
            idValue = idValue + adConfModle.adzType;
        }
        return idValue;
    }

    private HashMap<String, Object> getReportMap(quasaTra.JCDMy.MSv.MSv virIds) {
        // Builds a fresh map per report from the stored child config, plus sdkVer 1.59, memory in
        // MB, the day of week (1 for Monday to 7 for Sunday), the new-user flag and vwcrV's error
        // JSON.
        HashMap<String, Object> reportMap = new HashMap<>();
        reportMap.put("adzType", virIds.adzType); //adzType
        reportMap.put("platformId", virIds.platformId); //platformId
        reportMap.put("adzPlat", virIds.adzPlat); //adzPlat
        reportMap.put("adzId", virIds.adzId); //adzId
        reportMap.put("adIdVals", virIds.virId); //virId
        reportMap.put("setId", virIds.setId); //setId
        reportMap.put("flowGroupId", virIds.flowGroupId); //flowGroupId
        reportMap.put("rotaId", virIds.rotaId); //rotaId
        reportMap.put("adzReserved", virIds.adzReserved); //adzReserved
        reportMap.put("setReserved", virIds.setReserved); //setReserved
        reportMap.put("flowGroupReserved", virIds.flowGroupReserved); //flowGroupReserved
        reportMap.put("rotaReserved", virIds.rotaReserved); //rotaReserved
        reportMap.put("sdkVer", 1.59);
        reportMap.put("device_memory_size", DeviceInfoUtils.getDevMemory());
        reportMap.put("day_of_week", DeviceInfoUtils.getDayOfWeek());
        reportMap.put("life_first", DeviceInfoUtils.isNewUser());
        reportMap.put("error_msg", vwcrV.getInstance().getErrorMsgJson());
        return reportMap;
    }

    private quasaTra.JCDMy.MSv.MSv createChildConfig(VirIds childInfo,
                                               quasaTra.JCDMy.MSv.jVs adConfModle, int pPlatId) {
        quasaTra.JCDMy.MSv.MSv configInfo = new quasaTra.JCDMy.MSv.MSv();
        // A null virId is stored as "", so adIdVals in later reports is never null.
        configInfo.virId = (childInfo.getVirId() != null) ? childInfo.getVirId() : "";
        configInfo.adzId = adConfModle.adzId;
        configInfo.adzType = adConfModle.adzType;
        configInfo.adzUnionType = adConfModle.adzUnionType;
        configInfo.timesLimit = adConfModle.timesLimit;
        configInfo.platformId = childInfo.getPlatformId();
        configInfo.pPlatId = pPlatId;
        configInfo.setId = adConfModle.setId;
        configInfo.flowGroupId = adConfModle.flowGroupId;
        configInfo.rotaId = adConfModle.rotaId;
        configInfo.adzPlat = childInfo.getAdzPlat();
        configInfo.adzReserved = adConfModle.adzReserved;
        configInfo.setReserved = adConfModle.setReserved;
        configInfo.flowGroupReserved = adConfModle.flowGroupReserved;
        configInfo.rotaReserved = adConfModle.rotaReserved;
        configInfo.bidding = childInfo.getBidding();
        // playinters is copied only from the ydPB subtype; for other configs it keeps its default.
        if (adConfModle instanceof quasaTra.JCDMy.MSv.ydPB) {
            configInfo.playinters = ((quasaTra.JCDMy.MSv.ydPB) adConfModle).playinters;
        }

        return configInfo;
    }

    /**
     * Id 转平台标识
     */
    private String getPlatNameById(int platId) {
        // Ids other than 177 and 709 return "", which addPartnerPlat skips.
        String title = "";
        switch (platId) {
            case 177://google
                title = CHILD_NAME_GOOGLE_BIDDING;
                break;
            case 709:
                title = CHILD_NAME_CHARTBOOST;
                break;

        }
        return title;
    }

    private void log(String msg) {
        // Messages are prefixed with TAG and a dash.
        RAY.LogDByDebug(TAG + "-" + msg);
    }

}
