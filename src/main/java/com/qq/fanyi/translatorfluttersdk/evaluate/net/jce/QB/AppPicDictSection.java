/*
 * Groups a title with a list of AbstractType elements as a JCE struct, encoding the title at tag 0
 * and the list at tag 1. readFrom decodes the list using cache_items as the type template.
 * cache_items is a static one-element list filled in the static initializer.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppPicDictSection extends com.qq.taf.jce.JceStruct
        implements Cloneable
{

    public AppPicDictSection() {
        title = "";
        items = null;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this section.
     */
    public AppPicDictSection(String title, ArrayList<AbstractType> items) {
        this.title = "";
        this.items = null;
        this.title = title;
        this.items = items;
    }

    public String className()
    {
        return "QB.AppPicDictSection";
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppPicDictSection";
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public ArrayList<AbstractType> getItems()
    {
        return items;
    }

    public void setItems(ArrayList<AbstractType> items)
    {
        this.items = items;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        AppPicDictSection t = (AppPicDictSection)o;
        // Both title and items must match under JceUtil.equals; comparing the lists is left to
        // that helper. A null argument returns false.
        return JceUtil.equals(this.title, t.title) && JceUtil.equals(this.items, t.items);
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
     * Cloneable, and if it ran the method would return null.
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
     * A null title or list is left out of the output rather than written as empty.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(title != null)
            _os.write(title, 0);
        if(items != null)
            _os.write(items, 1);
    }

    /**
     * Holds one AbstractType so the reader can tell the element type of tag 1.
     */
    static ArrayList<AbstractType> cache_items;

    public void readFrom(JceInputStream _is)
    {
        title = _is.readString(0, false);
        items = (ArrayList)_is.read(cache_items, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(title, "title");
        _ds.display(items, "items");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(title, true);
        // Only the last call passes false, so no separator follows items.
        _ds.displaySimple(items, false);
    }

    /**
     * Runs once at class load, before any readFrom can use cache_items.
     */
    static 
    {
        cache_items = new ArrayList<AbstractType>();
        AbstractType _tmp_cache_items_0 = new AbstractType();
        cache_items.add(_tmp_cache_items_0);
    }

    public String title;
    public ArrayList<AbstractType> items;
}
