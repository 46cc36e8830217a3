/*
 * Carries a reply with an error code, an error message and a list of result strings, and converts
 * it to and from the JCE tagged form. errCode is tag 0 and is always written; errMsg (tag 1) and
 * dataList (tag 2) are written only when non-null. When reading, tag 0 is required and the other
 * two are optional. dataList is decoded against a static one-element string prototype.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppContentJudgeRsp extends JceStruct implements Cloneable {
  public int errCode;
  public String errMsg;
  public ArrayList<String> dataList;

  /**
   * dataList starts as null, so a default reply writes tags 0 and 1 only.
   */
  public AppContentJudgeRsp() {
    this.errCode = 0;
    this.errMsg = "";
    this.dataList = null;
  }
	
  public AppContentJudgeRsp(int errCode, String errMsg, ArrayList<String> dataList) {
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.dataList = dataList;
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
	
  public ArrayList<String> getDataList() {
    return dataList;
  }
	
  public void setDataList(ArrayList<String> dataList) {
    this.dataList = dataList;
  }
	
  /**
   * Equal when errCode, errMsg and dataList all match under JceUtil.equals.
   */
  public boolean equals(Object o) {
    if (o == null) return false;
    AppContentJudgeRsp t = (AppContentJudgeRsp) o;
    return (
      JceUtil.equals(this.errCode,t.errCode) && 
      JceUtil.equals(this.errMsg,t.errMsg) && 
      JceUtil.equals(this.dataList,t.dataList) 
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
   * The tags and their order here match readFrom: errCode 0, errMsg 1, dataList 2.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(this.errCode, 0);
    if (null != this.errMsg) {
      _os.write(this.errMsg, 1);
    }
    if (null != this.dataList) {
      _os.write(this.dataList, 2);
    }
  }
	
  /**
   * Prototype for readFrom: its one empty string only marks the element type of tag 2 as string.
   */
  static ArrayList<String> cache_dataList;
  static {
    cache_dataList = new ArrayList<String>();
    cache_dataList.add("");
  }
	
  /**
   * The true flag on tag 0 requires errCode to be present. Tags 1 and 2 may be missing, and
   * dataList is cast back from the generic read result.
   */
  public void readFrom(JceInputStream _is) {
    this.errCode = _is.read(this.errCode, 0, true);
    this.errMsg = _is.readString(1, false);
    this.dataList = (ArrayList<String>) _is.read(cache_dataList, 2, false);
  }
	
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.errCode, "errCode");
    _ds.display(this.errMsg, "errMsg");
    _ds.display(this.dataList, "dataList");
  }
	
  /**
   * dataList is the last field, so it alone gets false and is printed without a trailing
   * separator.
   */
  public void displaySimple(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.displaySimple(this.errCode, true);
    _ds.displaySimple(this.errMsg, true);
    _ds.displaySimple(this.dataList, false);
  }
	
  public String className() {
    return "QB.AppContentJudgeRsp";
  }
	
  public String fullClassName() {
    return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppContentJudgeRsp";
  }
}
