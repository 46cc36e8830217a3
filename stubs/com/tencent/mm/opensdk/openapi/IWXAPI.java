// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.openapi.IWXAPI (share and sign-in
// service: plain).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
