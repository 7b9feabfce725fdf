package quasaTra.JCDMy.MSv;

/**
 * A child platform's config under a parent bidding platform.
 */
public class MSv extends jVs {
    public String virId;
    public int platformId;
    public int pPlatId;
    public int adzPlat;
    public int bidding;
    public int playinters;
}
