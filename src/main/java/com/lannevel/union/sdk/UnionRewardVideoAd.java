package com.lannevel.union.sdk;

/**
 * A rewarded video ad; only named by AdLoadCallback.onPreload so far.
 */
public interface UnionRewardVideoAd {
}
