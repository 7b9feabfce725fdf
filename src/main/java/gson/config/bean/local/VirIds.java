/*
 * Holds one child-platform entry of the ads config; its private fields have no setters, so they
 * are filled by reflection, as the tests do with Gson.
 */
package gson.config.bean.local;

/**
 * A child-platform entry of the ads config JSON.
 */
public class VirIds {
    private int platformId;
    private String virId;
    private int adzPlat;
    private int bidding;

    public int getPlatformId() {
        return platformId;
    }

    public String getVirId() {
        return virId;
    }

    public int getAdzPlat() {
        return adzPlat;
    }

    public int getBidding() {
        return bidding;
    }
}
