/** Stand-in for the gdt (Tencent) ad SDK's NativeADUnifiedListener: not the real SDK; native load callbacks. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {

    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
