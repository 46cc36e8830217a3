/* Stand-in for the native library libmarsxlog.so: empty, so that System.loadLibrary("marsxlog")
 * succeeds; no native method of it is called (the Java stand-ins do the work). */
