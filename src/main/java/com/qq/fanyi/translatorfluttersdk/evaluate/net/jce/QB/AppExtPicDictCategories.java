/*
 * Describes a picture-dictionary selection as a Jce struct: a chapter id (tag 0), a list of
 * category id strings (tag 1), a nested AppPicDictCategory for the best match (tag 2) and a
 * best-match item id (tag 3). writeTo skips any null field, and readFrom treats all four tags as
 * optional. Two static samples, a one-string list and a default AppPicDictCategory, tell the input
 * stream how to decode the list and the nested struct.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppExtPicDictCategories extends JceStruct
     implements Cloneable
{

	public String className() 
	{
		return "QB.AppExtPicDictCategories";
	}
	public String fullClassName() 
	{
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppExtPicDictCategories";
	}
	
	/**
	 * The list and the nested struct start null, so a fresh object writes only tags 0 and 3.
	 */
	public AppExtPicDictCategories()
	{
	    picDictChapterId = "";
	    picDictCategoryIds = null;
	    bestMatchCategory = null;
	    bestMatchItemId = "";
	}

    /**
     * Defaults are set and then replaced; the list and the category object are held by reference.
     */
    public AppExtPicDictCategories(String picDictChapterId, ArrayList<String> picDictCategoryIds, AppPicDictCategory bestMatchCategory, String bestMatchItemId)
    {
    	   this.picDictChapterId = "";
    	    this.picDictCategoryIds = null;
    	    this.bestMatchCategory = null;
    	    this.bestMatchItemId = "";
        this.picDictChapterId = picDictChapterId;
        this.picDictCategoryIds = picDictCategoryIds;
        this.bestMatchCategory = bestMatchCategory;
        this.bestMatchItemId = bestMatchItemId;
    }

    /**
     * Shallow copy; the clone shares the list and the nested category with the original.
     */
    public Object clone()
    {
        Object o;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
            return null;
        }
        return o;
    }

    /**
     * Compares all four fields with JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            AppExtPicDictCategories appextpicdictcategories = (AppExtPicDictCategories)obj;
            if(JceUtil.equals(picDictChapterId, appextpicdictcategories.picDictChapterId) && JceUtil.equals(picDictCategoryIds, appextpicdictcategories.picDictCategoryIds) && JceUtil.equals(bestMatchCategory, appextpicdictcategories.bestMatchCategory) && JceUtil.equals(bestMatchItemId, appextpicdictcategories.bestMatchItemId))
                flag = true;
        }
        return flag;
    }

    public AppPicDictCategory getBestMatchCategory()
    {
        return bestMatchCategory;
    }

    public String getBestMatchItemId()
    {
        return bestMatchItemId;
    }

    public String getPicDictChapterId()
    {
        return picDictChapterId;
    }

    public ArrayList<String> getPicDictCategoryIds()
    {
        return picDictCategoryIds;
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
    public int hashCode()
    {
        int i = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return i;
    }

    /**
     * Results for tags 1 and 2 are cast from the returned objects to the field types; the static
     * samples only guide decoding.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        picDictChapterId = jceinputstream.readString(0, false);
        picDictCategoryIds = (ArrayList)jceinputstream.read(cache_picDictCategoryIds, 1, false);
        bestMatchCategory = (AppPicDictCategory)jceinputstream.read(cache_bestMatchCategory, 2, false);
        bestMatchItemId = jceinputstream.readString(3, false);
    }

    public void setBestMatchCategory(AppPicDictCategory apppicdictcategory)
    {
        bestMatchCategory = apppicdictcategory;
    }

    public void setBestMatchItemId(String bestMatchItemId)
    {
        this.bestMatchItemId = bestMatchItemId;
    }

    public void setPicDictChapterId(String picDictChapterId)
    {
        this.picDictChapterId = picDictChapterId;
    }

    public void setPicDictCategoryIds(ArrayList<String> picDictCategoryIds)
    {
        this.picDictCategoryIds = picDictCategoryIds;
    }

    /**
     * Tag 2 embeds the nested struct, which the stream writes through that struct's own writeTo.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(picDictChapterId != null)
            jceoutputstream.write(picDictChapterId, 0);
        if(picDictCategoryIds != null)
            jceoutputstream.write(picDictCategoryIds, 1);
        if(bestMatchCategory != null)
            jceoutputstream.write(bestMatchCategory, 2);
        if(bestMatchItemId != null)
            jceoutputstream.write(bestMatchItemId, 3);
    }

    public void display(StringBuilder builder, int i) 
	{
		JceDisplayer jcedisplayer = new JceDisplayer(builder, i);

		jcedisplayer.display(picDictChapterId, "picDictChapterId");
		jcedisplayer.display(picDictCategoryIds, "picDictCategoryIds");
		jcedisplayer.display(bestMatchCategory, "bestMatchCategory");
		jcedisplayer.display(bestMatchItemId, "bestMatchItemId");
	}
	public void displaySimple(StringBuilder builder, int i) {
		JceDisplayer jcedisplayer = new JceDisplayer(builder, i);
		jcedisplayer.displaySimple(picDictChapterId, true);
		jcedisplayer.displaySimple(picDictCategoryIds, true);
		jcedisplayer.displaySimple(bestMatchCategory, true);
		jcedisplayer.displaySimple(bestMatchItemId, false);
	}

    public AppPicDictCategory bestMatchCategory;
    public String bestMatchItemId;
    public String picDictChapterId;
    public ArrayList<String> picDictCategoryIds;
    static ArrayList<String> cache_picDictCategoryIds;
    static AppPicDictCategory cache_bestMatchCategory;

    /**
     * The empty-string element marks the list elements as strings, and the default category
     * instance is the sample for the nested struct.
     */
    static 
    {
        cache_picDictCategoryIds = new ArrayList<>();
        cache_picDictCategoryIds.add("");
        cache_bestMatchCategory = new AppPicDictCategory();
    }
}
