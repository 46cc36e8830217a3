/*
 * Holds a request package made of a user descriptor, an AbstractType payload and a package id
 * string, and serializes it to and from JCE tags 0, 1 and 2. writeTo skips any null field.
 * readFrom rebuilds the two nested structs using static prototype instances that are created once,
 * when the class loads. The tag numbers in writeTo and readFrom must stay in step, and the display
 * methods list the fields in that same order.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WSPackageReq  extends JceStruct implements Cloneable
{
    /**
     * Static prototypes shared by every instance and passed to readFrom, so the stream knows which
     * struct type to decode tags 0 and 1 as.
     */
    static AppUserDesc cache_appUserDesc;
    static AbstractType cache_data;

    /**
     * The no-argument form leaves both nested structs null, so writeTo emits only the package id
     * until they are set.
     */
    public WSPackageReq()
    {
        this.appUserDesc = null;
        this.data = null;
        this.packageId = "";
    }

    public WSPackageReq(AppUserDesc appUserDesc, AbstractType data, String packageId)
    {
        this.appUserDesc = null;
        this.data = null;
        this.packageId = "";
        this.appUserDesc = appUserDesc;
        this.data = data;
        this.packageId = packageId;
    }

    public String className()
    {
        return "QB.WSPackageReq";
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.WSPackageReq";
    }

    public AppUserDesc getAppUserDesc()
    {
        return appUserDesc;
    }

    public void setAppUserDesc(AppUserDesc appUserDesc)
    {
        this.appUserDesc = appUserDesc;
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
            WSPackageReq t = (WSPackageReq)o;
            return JceUtil.equals(appUserDesc, t.appUserDesc) && JceUtil.equals(data, t.data) && JceUtil.equals(packageId, t.packageId);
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
        // Each field is written only when non-null, so a field left null produces no tag at all in
        // the output.
        if(null != appUserDesc)
        {
            _os.write(appUserDesc, 0);
        }
        if(null != data)
        {
            _os.write(data, 1);
        }
        if(null != packageId)
        {
            _os.write(packageId, 2);
        }
    }

    /**
     * Runs once at class load, before any readFrom call can use the prototypes.
     */
    static
    {
        cache_appUserDesc = new AppUserDesc();
        cache_data = new AbstractType();
    }

    public void readFrom(JceInputStream _is)
    {
        // All three reads are optional, and each cast matches the type of the prototype passed in
        // for that tag.
        appUserDesc = (AppUserDesc)_is.read(cache_appUserDesc, 0, false);
        data = (AbstractType)_is.read(cache_data, 1, false);
        packageId = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(appUserDesc, "appUserDesc");
        _ds.display(data, "data");
        _ds.display(packageId, "packageId");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(appUserDesc, true);
        _ds.displaySimple(data, true);
        _ds.displaySimple(packageId, false);
    }

    public AppUserDesc appUserDesc;
    public AbstractType data;
    public String packageId;
}
