// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelmsg.WXMediaMessage (share
// service: plain): what is shared, with its thumbnail.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }

    @Override
    public String toString() {
        return (mediaObject == null ? "" : mediaObject.toString()) + " title=" + title
                + " thumb=" + (thumbData == null ? 0 : thumbData.length) + " bytes";
    }
}
