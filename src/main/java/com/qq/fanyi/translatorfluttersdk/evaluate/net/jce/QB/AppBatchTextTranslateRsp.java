/*
 * Holds the reply to a batch text translation and converts it to and from the JCE tagged binary
 * form. Each of the ten fields has a fixed tag, 0 through 9, and writeTo and readFrom must use the
 * same tag for the same field. writeTo leaves out null fields, and readFrom reads every tag as
 * optional. The list fields are decoded against static one-element prototype lists that give their
 * element types. display and displaySimple print the same fields in tag order as text.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppBatchTextTranslateRsp extends JceStruct implements Cloneable {
  public String sessionUuid;
  public int errCode;
  public String errMsg;
  public ArrayList<String> sourceTexts;
  public ArrayList<String> targetTexts;
  public String source;
  public String target;
  public String engine;
  public ArrayList<Integer> typeBitsList;
  /**
   * The only nested list field, and its prototype has to match that nesting: a list whose elements
   * are lists of AbstractType.
   */
  public ArrayList<ArrayList<AbstractType>> extResultsList;

  /**
   * Strings start as "" and lists start as null. A fresh instance therefore writes tags 0, 1, 2,
   * 5, 6 and 7, and leaves out 3, 4, 8 and 9 until those lists are set.
   */
  public AppBatchTextTranslateRsp() {
    this.sessionUuid = "";
    this.errCode = 0;
    this.errMsg = "";
    this.sourceTexts = null;
    this.targetTexts = null;
    this.source = "";
    this.target = "";
    this.engine = "";
    this.typeBitsList = null;
    this.extResultsList = null;
  }
	
  /**
   * Stores each argument by reference, with no copies and no null checks. Any reference argument
   * passed as null just drops its tag from writeTo.
   */
  public AppBatchTextTranslateRsp(String sessionUuid, int errCode, String errMsg, ArrayList<String> sourceTexts, ArrayList<String> targetTexts, String source, String target, String engine, ArrayList<Integer> typeBitsList, ArrayList<ArrayList<AbstractType>> extResultsList) {
    this.sessionUuid = sessionUuid;
    this.errCode = errCode;
    this.errMsg = errMsg;
    this.sourceTexts = sourceTexts;
    this.targetTexts = targetTexts;
    this.source = source;
    this.target = target;
    this.engine = engine;
    this.typeBitsList = typeBitsList;
    this.extResultsList = extResultsList;
  }
	
  public String getSessionUuid() {
    return sessionUuid;
  }
	
  public void setSessionUuid(String sessionUuid) {
    this.sessionUuid = sessionUuid;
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
	
  public ArrayList<String> getSourceTexts() {
    return sourceTexts;
  }
	
  public void setSourceTexts(ArrayList<String> sourceTexts) {
    this.sourceTexts = sourceTexts;
  }
	
  public ArrayList<String> getTargetTexts() {
    return targetTexts;
  }
	
  public void setTargetTexts(ArrayList<String> targetTexts) {
    this.targetTexts = targetTexts;
  }
	
  public String getSource() {
    return source;
  }
	
  public void setSource(String source) {
    this.source = source;
  }
	
  public String getTarget() {
    return target;
  }
	
  public void setTarget(String target) {
    this.target = target;
  }
	
  public String getEngine() {
    return engine;
  }
	
  public void setEngine(String engine) {
    this.engine = engine;
  }
	
  public ArrayList<Integer> getTypeBitsList() {
    return typeBitsList;
  }
	
  public void setTypeBitsList(ArrayList<Integer> typeBitsList) {
    this.typeBitsList = typeBitsList;
  }
	
  public ArrayList<ArrayList<AbstractType>> getExtResultsList() {
    return extResultsList;
  }
	
  public void setExtResultsList(ArrayList<ArrayList<AbstractType>> extResultsList) {
    this.extResultsList = extResultsList;
  }
	
  /**
   * Compares all ten fields through JceUtil.equals, including the lists, and stops at the first
   * one that differs.
   */
  public boolean equals(Object o) {
    if (o == null) return false;
    AppBatchTextTranslateRsp t = (AppBatchTextTranslateRsp) o;
    return (
      JceUtil.equals(this.sessionUuid,t.sessionUuid) && 
      JceUtil.equals(this.errCode,t.errCode) && 
      JceUtil.equals(this.errMsg,t.errMsg) && 
      JceUtil.equals(this.sourceTexts,t.sourceTexts) && 
      JceUtil.equals(this.targetTexts,t.targetTexts) && 
      JceUtil.equals(this.source,t.source) && 
      JceUtil.equals(this.target,t.target) && 
      JceUtil.equals(this.engine,t.engine) && 
      JceUtil.equals(this.typeBitsList,t.typeBitsList) && 
      JceUtil.equals(this.extResultsList,t.extResultsList) 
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
   * Fields are written in tag order. Changing a tag number here without the same change in
   * readFrom makes a field decode into the wrong member.
   */
  public void writeTo(JceOutputStream _os) {
    if (null != this.sessionUuid) {
      _os.write(this.sessionUuid, 0);
    }
    // errCode is a primitive, so it is written every time; a value of 0 still appears on the
    // stream as tag 1.
    _os.write(this.errCode, 1);
    if (null != this.errMsg) {
      _os.write(this.errMsg, 2);
    }
    if (null != this.sourceTexts) {
      _os.write(this.sourceTexts, 3);
    }
    if (null != this.targetTexts) {
      _os.write(this.targetTexts, 4);
    }
    if (null != this.source) {
      _os.write(this.source, 5);
    }
    if (null != this.target) {
      _os.write(this.target, 6);
    }
    if (null != this.engine) {
      _os.write(this.engine, 7);
    }
    if (null != this.typeBitsList) {
      _os.write(this.typeBitsList, 8);
    }
    if (null != this.extResultsList) {
      _os.write(this.extResultsList, 9);
    }
  }
	
  /**
   * The static blocks below build the prototype lists passed to readFrom. Each prototype holds one
   * dummy element that tells the reader which element type to decode, and that element never
   * appears in the decoded result.
   */
  static ArrayList<String> cache_sourceTexts;
  static {
    cache_sourceTexts = new ArrayList<String>();
    cache_sourceTexts.add("");
  }
  static ArrayList<String> cache_targetTexts;
  static {
    cache_targetTexts = new ArrayList<String>();
    cache_targetTexts.add("");
  }
  static ArrayList<Integer> cache_typeBitsList;
  static {
    cache_typeBitsList = new ArrayList<Integer>();
    cache_typeBitsList.add(0);
  }
  /**
   * Nested prototype: an outer list holding one inner list, which holds one default AbstractType.
   * It mirrors the declared type of extResultsList.
   */
  static ArrayList<ArrayList<AbstractType>> cache_extResultsList;
  static {
    cache_extResultsList = new ArrayList<ArrayList<AbstractType>>();
    ArrayList<AbstractType> vl1 = new ArrayList<AbstractType>();
    vl1.add(new AbstractType());
    cache_extResultsList.add(vl1);
  }
	
  /**
   * Every read passes false as the required flag, so any of the ten tags may be missing from the
   * stream. The decoded lists are cast back to the field types.
   */
  public void readFrom(JceInputStream _is) {
    this.sessionUuid = _is.readString(0, false);
    // The current errCode is passed in as the value to keep when tag 1 is absent, so a missing tag
    // leaves the existing value in place.
    this.errCode = _is.read(this.errCode, 1, false);
    this.errMsg = _is.readString(2, false);
    this.sourceTexts = (ArrayList<String>) _is.read(cache_sourceTexts, 3, false);
    this.targetTexts = (ArrayList<String>) _is.read(cache_targetTexts, 4, false);
    this.source = _is.readString(5, false);
    this.target = _is.readString(6, false);
    this.engine = _is.readString(7, false);
    this.typeBitsList = (ArrayList<Integer>) _is.read(cache_typeBitsList, 8, false);
    this.extResultsList = (ArrayList<ArrayList<AbstractType>>) _is.read(cache_extResultsList, 9, false);
  }
	
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.sessionUuid, "sessionUuid");
    _ds.display(this.errCode, "errCode");
    _ds.display(this.errMsg, "errMsg");
    _ds.display(this.sourceTexts, "sourceTexts");
    _ds.display(this.targetTexts, "targetTexts");
    _ds.display(this.source, "source");
    _ds.display(this.target, "target");
    _ds.display(this.engine, "engine");
    _ds.display(this.typeBitsList, "typeBitsList");
    _ds.display(this.extResultsList, "extResultsList");
  }
	
  /**
   * The boolean is true for every field except the last one, extResultsList. That way only the
   * final value is printed without a trailing separator.
   */
  public void displaySimple(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.displaySimple(this.sessionUuid, true);
    _ds.displaySimple(this.errCode, true);
    _ds.displaySimple(this.errMsg, true);
    _ds.displaySimple(this.sourceTexts, true);
    _ds.displaySimple(this.targetTexts, true);
    _ds.displaySimple(this.source, true);
    _ds.displaySimple(this.target, true);
    _ds.displaySimple(this.engine, true);
    _ds.displaySimple(this.typeBitsList, true);
    _ds.displaySimple(this.extResultsList, false);
  }
	
  /**
   * The short name with its module prefix; fullClassName returns the package-qualified form.
   */
  public String className() {
    return "QB.AppBatchTextTranslateRsp";
  }
	
  public String fullClassName() {
    return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppBatchTextTranslateRsp";
  }
}
