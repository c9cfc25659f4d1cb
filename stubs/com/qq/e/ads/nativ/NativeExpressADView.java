/** Stand-in for the gdt (Tencent) ad SDK's NativeExpressADView: not the real SDK; a plain FrameLayout shown locally. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * An empty FrameLayout stands in for the express ad: render only marks it ready, and nothing is
 * drawn, unlike the real SDK view, which shows the ad content.
 */
public class NativeExpressADView extends FrameLayout {

    private final NativeExpressADListener listener;
    private boolean rendered;
    private boolean exposed;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                exposeIfReady();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed && listener != null) {
                    listener.onADClicked(NativeExpressADView.this);
                }
            }
        });
    }

    public void render() {
        rendered = true;
        exposeIfReady();
    }

    public void destroy() {
        destroyed = true;
    }

    private void exposeIfReady() {
        if (!rendered || exposed || destroyed || !isAttachedToWindow()) {
            return;
        }
        exposed = true;
        if (listener != null) {
            listener.onADExposure(this);
        }
    }
}
