/*
 * Reads an asset text file into one string, appending its lines with no separator. Any failure,
 * such as a missing file, is printed and yields "", so callers can test isEmpty().
 */
package com.example.appcommon;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {

  public static String readText(Context context, String fileName){
    String result = "";
    try {
      StringBuilder sb = new StringBuilder();
      InputStream in = context.getAssets().open(fileName);
      BufferedReader inb = new BufferedReader(new InputStreamReader(in));
      String line;
      while ((line = inb.readLine()) != null) {
        sb.append(line);
      }
      in.close();
      result = sb.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

}
