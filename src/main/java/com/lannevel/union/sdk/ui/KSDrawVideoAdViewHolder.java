package com.lannevel.union.sdk.ui;

import android.widget.TextView;

/**
 * The countdown label of a ks draw ad. The ks SDK draws its own view, so nothing builds this
 * holder yet and the label is left alone.
 */
public class KSDrawVideoAdViewHolder {

    public TextView ad_video_time;
}
