/** Stand-in for the Baidu (ssp) ad SDK's ExpressResponse: not the real SDK; one locally built express ad. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ExpressResponse {

    private final Context context;
    private FrameLayout view;
    private ExpressInteractionListener listener;
    private boolean shown;

    ExpressResponse(Context context) {
        this.context = context;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();
    }

    public View getExpressAdView() {
        render();
        return view;
    }

    /** Builds the ad's view (once); it is ready at once. */
    public void render() {
        if (view != null) {
            return;
        }
        // The view is built synchronously and no render result is reported, whereas the real
        // ExpressResponse reports render success or failure through its interaction listener.
        view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) {
                    return;
                }
                shown = true;
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener l) {
        listener = l;
    }
}
