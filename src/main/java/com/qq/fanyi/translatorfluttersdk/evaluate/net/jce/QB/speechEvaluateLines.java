/*
 * Holds one evaluated line of speech: its text, a float score and a list of speechEvaluateWord
 * entries, serialized with JCE tags 0, 1 and 2. Decoding the list relies on a static one-element
 * prototype list whose single speechEvaluateWord tells the reader the element type. writeTo leaves
 * out a null text or word list but always writes the score, and readFrom reads all three tags as
 * optional.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class speechEvaluateLines  extends JceStruct implements Cloneable
{
    /**
     * Shared by all instances and used in this class only as the type hint passed to readFrom for
     * tag 2.
     */
    static ArrayList<speechEvaluateWord> cache_words = new ArrayList<speechEvaluateWord>();;

    /**
     * words starts null rather than empty, so a default line writes no tag 2 at all.
     */
    public speechEvaluateLines()
    {
        this.text = "";
        this.score = 0.0F;
        this.words = null;
    }

    public speechEvaluateLines(String text, float score, ArrayList<speechEvaluateWord> words)
    {
        this.text = "";
        this.score = 0.0F;
        this.words = null;
        this.text = text;
        this.score = score;
        this.words = words;
    }

    public String className()
    {
        return "QB.speechEvaluateLines";
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.speechEvaluateLines";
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

    public ArrayList<speechEvaluateWord> getWords()
    {
        return words;
    }

    public void setWords(ArrayList<speechEvaluateWord> words)
    {
        this.words = words;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            speechEvaluateLines t = (speechEvaluateLines)o;
            return JceUtil.equals(text, t.text) && JceUtil.equals(score, t.score) && JceUtil.equals(words, t.words);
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
        // score is a primitive and is written even when it is 0.0.
        _os.write(score, 1);
        if(null != words)
        {
            _os.write(words, 2);
        }
    }

    static
    {

        // A single default word gives the prototype list its item type for decoding tag 2.
        speechEvaluateWord word = new speechEvaluateWord();
        cache_words.add(word);
    }

    public void readFrom(JceInputStream _is)
    {
        text = _is.readString(0, false);
        score = _is.read(score, 1, false);
        // The decoded list comes back untyped and is cast to the field's ArrayList type, while
        // score passes its current value as the fallback.
        words = (ArrayList) _is.read(cache_words, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(text, "text");
        _ds.display(score, "score");
        _ds.display(words, "words");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(text, true);
        _ds.displaySimple(score, true);
        _ds.displaySimple(words, false);
    }

    public String text;
    public float score;
    public ArrayList<speechEvaluateWord> words;
}
