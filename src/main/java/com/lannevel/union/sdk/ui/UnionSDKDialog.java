package com.lannevel.union.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

/**
 * Dialogs the SDK shows over the host app.
 */
public final class UnionSDKDialog {

    private UnionSDKDialog() {
    }

    /**
     * Builds (does not show) the dialog that asks before an ad's app is downloaded, on the current
     * activity, or on the given context when there is none.
     */
    public static Dialog showDownloadSureDialog(Context context, final OnDownloadDialogBtnClickListener listener, AdInfo adInfo) {
        Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
        String appName = adInfo == null || adInfo.appName == null ? "" : adInfo.appName;
        return new AlertDialog.Builder(activity != null ? activity : context)
                .setTitle("下载应用")
                .setMessage("确定下载" + appName + "吗？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDownload();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    public interface OnDownloadDialogBtnClickListener {

        void onCancel();

        void onDownload();
    }
}
