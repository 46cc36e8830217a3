/*
 * Holds one evaluated word: its text, a float score, an isBad flag and a list of EvaluatePhone
 * entries, serialized with JCE tags 0 to 3. The phone list is decoded through a static one-element
 * prototype list that a static block at the end of the class fills. writeTo skips a null text or
 * phone list but always writes the score and the flag, and readFrom treats every tag as optional.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class speechEvaluateWord
    extends JceStruct
    implements Cloneable
{
	
    /**
     * phones starts null, so a default word writes tags 0, 1 and 2 but not tag 3.
     */
    public speechEvaluateWord()
    {
        this.text = "";
        this.score = 0.0F;
        this.isBad = false;
        this.phones = null;
    }

    public speechEvaluateWord(String text, float score, boolean isBad, ArrayList<EvaluatePhone> phones)
    {
        this.text = "";
        this.score = 0.0F;
        this.isBad = false;
        this.phones = null;
        this.text = text;
        this.score = score;
        this.isBad = isBad;
        this.phones = phones;
    }

    public String className()
    {
        return "QB.speechEvaluateWord";
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.speechEvaluateWord";
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public float getScore()
    {
        return score;
    }

    public void setScore(float score)
    {
        this.score = score;
    }

    public boolean getIsBad()
    {
        return isBad;
    }

    public void setIsBad(boolean isBad)
    {
        this.isBad = isBad;
    }

    public ArrayList<EvaluatePhone> getPhones()
    {
        return phones;
    }

    public void setPhones(ArrayList<EvaluatePhone> phones)
    {
        this.phones = phones;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            speechEvaluateWord t = (speechEvaluateWord)o;
            // Both objects must match on all four fields, with the whole phones list compared
            // through JceUtil.
            return JceUtil.equals(text, t.text) && JceUtil.equals(score, t.score) && JceUtil.equals(isBad, t.isBad) && JceUtil.equals(phones, t.phones);
        }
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

    public void writeTo(JceOutputStream _os)
    {
        if(null != text)
        {
            _os.write(text, 0);
        }
        _os.write(score, 1);
        // isBad is written on tag 2 even when false, since a primitive has no null case.
        _os.write(isBad, 2);
        if(null != phones)
        {
            _os.write(phones, 3);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        text = _is.readString(0, false);
        score = _is.read(score, 1, false);
        isBad = _is.read(isBad, 2, false);
        // cache_phones is declared further down but is already filled by the time any instance
        // exists, because static initializers finish before construction.
        phones = (ArrayList<EvaluatePhone>) _is.read(cache_phones, 3, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(text, "text");
        _ds.display(score, "score");
        _ds.display(isBad, "isBad");
        _ds.display(phones, "phones");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(text, true);
        _ds.displaySimple(score, true);
        _ds.displaySimple(isBad, true);
        _ds.displaySimple(phones, false);
    }

    /**
     * Static initializers run in textual order, so this list is created before the block below
     * adds its prototype phone.
     */
    static ArrayList<EvaluatePhone> cache_phones = new ArrayList<EvaluatePhone>();;
    
    public String text;
    public float score;
    public boolean isBad;
    public ArrayList<EvaluatePhone> phones;
    
    static {

    	// The single default EvaluatePhone gives the prototype list its item type for decoding tag
    	// 3.
    	EvaluatePhone phone = new EvaluatePhone();
        cache_phones.add(phone);
    }
}
