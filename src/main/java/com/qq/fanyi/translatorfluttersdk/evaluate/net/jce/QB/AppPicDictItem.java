/*
 * Holds one record as a JCE struct: six strings, two AppRect regions and an integer order. writeTo
 * emits each field under a fixed numeric tag from 0 to 8, and readFrom decodes the same tags back
 * into the fields, so the two methods must stay in step. Fields are public and also reachable
 * through getters and setters. display and displaySimple render the fields as text. Static AppRect
 * instances serve readFrom as type templates for the two nested regions.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class AppPicDictItem extends com.qq.taf.jce.JceStruct
        implements Cloneable
{

    /**
     * Strings start empty and both rectangles start null, so an item built this way writes all six
     * strings and itemOrder but leaves out tags 5 and 6 until the rectangles are set.
     */
    public AppPicDictItem() {
        itemId = "";
        title = "";
        subtitle = "";
        section = "";
        itemNumber = "";
        itemImageDot = null;
        itemImageCrop = null;
        itemOrder = 0;
        imageId = "";
    }

    /**
     * Stores the arguments as given; passing null for any string or rectangle makes writeTo skip
     * that field's tag.
     */
    public AppPicDictItem(String itemId, String title, String subtitle, String section, String itemNumber, AppRect itemImageDot, AppRect itemImageCrop, int itemOrder, String imageId) {
        this.itemId = "";
        this.title = "";
        this.subtitle = "";
        this.section = "";
        this.itemNumber = "";
        this.itemImageDot = null;
        this.itemImageCrop = null;
        this.itemOrder = 0;
        this.imageId = "";
        this.itemId = itemId;
        this.title = title;
        this.subtitle = subtitle;
        this.section = section;
        this.itemNumber = itemNumber;
        this.itemImageDot = itemImageDot;
        this.itemImageCrop = itemImageCrop;
        this.itemOrder = itemOrder;
        this.imageId = imageId;
    }

    /**
     * Name prefixed with QB rather than the Java package; fullClassName returns the
     * package-qualified name.
     */
    public String className()
    {
        return "QB.AppPicDictItem";
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppPicDictItem";
    }

    public String getItemId()
    {
        return itemId;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public String getSection()
    {
        return section;
    }

    public void setSection(String section)
    {
        this.section = section;
    }

    public String getItemNumber()
    {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber)
    {
        this.itemNumber = itemNumber;
    }

    public AppRect getItemImageDot()
    {
        return itemImageDot;
    }

    public void setItemImageDot(AppRect itemImageDot)
    {
        this.itemImageDot = itemImageDot;
    }

    public AppRect getItemImageCrop()
    {
        return itemImageCrop;
    }

    public void setItemImageCrop(AppRect itemImageCrop)
    {
        this.itemImageCrop = itemImageCrop;
    }

    public int getItemOrder()
    {
        return itemOrder;
    }

    public void setItemOrder(int itemOrder)
    {
        this.itemOrder = itemOrder;
    }

    public String getImageId()
    {
        return imageId;
    }

    public void setImageId(String imageId)
    {
        this.imageId = imageId;
    }

    /**
     * Compares all nine fields through JceUtil.equals, including the primitive itemOrder; a null
     * argument returns false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        AppPicDictItem t = (AppPicDictItem)o;
        return JceUtil.equals(this.itemId, t.itemId) && JceUtil.equals(this.title, t.title) && JceUtil.equals(this.subtitle, t.subtitle) && JceUtil.equals(this.section, t.section) && JceUtil.equals(this.itemNumber, t.itemNumber) && JceUtil.equals(this.itemImageDot, t.itemImageDot) && JceUtil.equals(this.itemImageCrop, t.itemImageCrop) && JceUtil.equals(this.itemOrder, t.itemOrder) && JceUtil.equals(this.imageId, t.imageId);
    }

    /**
     * Throws and catches its own exception only to print a stack trace, then returns 0, so every
     * instance reports the same hash code.
     */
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
     * Delegates to super.clone; the catch branch is not expected to run because the class declares
     * Cloneable, and if it did the method would return null.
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
     * Writes fields in ascending tag order 0 through 8. The tag numbers are what readFrom and any
     * peer decoder match on, so renumbering a field breaks decoding of data written with the old
     * numbers. Null references are left out of the output.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(itemId != null)
            _os.write(itemId, 0);
        if(title != null)
            _os.write(title, 1);
        if(subtitle != null)
            _os.write(subtitle, 2);
        if(section != null)
            _os.write(section, 3);
        if(itemNumber != null)
            _os.write(itemNumber, 4);
        if(itemImageDot != null)
            _os.write(itemImageDot, 5);
        if(itemImageCrop != null)
            _os.write(itemImageCrop, 6);
        // itemOrder is a primitive, so it is written every time, even when it is 0.
        _os.write(itemOrder, 7);
        if(imageId != null)
            _os.write(imageId, 8);
    }

    /**
     * Template instances handed to readFrom so the stream knows which struct type to decode for
     * tags 5 and 6.
     */
    static AppRect cache_itemImageDot = new AppRect();
    static AppRect cache_itemImageCrop = new AppRect();

    /**
     * Reads the same tags that writeTo emits, and none of them is required: passing false means an
     * absent tag raises no error.
     */
    public void readFrom(JceInputStream _is)
    {
        itemId = _is.readString(0, false);
        title = _is.readString(1, false);
        subtitle = _is.readString(2, false);
        section = _is.readString(3, false);
        itemNumber = _is.readString(4, false);
        itemImageDot = (AppRect)_is.read(cache_itemImageDot, 5, false);
        itemImageCrop = (AppRect)_is.read(cache_itemImageCrop, 6, false);
        // The current itemOrder is passed as the value to fall back on when tag 7 is absent; for
        // example, an item already holding 4 keeps 4 if the stream has no tag 7.
        itemOrder = _is.read(itemOrder, 7, false);
        imageId = _is.readString(8, false);
    }

    /**
     * Writes each field as a labelled entry, indented by _level, into the given builder.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(itemId, "itemId");
        _ds.display(title, "title");
        _ds.display(subtitle, "subtitle");
        _ds.display(section, "section");
        _ds.display(itemNumber, "itemNumber");
        _ds.display(itemImageDot, "itemImageDot");
        _ds.display(itemImageCrop, "itemImageCrop");
        _ds.display(itemOrder, "itemOrder");
        _ds.display(imageId, "imageId");
    }

    /**
     * Writes values without labels. The flag is true for every field except imageId, so a
     * separator follows each value but not the last one.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(itemId, true);
        _ds.displaySimple(title, true);
        _ds.displaySimple(subtitle, true);
        _ds.displaySimple(section, true);
        _ds.displaySimple(itemNumber, true);
        _ds.displaySimple(itemImageDot, true);
        _ds.displaySimple(itemImageCrop, true);
        _ds.displaySimple(itemOrder, true);
        _ds.displaySimple(imageId, false);
    }

    public String itemId;
    public String title;
    public String subtitle;
    public String section;
    public String itemNumber;
    /**
     * Both AppRect fields start null and are only written once set.
     */
    public AppRect itemImageDot;
    public AppRect itemImageCrop;
    public int itemOrder;
    public String imageId;
}
