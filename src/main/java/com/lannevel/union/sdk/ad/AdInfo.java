package com.lannevel.union.sdk.ad;

/**
 * The facts of one loaded ad, filled by its loader from the slot and the network's ad.
 */
public class AdInfo {

    /** Channel tag: gdt, tt, ks, ssp, noah, smb or adx. */
    public String source;
    /** The network's unit id. */
    public String adId;
    /** The slot id, as text. */
    public String posId;
    public String cpm;
    public String title;
    public String appName;
    public String pkgName;
    public String iconUrl;
    /** New for each load. */
    public String requestId;
    public String wfSort;
    /** Video length in milliseconds. */
    public double videoDuration;
    public int proType;
    /** How long the ad stays valid; zero or less keeps the ad's own default. */
    public long validDurationMs;
}
