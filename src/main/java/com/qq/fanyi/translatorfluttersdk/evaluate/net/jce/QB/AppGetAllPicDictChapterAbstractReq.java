/*
 * Request struct holding one string, dictProvider, under Jce tag 0. The string starts empty, is
 * written only when non-null and is read back as optional. equals compares that field alone, and
 * hashCode returns 0 for every instance after printing a stack trace.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppGetAllPicDictChapterAbstractReq extends JceStruct
     implements Cloneable
{
	
	public String className() 
	{
		return "QB.AppGetAllPicDictChapterAbstractReq";
	}

	public String fullClassName() 
	{
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppGetAllPicDictChapterAbstractReq";
	}

	
 public AppGetAllPicDictChapterAbstractReq()
 {
     dictProvider = "";
 }

 /**
  * The argument replaces the empty default and may be null, in which case writeTo sends no tag.
  */
 public AppGetAllPicDictChapterAbstractReq(String dictProvider)
 {
     this.dictProvider = "";
     this.dictProvider = dictProvider;
 }

 /**
  * Shallow copy via Object.clone; the catch cannot be reached because the class is Cloneable.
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

 public boolean equals(Object obj)
 {
     boolean flag = false;
     if(obj != null)
     {
         AppGetAllPicDictChapterAbstractReq appgetallpicdictchapterabstractreq = (AppGetAllPicDictChapterAbstractReq)obj;
         if(JceUtil.equals(dictProvider, appgetallpicdictchapterabstractreq.dictProvider))
             flag = true;
     }
     return flag;
 }

 public String getDictProvider()
 {
     return dictProvider;
 }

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
  * A missing tag 0 raises no error because the required flag is false.
  */
 public void readFrom(JceInputStream jceinputstream)
 {
     dictProvider = jceinputstream.readString(0, false);
 }

 public void setDictProvider(String dictProvider)
 {
     this.dictProvider = dictProvider;
 }

 public void writeTo(JceOutputStream jceoutputstream)
 {
     if(dictProvider != null)
         jceoutputstream.write(dictProvider, 0);
 }

 public void display(StringBuilder builder, int i) 
	{
		JceDisplayer jcedisplayer = new JceDisplayer(builder, i);

		jcedisplayer.display(dictProvider, "dictProvider");
	}
	/**
	 * Single value, so the separator flag is off.
	 */
	public void displaySimple(StringBuilder builder, int i) {
		JceDisplayer jcedisplayer = new JceDisplayer(builder, i);
		jcedisplayer.displaySimple(dictProvider, false);
	}

 public String dictProvider;
}
