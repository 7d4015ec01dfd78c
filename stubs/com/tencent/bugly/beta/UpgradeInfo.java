/*
 * Stand-in for Bugly's upgrade SDK (com.tencent.bugly:crashreport_upgrade), written from the app's callers: the real
 * SDK's bytecode can't load on the desktop JVM host (it fails verification there). An upgrade as Bugly's upgrade
 * service hands it over.
 */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String title;
    public String newFeature;
    public String imageUrl;
    /** Size of the upgrade's file in bytes. */
    public long fileSize;
    /** 2: a forced upgrade. */
    public int upgradeType;
    /** Where the upgrade's file is downloaded from; the stand-in's own download needs it. */
    public String apkUrl;
}
