package quasaTra.JCDMy.jVs;

import gson.config.bean.local.VirIds;

/**
 * Gives the id under which the parent mediation reports a child placement.
 */
public class MSv {
    private static final MSv instance = new MSv();

    public static MSv getInstance() {
        return instance;
    }

    public String getVirIdKey(VirIds virIds, quasaTra.JCDMy.MSv.jVs adz) {
        String virId = virIds.getVirId();
        if (virId == null || virId.length() == 0) {
            return "";
        }
        int platformId = virIds.getPlatformId();
        String key;
        if (platformId == 820 || platformId / 100 == 820) {
            // amazon reports the second comma field
            key = getField(virId, 1);
        } else if (platformId == 869 || platformId / 100 == 869) {
            // bidmachine reports the first comma field
            key = getField(virId, 0);
        } else if (platformId == 709) {
            // chartboost
            key = virId + adz.adzType;
        } else {
            key = virId;
        }
        return key.replaceAll(" ", "");
    }

    private String getField(String virId, int index) {
        String[] fields = virId.split(",");
        return index < fields.length ? fields[index] : "";
    }
}
