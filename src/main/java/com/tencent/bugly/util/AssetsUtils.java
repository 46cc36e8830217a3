/*
 * Reads a text file from the app's assets into one string, joining lines with no separator, so the
 * two lines "a=" and "b" become "a=b". Any failure, such as a missing file, is logged and yields
 * an empty string, which callers treat as absent.
 */
package com.tencent.bugly.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {

    /**
     * 读取assets文本文件
     */
    public static String readText(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try{
            InputStream in = context.getAssets().open(fileName);
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(inputStreamReader);

            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            in.close();
            return stringBuilder.toString();
        } catch (Exception e) {
            Logcat.e(e.toString());
            return "";
        }
    }
}
