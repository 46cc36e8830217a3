// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelmsg.WXWebpageObject (share
// service: plain): a shared web page.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    @Override
    public String toString() {
        return "webpage " + webpageUrl;
    }
}
