/*
 * Holds a string phone, an integer status, pos and len, a float score and a boolean isBad as one
 * JCE struct. writeTo sends these under tags 0 to 5, and readFrom reads them back from the same
 * tags, so both methods must keep each field on the same tag and type. Unlike the login response,
 * every tag here is read as optional. display and displaySimple render the six fields into a
 * caller's StringBuilder.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class EvaluatePhone extends com.qq.taf.jce.JceStruct implements Cloneable
{

    /**
     * phone starts empty rather than null, so a default instance writes tag 0.
     */
    public String phone = "";
    public int status = 0;
    public int pos = 0;
    public int len = 0;
    public float score = 0.0f;
    public boolean isBad = false;

    public EvaluatePhone()
    {
    }

    /**
     * Takes the values as given; a null phone only causes writeTo to skip tag 0.
     */
    public EvaluatePhone(String phone, int status, int pos, int len, float score, boolean isBad)
    {
        this.phone = phone;
        this.status = status;
        this.pos = pos;
        this.len = len;
        this.score = score;
        this.isBad = isBad;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getPos()
    {
        return pos;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }

    public int getLen()
    {
        return len;
    }

    public void setLen(int len)
    {
        this.len = len;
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

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        EvaluatePhone t = (EvaluatePhone) o;
        // Compares all six fields through JceUtil.equals, score included, and stops at the first
        // unequal field.
        return (com.qq.taf.jce.JceUtil.equals(this.phone, t.phone))
                && (com.qq.taf.jce.JceUtil.equals(this.status, t.status))
                && (com.qq.taf.jce.JceUtil.equals(this.pos, t.pos))
                && (com.qq.taf.jce.JceUtil.equals(this.len, t.len))
                && (com.qq.taf.jce.JceUtil.equals(this.score, t.score))
                && (com.qq.taf.jce.JceUtil.equals(this.isBad, t.isBad));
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
            // The copy is shallow, so the clone shares the phone String with the original.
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
        // phone is the only field that can be null, so it is the only one guarded; the five
        // primitive fields are always written.
        if (null != this.phone)
        {
            _os.write(this.phone, 0);
        }
        _os.write(this.status, 1);
        _os.write(this.pos, 2);
        _os.write(this.len, 3);
        // score is written under tag 4 as a float and isBad under tag 5 as a boolean, matching the
        // types readFrom uses for those tags.
        _os.write(this.score, 4);
        _os.write(this.isBad, 5);
    }

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {

        // All six tags are read as optional, which matches a writeTo that may leave out tag 0 when
        // phone is null.
        this.phone = _is.readString(0, false);
        this.status = _is.read(this.status, 1, false);
        this.pos = _is.read(this.pos, 2, false);
        this.len = _is.read(this.len, 3, false);
        this.score = _is.read(this.score, 4, false);
        this.isBad = _is.read(this.isBad, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Each value is labelled with its field name and printed in tag order.
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);

        _ds.display(this.phone, "phone");
        _ds.display(this.status, "status");
        _ds.display(this.pos, "pos");
        _ds.display(this.len, "len");
        _ds.display(this.score, "score");
        _ds.display(this.isBad, "isBad");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);

        // The separator flag is false only for isBad, the last field, so the output has no
        // trailing separator.
        _ds.displaySimple(this.phone, true);
        _ds.displaySimple(this.status, true);
        _ds.displaySimple(this.pos, true);
        _ds.displaySimple(this.len, true);
        _ds.displaySimple(this.score, true);
        _ds.displaySimple(this.isBad, false);
    }

	/**
	 * Returns the QB-prefixed struct name, while fullClassName returns the Java class name.
	 */
	public String className() {
		return "QB.EvaluatePhone";
	}

	public String fullClassName() {
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.EvaluatePhone";
	}
}
