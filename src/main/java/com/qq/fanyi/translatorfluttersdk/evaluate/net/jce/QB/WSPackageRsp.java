/*
 * Holds a response package made of an AbstractType payload and a package id string, and serializes
 * it with JCE: the payload on tag 0 and the id on tag 1. Unlike the request form it has no user
 * descriptor, so its payload sits on tag 0. writeTo omits null fields, and readFrom decodes the
 * payload through a static prototype built when the class loads.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WSPackageRsp  extends JceStruct implements Cloneable
{
    /**
     * Type prototype for decoding tag 0, shared by all instances and created in the static block
     * below.
     */
    static AbstractType cache_data;

    public WSPackageRsp()
    {
        this.data = null;
        this.packageId = "";
    }

    public WSPackageRsp(AbstractType data, String packageId)
    {
        this.data = null;
        this.packageId = "";
        this.data = data;
        this.packageId = packageId;
    }

    public String className()
    {
        return "QB.WSPackageRsp";
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.WSPackageRsp";
    }

    public AbstractType getData()
    {
        return data;
    }

    public void setData(AbstractType data)
    {
        this.data = data;
    }

    public String getPackageId()
    {
        return packageId;
    }

    public void setPackageId(String packageId)
    {
        this.packageId = packageId;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        } else
        {
            WSPackageRsp t = (WSPackageRsp)o;
            return JceUtil.equals(data, t.data) && JceUtil.equals(packageId, t.packageId);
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
        // Both fields are optional on the wire: a null payload or a null id is simply not written.
        if(null != data)
        {
            _os.write(data, 0);
        }
        if(null != packageId)
        {
            _os.write(packageId, 1);
        }
    }

    static
    {
        cache_data = new AbstractType();
    }

    public void readFrom(JceInputStream _is)
    {
        // The tag numbers here must match writeTo, with data on 0 and packageId on 1, or a round
        // trip would put values in the wrong field.
        data = (AbstractType)_is.read(cache_data, 0, false);
        packageId = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(data, "data");
        _ds.display(packageId, "packageId");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(data, true);
        _ds.displaySimple(packageId, false);
    }

    public AbstractType data;
    public String packageId;
}
