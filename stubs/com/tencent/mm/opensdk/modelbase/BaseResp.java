// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseResp (share and sign-in
// service: plain): the result codes of WeChat's answers.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
