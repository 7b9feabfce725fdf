package quasaTra.JCDMy.MSv;

/**
 * An ad zone's config that also says whether it plays interstitials.
 */
public class ydPB extends jVs {
    public int playinters;
}
