package org.cyverix.flutter_xlog;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
