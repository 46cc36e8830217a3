/*
 * Bundles a list of AppDictEntry items with a detail id as a Jce struct, with the list under tag 0
 * and the id under tag 1. readFrom passes the static cache_dictEntries sample, a one-element list,
 * so the stream knows to decode each list element as an AppDictEntry. writeTo omits either field
 * when it is null. dictEntries starts null, so a fresh object writes only the detail id.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppExtDictEntries extends JceStruct
     implements Cloneable
{

	public String className() 
	{
		return "QB.AppExtDictEntries";
	 }
	 public String fullClassName() 
	 {
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppExtDictEntries";
	 }
	 
	    public AppExtDictEntries()
	    {
	        dictEntries = null;
	        detailId = "";
	    }

	    /**
	     * Defaults are overwritten by the arguments; the list is kept by reference, not copied.
	     */
	    public AppExtDictEntries(ArrayList<AppDictEntry> dictEntries, String detailId)
	    {
	        this.dictEntries = null;
	        this.detailId = "";
	        this.dictEntries = dictEntries;
	        this.detailId = detailId;
	    }

	    /**
	     * Shallow copy; the clone shares the same list object with the original.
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
	     * Compares the list and the detail id through JceUtil.equals; a null argument gives false.
	     */
	    public boolean equals(Object obj)
	    {
	        boolean flag = false;
	        if(obj != null)
	        {
	            AppExtDictEntries appextdictentries = (AppExtDictEntries)obj;
	            if(JceUtil.equals(dictEntries, appextdictentries.dictEntries) && JceUtil.equals(detailId, appextdictentries.detailId))
	                flag = true;
	        }
	        return flag;
	    }

	    public ArrayList<AppDictEntry> getDictEntries()
	    {
	        return dictEntries;
	    }

	    public String getDetailId()
	    {
	        return detailId;
	    }

	    /**
	     * Returns 0 for every instance after printing a stack trace.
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
	     * The read result is cast to a raw ArrayList; both tags are optional, so a missing tag
	     * raises no error.
	     */
	    public void readFrom(JceInputStream jceinputstream)
	    {
	        dictEntries = (ArrayList)jceinputstream.read(cache_dictEntries, 0, false);
	        detailId = jceinputstream.readString(1, false);
	    }

	    public void setDictEntries(ArrayList<AppDictEntry> dictEntries)
	    {
	        this.dictEntries = dictEntries;
	    }

	    public void setDetailId(String detailId)
	    {
	        this.detailId = detailId;
	    }

	    public void writeTo(JceOutputStream jceoutputstream)
	    {
	        if(dictEntries != null)
	            jceoutputstream.write(dictEntries, 0);
	        if(detailId != null)
	            jceoutputstream.write(detailId, 1);
	    }

	    public void display(StringBuilder builder, int i) 
		{
			JceDisplayer jcedisplayer = new JceDisplayer(builder, i);

			jcedisplayer.display(dictEntries, "dictEntries");
			jcedisplayer.display(detailId, "detailId");
		}
		public void displaySimple(StringBuilder builder, int i) {
			JceDisplayer jcedisplayer = new JceDisplayer(builder, i);
			jcedisplayer.displaySimple(dictEntries, true);
			jcedisplayer.displaySimple(detailId, false);
		}

	public ArrayList<AppDictEntry> dictEntries;
	public String detailId;
	static ArrayList<AppDictEntry> cache_dictEntries;

	/**
	 * The single default AppDictEntry in the sample list is what the decoder takes the element
	 * type from.
	 */
	static
	{
	    cache_dictEntries = new ArrayList<>();
	    AppDictEntry appdictentry = new AppDictEntry();
	    cache_dictEntries.add(appdictentry);
	}
}
