/*
 * Holds one grammar block of a dictionary entry: the two strings targetText and characteristic,
 * read from and written to a JCE stream under tags 0 and 1. AppDictEntry keeps a list of these
 * blocks and decodes it using its static cache_grambs, which holds one default instance of this
 * class. equals, clone and the display methods compare, copy and print the pair.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppDictGrammarBlock extends JceStruct implements Cloneable {

    /**
     * Both strings default to empty, so each is written unless set to null; a default instance
     * like this is the one placed in AppDictEntry's cache_grambs.
     */
    public String targetText = "";
    public String characteristic = "";

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }
    public String getTargetText() {
        return this.targetText;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }
    public String getCharacteristic() {
        return this.characteristic;
    }

    public AppDictGrammarBlock() {
    }
    public AppDictGrammarBlock(String targetText, String characteristic) {
        this.targetText = targetText;
        this.characteristic = characteristic;
    }

    /**
     * A null argument returns false; otherwise the result is true only when both targetText and
     * characteristic match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) { return false; }
        AppDictGrammarBlock t = (AppDictGrammarBlock) o;
        return (JceUtil.equals(this.targetText, t.targetText))
                && (JceUtil.equals(this.characteristic, t.characteristic));
    }

    /**
     * Each call prints a stack trace and returns 0, so all blocks share one hash value.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // On CloneNotSupportedException the result stays null; the assert fires only when
        // assertions are enabled.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public String className() {
        return "QB.AppDictGrammarBlock";
    }
    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppDictGrammarBlock";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is left out, so a written block may carry only tag 0, only tag 1, or
        // neither.
        if (null != this.targetText) {
            _os.write(this.targetText, 0);
        }
        if (null != this.characteristic) {
            _os.write(this.characteristic, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tags must match writeTo, with 0 for targetText and 1 for characteristic.
        this.targetText = _is.readString(0, false);
        this.characteristic = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.targetText, "targetText");
        _ds.display(this.characteristic, "characteristic");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // The boolean is true for targetText and false for characteristic, the last field.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.targetText, true);
        _ds.displaySimple(this.characteristic, false);
    }

}
