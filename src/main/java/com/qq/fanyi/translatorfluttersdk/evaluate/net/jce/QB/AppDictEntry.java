/*
 * Models one dictionary entry, carried over a JCE stream under tags 0 to 8. The entry holds the
 * sourceText, a pronunciation string, source and target strings, and a list of AppDictGrammarBlock
 * items. It also holds a dictProvider name, a detail string, and the phAmE and phBrE strings.
 * writeTo emits each non-null field under its tag, and readFrom reads the same tags back, decoding
 * the list at tag 4 with the shared static cache_grambs. equals compares all nine fields, the list
 * included, while clone, hashCode and the display methods provide copying, hashing and text
 * output.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Suppresses every compiler warning for the class, including the unchecked cast of the list read
 * in readFrom.
 */
@SuppressWarnings("ALL")

public final class AppDictEntry extends JceStruct implements Cloneable {

    /**
     * The strings default to empty rather than null, so writeTo sends them unless a caller sets
     * them to null.
     */
    public String sourceText = "";
    public String pronunciation = "";
    public String source = "";
    public String target = "";
    /**
     * Unlike the strings, grambs starts null, so a freshly built entry leaves tag 4 out of writeTo
     * until a list is set.
     */
    public ArrayList<AppDictGrammarBlock> grambs = null;
    public String dictProvider = "";
    public String detail = "";
    public String phAmE = "";
    public String phBrE = "";

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }
    public String getSourceText() {
        return this.sourceText;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }
    public String getPronunciation() {
        return this.pronunciation;
    }

    public void setSource(String source) {
        this.source = source;
    }
    public String getSource() {
        return this.source;
    }

    public void setTarget(String target) {
        this.target = target;
    }
    public String getTarget() {
        return this.target;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up in this
     * entry.
     */
    public void setGrambs(ArrayList<AppDictGrammarBlock> grambs) {
        this.grambs = grambs;
    }
    public ArrayList<AppDictGrammarBlock> getGrambs() {
        return this.grambs;
    }

    public void setDictProvider(String dictProvider) {
        this.dictProvider = dictProvider;
    }
    public String getDictProvider() {
        return this.dictProvider;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
    public String getDetail() {
        return this.detail;
    }

    public void setPhAmE(String phAmE) {
        this.phAmE = phAmE;
    }
    public String getPhAmE() {
        return this.phAmE;
    }

    public void setPhBrE(String phBrE) {
        this.phBrE = phBrE;
    }
    public String getPhBrE() {
        return this.phBrE;
    }

    public AppDictEntry() {
    }
    /**
     * Every argument is stored as given, and the grambs list is kept by reference.
     */
    public AppDictEntry(String sourceText, String pronunciation, String source, String target, ArrayList<AppDictGrammarBlock> grambs, String dictProvider, String detail, String phAmE, String phBrE) {
        this.sourceText = sourceText;
        this.pronunciation = pronunciation;
        this.source = source;
        this.target = target;
        this.grambs = grambs;
        this.dictProvider = dictProvider;
        this.detail = detail;
        this.phAmE = phAmE;
        this.phBrE = phBrE;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) { return false; }
        AppDictEntry t = (AppDictEntry) o;
        // Returns true only when all nine fields match, grambs included, and stops at the first
        // one that differs.
        return (JceUtil.equals(this.sourceText, t.sourceText))
                && (JceUtil.equals(this.pronunciation, t.pronunciation))
                && (JceUtil.equals(this.source, t.source))
                && (JceUtil.equals(this.target, t.target))
                && (JceUtil.equals(this.grambs, t.grambs))
                && (JceUtil.equals(this.dictProvider, t.dictProvider))
                && (JceUtil.equals(this.detail, t.detail))
                && (JceUtil.equals(this.phAmE, t.phAmE))
                && (JceUtil.equals(this.phBrE, t.phBrE));
    }

    /**
     * Each call prints a stack trace and returns 0 for every entry.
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
        // If super.clone throws CloneNotSupportedException, null is returned; the assert fires
        // only when assertions are enabled.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public String className() {
        return "QB.AppDictEntry";
    }
    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppDictEntry";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped one by one, so any subset of tags 0 to 8 may be missing from the
        // stream.
        if (null != this.sourceText) {
            _os.write(this.sourceText, 0);
        }
        if (null != this.pronunciation) {
            _os.write(this.pronunciation, 1);
        }
        if (null != this.source) {
            _os.write(this.source, 2);
        }
        if (null != this.target) {
            _os.write(this.target, 3);
        }
        if (null != this.grambs) {
            // The whole list is written as one value under tag 4.
            _os.write(this.grambs, 4);
        }
        if (null != this.dictProvider) {
            _os.write(this.dictProvider, 5);
        }
        if (null != this.detail) {
            _os.write(this.detail, 6);
        }
        if (null != this.phAmE) {
            _os.write(this.phAmE, 7);
        }
        if (null != this.phBrE) {
            _os.write(this.phBrE, 8);
        }
    }

    /**
     * This static list holds a single default AppDictGrammarBlock. It is built once, when the
     * class loads, and is shared by every instance; readFrom passes it to the stream for tag 4.
     */
    static ArrayList<AppDictGrammarBlock> cache_grambs = new ArrayList<AppDictGrammarBlock>();
    static {
        cache_grambs.add(new AppDictGrammarBlock());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sourceText = _is.readString(0, false);
        this.pronunciation = _is.readString(1, false);
        this.source = _is.readString(2, false);
        this.target = _is.readString(3, false);
        // The result is cast unchecked to a list of AppDictGrammarBlock. The tag order must match
        // writeTo: 4 is the list, and 5 to 8 are dictProvider, detail, phAmE and phBrE.
        this.grambs = (ArrayList<AppDictGrammarBlock>) _is.read(cache_grambs, 4, false);
        this.dictProvider = _is.readString(5, false);
        this.detail = _is.readString(6, false);
        this.phAmE = _is.readString(7, false);
        this.phBrE = _is.readString(8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sourceText, "sourceText");
        _ds.display(this.pronunciation, "pronunciation");
        _ds.display(this.source, "source");
        _ds.display(this.target, "target");
        _ds.display(this.grambs, "grambs");
        _ds.display(this.dictProvider, "dictProvider");
        _ds.display(this.detail, "detail");
        _ds.display(this.phAmE, "phAmE");
        _ds.display(this.phBrE, "phBrE");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // The boolean is true for every field except phBrE, the last one.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sourceText, true);
        _ds.displaySimple(this.pronunciation, true);
        _ds.displaySimple(this.source, true);
        _ds.displaySimple(this.target, true);
        _ds.displaySimple(this.grambs, true);
        _ds.displaySimple(this.dictProvider, true);
        _ds.displaySimple(this.detail, true);
        _ds.displaySimple(this.phAmE, true);
        _ds.displaySimple(this.phBrE, false);
    }

}
