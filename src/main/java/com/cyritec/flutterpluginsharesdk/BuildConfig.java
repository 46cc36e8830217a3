package com.cyritec.flutterpluginsharesdk;

public final class BuildConfig {
}
