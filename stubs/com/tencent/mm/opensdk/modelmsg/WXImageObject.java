// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelmsg.WXImageObject (share service:
// plain): a shared image.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    private final int width;
    private final int height;

    /**
     * Keeps only the size; the SDK keeps the image's bytes.
     */
    public WXImageObject(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    @Override
    public String toString() {
        return "image " + width + "x" + height;
    }
}
