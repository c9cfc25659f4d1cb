package com.lannevel.union.sdk.adapter;

import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.List;

/**
 * Implemented by the ad handlers. A loader that is handed one and fails calls loadAd(adPlace) for
 * the next entry while isEmpty() is false; otherwise it tells its listener onError.
 */
public interface AdLoadCallback {

    void onResponse(Object result);

    void loadAd(String adPlace);

    void dispatchAd(String adChannel, String adPlace);

    void onPreload(List<String> pckList, UnionRewardVideoAd unionRewardVideoAd);

    boolean isEmpty();

    void onShow(String adId);

    boolean onFailed(int retCode, String retMsg);

    void onClose();
}
