// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelmsg.SendAuth (share and sign-in
// service: plain): a sign-in request.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public String toString() {
            return "SendAuth scope=" + scope + " state=" + state;
        }
    }
}
