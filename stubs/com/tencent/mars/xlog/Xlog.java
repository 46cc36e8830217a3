// Stand-in for Mars xlog's com.tencent.mars.xlog.Xlog appender: writes log lines as plain text
// into <logDir>/<prefix>_<yyyyMMdd>.xlog (buffered until a flush or close), at or above the level
// it was opened with.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    private static final String LEVELS = "VDIWEF";
    private static int level;
    private static boolean consoleLogOpen;
    private static String filePath;
    private static StringBuilder buffer = new StringBuilder();

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                    String nameprefix, String pubkey) {
        appenderOpen(level, mode, cacheDir, logDir, nameprefix, 0, pubkey);
    }

    /**
     * This stub ignores mode, cacheDir, cacheDays and pubkey, so lines wait in memory whatever the
     * mode, whereas xlog's sync mode writes each line at once and a pubkey makes it encrypt the
     * file.
     */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                                 String nameprefix, int cacheDays, String pubkey) {
        flushBuffer();
        new File(logDir).mkdirs();
        Xlog.level = level;
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        filePath = new File(logDir, nameprefix + "_" + day + ".xlog").getAbsolutePath();
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    /** Records the app's state (FOREGROUND, BACKGROUND) in the log. */
    public static void appenderStateReport(String state) {
        append(2, "xlog", "state " + state);
    }

    /** The file the appender writes; null before appenderOpen. */
    public static String getFilePath() {
        return filePath;
    }

    private static synchronized void append(int lineLevel, String tag, String text) {
        if (filePath == null || lineLevel < level) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        char mark = lineLevel >= 0 && lineLevel < LEVELS.length() ? LEVELS.charAt(lineLevel) : '?';
        String line = "[" + mark + "][" + time + "][" + tag + "] " + text;
        if (consoleLogOpen) {
            System.out.println(line);
        }
        buffer.append(line).append('\n');
    }

    private static synchronized void flushBuffer() {
        if (filePath == null || buffer.length() == 0) {
            return;
        }
        try (Writer writer = new FileWriter(filePath, true)) {
            writer.write(buffer.toString());
            buffer.setLength(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void write(int level, String tag, String text) {
        append(level, tag, text);
    }

    @Override
    public void flush(boolean isSync) {
        flushBuffer();
    }

    @Override
    public void close() {
        flushBuffer();
    }
}
