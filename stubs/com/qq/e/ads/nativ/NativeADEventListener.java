/** Stand-in for the gdt (Tencent) ad SDK's NativeADEventListener: not the real SDK; native ad event callbacks. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {

    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
