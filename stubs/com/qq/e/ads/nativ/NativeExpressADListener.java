/** Stand-in for the gdt (Tencent) ad SDK's NativeExpressADListener: not the real SDK; express ad callbacks. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeExpressADListener {

    void onADLoaded(List<NativeExpressADView> ads);

    void onNoAD(AdError error);

    void onADExposure(NativeExpressADView view);

    void onADClicked(NativeExpressADView view);
}
