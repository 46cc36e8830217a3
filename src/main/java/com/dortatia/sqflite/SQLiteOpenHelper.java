/*
 * Abstract base that holds only a log tag copied from Android's helper class name.
 */
package com.dortatia.sqflite;

public abstract class SQLiteOpenHelper {
    private static final String TAG = android.database.sqlite.SQLiteOpenHelper.class.getSimpleName();
}
