/*
 * Wraps a single string, groupMapJson, as a Jce struct under tag 0. The string starts empty, is
 * written only when non-null and is read back as optional, so a missing tag raises no error.
 * equals compares that one field, while hashCode gives 0 for every instance.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppExtDictGroupInfo extends JceStruct
     implements Cloneable
{

	public String className() 
	{
		return "QB.AppExtDictGroupInfo";
	}
	public String fullClassName() 
	{
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppExtDictGroupInfo";
	}
	
	 public AppExtDictGroupInfo()
	    {
	        groupMapJson = "";
	    }

	    /**
	     * The empty default is replaced at once by the argument, which may be null.
	     */
	    public AppExtDictGroupInfo(String groupMapJson)
	    {
	        this.groupMapJson = "";
	        this.groupMapJson = groupMapJson;
	    }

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
	     * A null argument gives false; otherwise equality rests only on groupMapJson.
	     */
	    public boolean equals(Object obj)
	    {
	        boolean flag = false;
	        if(obj != null)
	        {
	            AppExtDictGroupInfo appextdictgroupinfo = (AppExtDictGroupInfo)obj;
	            if(JceUtil.equals(groupMapJson, appextdictgroupinfo.groupMapJson))
	                flag = true;
	        }
	        return flag;
	    }

	    public String getGroupMapJson()
	    {
	        return groupMapJson;
	    }

	    /**
	     * Prints a stack trace and returns 0 on every call.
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

	    public void readFrom(JceInputStream jceinputstream)
	    {
	        groupMapJson = jceinputstream.readString(0, false);
	    }

	    public void setGroupMapJson(String groupMapJson)
	    {
	        this.groupMapJson = groupMapJson;
	    }

	    public void writeTo(JceOutputStream jceoutputstream)
	    {
	        if(groupMapJson != null)
	            jceoutputstream.write(groupMapJson, 0);
	    }

	    public void display(StringBuilder builder, int i) 
		{
			JceDisplayer jcedisplayer = new JceDisplayer(builder, i);

			jcedisplayer.display(groupMapJson, "groupMapJson");
		}
		/**
		 * There is only one value, so no separator follows it.
		 */
		public void displaySimple(StringBuilder builder, int i) {
			JceDisplayer jcedisplayer = new JceDisplayer(builder, i);
			jcedisplayer.displaySimple(groupMapJson, false);
		}

	    public String groupMapJson;
}
