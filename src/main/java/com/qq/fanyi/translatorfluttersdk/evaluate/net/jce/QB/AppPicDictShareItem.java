/*
 * Pairs an image id with a list of AppPicDictItem records as a JCE struct, using tag 0 for the id
 * and tag 1 for the list. readFrom decodes the list using cache_items as the element template.
 * cache_items is a one-element list built in the static initializer.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppPicDictShareItem extends com.qq.taf.jce.JceStruct
        implements Cloneable
{

    public AppPicDictShareItem() {
        imageId = "";
        items = null;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the list and its items are shared
     * with the caller.
     */
    public AppPicDictShareItem(String imageId, ArrayList<AppPicDictItem> items) {
        this.imageId = "";
        this.items = null;
        this.imageId = imageId;
        this.items = items;
    }

    public String className()
    {
        return "QB.AppPicDictShareItem";
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppPicDictShareItem";
    }

    public String getImageId()
    {
        return imageId;
    }

    public void setImageId(String imageId)
    {
        this.imageId = imageId;
    }

    public ArrayList<AppPicDictItem> getItems()
    {
        return items;
    }

    public void setItems(ArrayList<AppPicDictItem> items)
    {
        this.items = items;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        AppPicDictShareItem t = (AppPicDictShareItem)o;
        // Needs a matching imageId and lists equal under JceUtil.equals, which compares the list
        // elements through AppPicDictItem.equals. A null argument returns false.
        return JceUtil.equals(this.imageId, t.imageId) && JceUtil.equals(this.items, t.items);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to super.clone; the catch branch is not expected because the class declares
     * Cloneable, and would leave the result null.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * Null fields are skipped, but an empty list is still written under tag 1.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(imageId != null)
            _os.write(imageId, 0);
        if(items != null)
            _os.write(items, 1);
    }

    /**
     * Template list whose single AppPicDictItem tells the reader the element type for tag 1.
     */
    static ArrayList<AppPicDictItem> cache_items;

    public void readFrom(JceInputStream _is)
    {
        imageId = _is.readString(0, false);
        items = (ArrayList)_is.read(cache_items, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(imageId, "imageId");
        _ds.display(items, "items");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(imageId, true);
        // Only the last call passes false, so no separator trails the list.
        _ds.displaySimple(items, false);
    }

    /**
     * Fills cache_items when the class is loaded, so it is ready before the first readFrom.
     */
    static 
    {
        cache_items = new ArrayList<AppPicDictItem>();
        AppPicDictItem _tmp_cache_items_0 = new AppPicDictItem();
        cache_items.add(_tmp_cache_items_0);
    }

    public String imageId;
    public ArrayList<AppPicDictItem> items;
}
