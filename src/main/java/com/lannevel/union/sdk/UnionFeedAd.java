package com.lannevel.union.sdk;

import android.view.View;

import com.lannevel.union.sdk.ad.AdInfo;

import java.util.List;

/**
 * A loaded feed ad of any network; getFeedView() gives the view to put in a list.
 */
public interface UnionFeedAd {

    String getSource();

    AdInfo getAdInfo();

    View getFeedView();

    void resume();

    void pause();

    void destroy();

    void setTaskRewardListener(TaskRewardListener listener);

    interface UnionFeedAdListener {

        void onLoad(List<UnionFeedAd> ads);

        void onError(int code, String message);
    }

    interface TaskRewardListener {

        void onTaskRewardCompleted(String json);

        void onTaskRewardNotCompleted(String json);
    }
}
