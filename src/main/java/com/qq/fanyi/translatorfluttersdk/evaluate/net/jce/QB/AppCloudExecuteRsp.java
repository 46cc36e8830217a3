/*
 * Carries a reply with an error code, an error message and a data string, and converts it to and
 * from the JCE tagged form. errCode is tag 0 and is always written; errMsg (tag 1) and data (tag
 * 2) are written only when non-null. When reading, tag 0 is required while the two strings are
 * optional.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppCloudExecuteRsp extends JceStruct implements Cloneable {
  public int errCode;
  public String errMsg;
  public String data;

  /**
   * Default state is errCode 0 with empty strings, so a default instance writes all three tags.
   */
  public AppCloudExecuteRsp() {
    this.errCode = 0;
    this.errMsg = "";
    this.data = "";
  }
	
  public AppCloudExecuteRsp(int errCode, String errMsg, String data) {
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.data = data;
  }
	
  public int getErrCode() {
    return errCode;
  }
	
  public void setErrCode(int errCode) {
    this.errCode = errCode;
  }
	
  public String getErrMsg() {
    return errMsg;
  }
	
  public void setErrMsg(String errMsg) {
    this.errMsg = errMsg;
  }
	
  public String getData() {
    return data;
  }
	
  public void setData(String data) {
    this.data = data;
  }
	
  /**
   * Equal when errCode, errMsg and data all match under JceUtil.equals.
   */
  public boolean equals(Object o) {
    if (o == null) return false;
    AppCloudExecuteRsp t = (AppCloudExecuteRsp) o;
    return (
      JceUtil.equals(this.errCode,t.errCode) && 
      JceUtil.equals(this.errMsg,t.errMsg) && 
      JceUtil.equals(this.data,t.data) 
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
   * errCode goes out first and unconditionally as tag 0, which readFrom expects to find.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(this.errCode, 0);
    if (null != this.errMsg) {
      _os.write(this.errMsg, 1);
    }
    if (null != this.data) {
      _os.write(this.data, 2);
    }
  }
	
  
  /**
   * The true flag marks tag 0 as required, so a stream without errCode is not accepted as a valid
   * reply. errMsg and data stay optional.
   */
  public void readFrom(JceInputStream _is) {
    this.errCode = _is.read(this.errCode, 0, true);
    this.errMsg = _is.readString(1, false);
    this.data = _is.readString(2, false);
  }
	
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.errCode, "errCode");
    _ds.display(this.errMsg, "errMsg");
    _ds.display(this.data, "data");
  }
	
  /**
   * data is the last field, so it alone gets false and is printed without a trailing separator.
   */
  public void displaySimple(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.displaySimple(this.errCode, true);
    _ds.displaySimple(this.errMsg, true);
    _ds.displaySimple(this.data, false);
  }
	
  public String className() {
    return "QB.AppCloudExecuteRsp";
  }
	
  public String fullClassName() {
    return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppCloudExecuteRsp";
  }
}
