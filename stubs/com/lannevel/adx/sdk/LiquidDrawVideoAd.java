/** Stand-in for the lannevel adx SDK's LiquidDrawVideoAd: not the real SDK; renders and plays locally. */
package com.lannevel.adx.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class LiquidDrawVideoAd {

    static final double DEFAULT_DURATION_SECONDS = 15.0;

    public interface InteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private final String id;
    private String title = "";
    private InteractionListener listener;
    private boolean playing;
    private boolean shown;
    private boolean destroyed;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
        }
    };

    public LiquidDrawVideoAd(Context context, String unitId) {
        this.id = unitId;
        this.view = new FrameLayout(context);
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(view, 0);
                }
            }
        });
        this.view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    startVideo();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getView() {
        return view;
    }

    /** The unit id this ad was loaded for. */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** Stand-in only: sets the title the server would have sent. */
    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    /** Video duration in seconds. */
    public double getDuration() {
        return DEFAULT_DURATION_SECONDS;
    }

    public void setInteractionListener(InteractionListener l) {
        this.listener = l;
    }

    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
                }
            }
        });
    }

    /** Starts the video (reporting the show once); it completes after the duration. */
    public void startVideo() {
        if (destroyed || playing) {
            return;
        }
        playing = true;
        if (!shown) {
            shown = true;
            if (listener != null) {
                listener.onAdShow(view, 0);
            }
        }
        handler.postDelayed(completion, (long) (getDuration() * 1000));
    }

    /** Stand-in only: true while the video plays. */
    public boolean isPlaying() {
        return playing;
    }

    public void destroy() {
        destroyed = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
