/*
 * Describes one piece of content with a text, a type string and an optional byte array, and
 * converts it to and from the JCE tagged form. Tags 0, 1 and 2 hold text, type and data, and each
 * is written only when non-null. A one-byte static prototype lets readFrom decode tag 2 as a byte
 * array.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppContentJudgeItem extends JceStruct implements Cloneable {
  public String text;
  public String type;
  public byte data[];
  
  /**
   * type defaults to "text" rather than "", and data starts as null. A default item therefore
   * writes tags 0 and 1 only.
   */
  public AppContentJudgeItem() {
    this.text = "";
    this.type = "text";
    this.data = null;
  }
	
  public AppContentJudgeItem(String text, String type, byte[] data) {
    this.text = text;
    this.type = type;
    this.data = data;
  }
	
  public String getText() {
    return text;
  }
	
  public void setText(String text) {
    this.text = text;
  }
	
  public String getType() {
    return type;
  }
	
  public void setType(String type) {
    this.type = type;
  }
	
  public byte[] getData() {
    return data;
  }
	
  public void setData(byte[] data) {
    this.data = data;
  }
	
  /**
   * Compares text, type and data through JceUtil.equals; the data comparison is passed to JceUtil
   * with the byte arrays themselves.
   */
  public boolean equals(Object o) {
    if (o == null) return false;
    AppContentJudgeItem t = (AppContentJudgeItem) o;
    return (
      JceUtil.equals(this.text,t.text) && 
      JceUtil.equals(this.type,t.type) && 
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
   * Leaving data null omits tag 2 altogether, while an empty array is still written.
   */
  public void writeTo(JceOutputStream _os) {
    if (null != this.text) {
      _os.write(this.text, 0);
    }
    if (null != this.type) {
      _os.write(this.type, 1);
    }
    if (null != this.data) {
      _os.write(this.data, 2);
    }
  }
	
  /**
   * Prototype for readFrom: its single zero byte only tells the reader to decode tag 2 as a byte
   * array.
   */
  static byte cache_data[];
  static {
    cache_data = new byte[1];
    cache_data[0] = 0;
  }
	
  /**
   * All three tags are optional, and the byte array is cast back from the generic read result.
   */
  public void readFrom(JceInputStream _is) {
    this.text = _is.readString(0, false);
    this.type = _is.readString(1, false);
    this.data = (byte[]) _is.read(cache_data, 2, false);
  }
	
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.text, "text");
    _ds.display(this.type, "type");
    _ds.display(this.data, "data");
  }
	
  public void displaySimple(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.displaySimple(this.text, true);
    _ds.displaySimple(this.type, true);
    _ds.displaySimple(this.data, false);
  }
	
  /**
   * The short name with its module prefix; fullClassName returns the package-qualified form.
   */
  public String className() {
    return "QB.AppContentJudgeItem";
  }
	
  public String fullClassName() {
    return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppContentJudgeItem";
  }
}
