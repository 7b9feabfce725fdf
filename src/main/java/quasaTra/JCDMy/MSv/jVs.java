/*
 * Plain public-field holder for one ad zone's config, read and written directly with no checks;
 * its two subclasses each add a playinters field.
 */
package quasaTra.JCDMy.MSv;

/**
 * An ad zone's config.
 */
public class jVs {
    public String adzId;
    public int adzType;
    public int adzUnionType;
    public int timesLimit;
    public int setId;
    public int flowGroupId;
    public int rotaId;
    public String adzReserved;
    public String setReserved;
    public String flowGroupReserved;
    public String rotaReserved;
}
