/* Stand-in for the native library libstlport_shared.so: empty, so that System.loadLibrary("stlport_shared")
 * succeeds; no native method of it is called (the Java stand-ins do the work). */
