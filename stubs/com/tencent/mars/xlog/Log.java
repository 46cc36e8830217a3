// Stand-in for Mars xlog's com.tencent.mars.xlog.Log: hands each line to the implementation set
// with setLogImp (the Xlog appender); without one, lines are dropped.
package com.tencent.mars.xlog;

public class Log {
    private static LogImp logImp;

    public interface LogImp {
        void write(int level, String tag, String text);

        void flush(boolean isSync);

        void close();
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void writeLog(int level, String tag, String text) {
        if (logImp != null) {
            logImp.write(level, tag, text);
        }
    }

    public static void appenderFlush(boolean isSync) {
        if (logImp != null) {
            logImp.flush(isSync);
        }
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.close();
        }
    }
}
