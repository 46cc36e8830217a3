package com.tencent.aieducation.mediaservice.model;

import java.io.Serializable;

/**
 * The page that WebViewActivity opens: its URL and the title shown above it.
 */
public class WebviewInfo implements Serializable {
    /**
     * Set only by deserialization; there are no setters.
     */
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
