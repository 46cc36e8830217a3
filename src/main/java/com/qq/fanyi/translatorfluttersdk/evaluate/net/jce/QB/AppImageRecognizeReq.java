/*
 * Request struct that bundles a session id, a list of AppImageData images and an int scene for JCE
 * encoding under tags 0, 1 and 2. writeTo skips a null sessionUuid or images list but always
 * writes scene. readFrom reads all three tags as optional and uses the shared static list
 * cache_images as the template for tag 1. The template holds one empty AppImageData, which marks
 * the list elements as that struct type. equals compares all three fields, and clone is shallow.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppImageRecognizeReq extends JceStruct implements Cloneable {
    public String sessionUuid = "";
    /**
     * Null until set; an empty list is still written under tag 1, while null leaves the tag out.
     */
    public ArrayList<AppImageData> images = null;
    /**
     * Always written under tag 2, so a value of 0 is sent like any other.
     */
    public int scene = 0;

    public AppImageRecognizeReq() {
    }

    public AppImageRecognizeReq(String sessionUuid, ArrayList<AppImageData> images, int scene) {
        this.sessionUuid = sessionUuid;
        this.images = images;
        this.scene = scene;
    }

    public String className() {
        return "QB.AppImageRecognizeReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageRecognizeReq";
    }

    public String getSessionUuid() {
        return this.sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public ArrayList<AppImageData> getImages() {
        return this.images;
    }

    public void setImages(ArrayList<AppImageData> images) {
        this.images = images;
    }

    public int getScene() {
        return this.scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public boolean equals(Object o) {
        boolean equal;
        check: {
            if (o != null) {
                AppImageRecognizeReq req = (AppImageRecognizeReq)o;
                if (JceUtil.equals(this.sessionUuid, req.sessionUuid) && JceUtil.equals(this.images, req.images) && JceUtil.equals(this.scene, req.scene)) {
                    equal = true;
                    break check;
                }
            }

            equal = false;
        }

        return equal;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    /**
     * Write order follows tags 0, 1, 2, and readFrom must use the same numbers.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.sessionUuid) {
            stream.write(this.sessionUuid, 0);
        }

        if (null != this.images) {
            stream.write(this.images, 1);
        }

        stream.write(this.scene, 2);
    }

    /**
     * Static template for tag 1, shared by every instance; only the type of its single element
     * matters to the reader.
     */
    static ArrayList<AppImageData> cache_images = new ArrayList();

    public void readFrom(JceInputStream stream) {
        this.sessionUuid = stream.readString(0, false);
        // The element type comes from cache_images, not from this raw ArrayList cast, which the
        // compiler does not check.
        this.images = (ArrayList) stream.read(cache_images, 1, false);
        // The current scene is passed in, and that value is what the field holds when tag 2 is
        // absent.
        this.scene = stream.read(this.scene, 2, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sessionUuid, "sessionUuid");
        displayer.display(this.images, "images");
        displayer.display(this.scene, "scene");
    }

    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.sessionUuid, true);
        displayer.displaySimple(this.images, true);
        displayer.displaySimple(this.scene, false);
    }

    static {
        // An AppImageData with null data and mask serves as the template element; this class never
        // writes its fields.
        AppImageData data = new AppImageData();
        cache_images.add(data);
    }
}
