/*
 * Pairs a text string with a float weight as a two-field JCE struct. writeTo sends them under tags
 * 0 and 1, and readFrom restores them from the same tags, so the two methods must agree on those
 * tags and types. display and displaySimple print the same pair into a caller's StringBuilder.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class EvaluateWordWeight extends com.qq.taf.jce.JceStruct implements Cloneable
{

    /**
     * text defaults to empty rather than null, so a default instance writes both tags.
     */
    public String text = "";
    public float weight = 0.0f;

    public EvaluateWordWeight()
    {
    }

    public EvaluateWordWeight(String text, float weight)
    {
        this.text = text;
        this.weight = weight;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public float getWeight()
    {
        return weight;
    }

    public void setWeight(float weight)
    {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        EvaluateWordWeight t = (EvaluateWordWeight) o;
        // Both fields must match under JceUtil.equals; text is compared first.
        return (com.qq.taf.jce.JceUtil.equals(this.text, t.text)) && (com.qq.taf.jce.JceUtil.equals(this.weight, t.weight));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy is shallow, so the clone shares the text String with the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        // A null text is skipped, which leaves only tag 1 in the output; weight is always written.
        if (null != this.text)
        {
            _os.write(this.text, 0);
        }
        _os.write(this.weight, 1);
    }

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {

        // Both tags are read as optional, matching a writeTo that can omit tag 0.
        this.text = _is.readString(0, false);
        this.weight = _is.read(this.weight, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);

        _ds.display(this.text, "text");
        _ds.display(this.weight, "weight");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);

        // Only weight, the last field, is printed without a separator.
        _ds.displaySimple(this.text, true);
        _ds.displaySimple(this.weight, false);
    }

	public String className() {
		return "QB.EvaluateWordWeight";
	}

	public String fullClassName() {
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.EvaluateWordWeight";
	}
}
