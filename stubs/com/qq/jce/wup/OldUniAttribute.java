// Stand-in for the WUP runtime's com.qq.jce.wup.OldUniAttribute (written from its callers): named
// values, each kept encoded as a JCE struct.
package com.qq.jce.wup;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;

public class OldUniAttribute {
    protected HashMap<String, byte[]> data = new HashMap<>();
    protected String encodeName = "UTF-8";

    /** Sets the string encoding. */
    public void setEncodeName(String encodeName) {
        this.encodeName = encodeName;
    }

    public <T extends JceStruct> void put(String name, T value) {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(value, 0);
        data.put(name, os.toByteArray());
    }

    /** Gets a named value shaped like the prototype, or null when absent. */
    public <T extends JceStruct> JceStruct get(String name, T proto) {
        byte[] bytes = data.get(name);
        if (bytes == null) {
            return null;
        }
        JceInputStream is = new JceInputStream(bytes);
        is.setServerEncoding(encodeName);
        return is.read(proto, 0, true);
    }
}
