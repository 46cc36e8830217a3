/*
 * Wraps a list of AppContentJudgeItem values as a request and converts it to and from the JCE
 * tagged form under tag 0. The list is written only when non-null and is read back as optional.
 * Decoding uses a static prototype list holding one default item, so each element is read as a
 * nested AppContentJudgeItem.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppContentJudgeReq extends JceStruct implements Cloneable {
  public ArrayList<AppContentJudgeItem> itemList;

  /**
   * itemList starts as null, so a default request writes nothing at all until a list is set.
   */
  public AppContentJudgeReq() {
    this.itemList = null;
  }
	
  public AppContentJudgeReq(ArrayList<AppContentJudgeItem> itemList) {
    this.itemList = itemList;
  }
	
  public ArrayList<AppContentJudgeItem> getItemList() {
    return itemList;
  }
	
  public void setItemList(ArrayList<AppContentJudgeItem> itemList) {
    this.itemList = itemList;
  }
	
  /**
   * Equal when the two item lists match under JceUtil.equals.
   */
  public boolean equals(Object o) {
    if (o == null) return false;
    AppContentJudgeReq t = (AppContentJudgeReq) o;
    return (
      JceUtil.equals(this.itemList,t.itemList) 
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
	
  public void writeTo(JceOutputStream _os) {
    if (null != this.itemList) {
      _os.write(this.itemList, 0);
    }
  }
	
  /**
   * The single default AppContentJudgeItem inside this prototype tells the reader that each
   * element of tag 0 is that struct; it is not part of the decoded list.
   */
  static ArrayList<AppContentJudgeItem> cache_itemList;
  static {
    cache_itemList = new ArrayList<AppContentJudgeItem>();
    AppContentJudgeItem vl1 = new AppContentJudgeItem();
    cache_itemList.add(vl1);
  }
	
  /**
   * Tag 0 is optional.
   */
  public void readFrom(JceInputStream _is) {
    this.itemList = (ArrayList<AppContentJudgeItem>) _is.read(cache_itemList, 0, false);
  }
	
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.itemList, "itemList");
  }
	
  /**
   * itemList is the only field, so it gets false and no separator follows it.
   */
  public void displaySimple(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.displaySimple(this.itemList, false);
  }
	
  public String className() {
    return "QB.AppContentJudgeReq";
  }
	
  public String fullClassName() {
    return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppContentJudgeReq";
  }
}
