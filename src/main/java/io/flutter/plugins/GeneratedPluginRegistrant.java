/*
 * Gets a registrar from the registry for each plug-in, keyed by that plug-in's fully qualified
 * class name, and passes it to the plug-in's static entry point so the plug-in can attach to the
 * host. registerWith makes all seven registrations in one fixed order, and every plug-in goes
 * through the same registry.
 */
package io.flutter.plugins;

import com.cyritec.flutterpluginsharesdk.FlutterPluginShareSdkPlugin;
import com.example.appcommon.AppCommonPlugin;
import com.qq.fanyi.translatorfluttersdk.TranslatorFlutterSdkPlugin;
import com.tencent.beaconfluttersdk.BeaconFlutterSdkPlugin;
import com.tencent.bugly.BuglyPlugin;
import com.tencent.kingCard.KingCardPlugin;
import io.flutter.plugin.common.PluginRegistry;
import org.cyverix.flutter_xlog.FlutterXlogPlugin;

/**
 * Registers each plug-in of the build with the registry, under its class name.
 */
public final class GeneratedPluginRegistrant {
  public static void registerWith(PluginRegistry registry) {
    AppCommonPlugin.registerWith(registry.registrarFor("com.example.appcommon.AppCommonPlugin"));
    BuglyPlugin.registerWith(registry.registrarFor("com.tencent.bugly.BuglyPlugin"));
    BeaconFlutterSdkPlugin.registerWith(registry.registrarFor("com.tencent.beaconfluttersdk.BeaconFlutterSdkPlugin"));
    KingCardPlugin.registerWith(registry.registrarFor("com.tencent.kingCard.KingCardPlugin"));
    // Unlike the other plug-ins, the share plug-in's static entry point is named register rather
    // than registerWith.
    FlutterPluginShareSdkPlugin.register(registry.registrarFor("com.cyritec.flutterpluginsharesdk.FlutterPluginShareSdkPlugin"));
    TranslatorFlutterSdkPlugin.registerWith(registry.registrarFor("com.qq.fanyi.translatorfluttersdk.TranslatorFlutterSdkPlugin"));
    FlutterXlogPlugin.registerWith(registry.registrarFor("org.cyverix.flutter_xlog.FlutterXlogPlugin"));
  }
}
