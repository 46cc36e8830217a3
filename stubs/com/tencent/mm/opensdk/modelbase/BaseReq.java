// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseReq (share and sign-in
// service: plain): a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
