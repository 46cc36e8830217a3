/*
 * Carries a request with two strings, cmd and params, and converts it to and from the JCE tagged
 * form. cmd is tag 0 and params is tag 1. Both are written only when non-null and are read back as
 * optional.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppCloudExecuteReq extends JceStruct implements Cloneable {
  public String cmd;
  public String params;

  /**
   * Both strings default to "", so a default instance writes both tags.
   */
  public AppCloudExecuteReq() {
    this.cmd = "";
    this.params = "";
  }
	
  public AppCloudExecuteReq(String cmd, String params) {
    this.cmd = cmd;
    this.params = params;
  }
	
  public String getCmd() {
    return cmd;
  }
	
  public void setCmd(String cmd) {
    this.cmd = cmd;
  }
	
  public String getParams() {
    return params;
  }
	
  public void setParams(String params) {
    this.params = params;
  }
	
  /**
   * Equal when both cmd and params match under JceUtil.equals.
   */
  public boolean equals(Object o) {
    if (o == null) return false;
    AppCloudExecuteReq t = (AppCloudExecuteReq) o;
    return (
      JceUtil.equals(this.cmd,t.cmd) && 
      JceUtil.equals(this.params,t.params) 
     );
  }
	
  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
      return 0;
    }
  }
	
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
      assert false;
    }
    return o;
  }
	
  /**
   * A null cmd or params is left off the stream entirely, not written as an empty string.
   */
  public void writeTo(JceOutputStream _os) {
    if (null != this.cmd) {
      _os.write(this.cmd, 0);
    }
    if (null != this.params) {
      _os.write(this.params, 1);
    }
  }
	
  
  /**
   * Both tags are optional here, unlike errCode in the response types of this package, which is
   * read as required.
   */
  public void readFrom(JceInputStream _is) {
    this.cmd = _is.readString(0, false);
    this.params = _is.readString(1, false);
  }
	
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.cmd, "cmd");
    _ds.display(this.params, "params");
  }
	
  /**
   * params is the last field, so it alone gets false and is printed without a trailing separator.
   */
  public void displaySimple(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.displaySimple(this.cmd, true);
    _ds.displaySimple(this.params, false);
  }
	
  public String className() {
    return "QB.AppCloudExecuteReq";
  }
	
  public String fullClassName() {
    return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppCloudExecuteReq";
  }
}
