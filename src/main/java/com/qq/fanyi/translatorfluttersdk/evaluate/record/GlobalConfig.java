/*
 * Keeps one process-wide enabled flag, false until setEnabled changes it; the nested holder class
 * creates the single instance when getInstance first runs.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.record;

public class GlobalConfig {
    private boolean enabled = false;

    private GlobalConfig() {
    }
    public static GlobalConfig getInstance(){
        return SingletonClassInstance.instance;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return enabled;
    }

    private static class SingletonClassInstance {
        private static final GlobalConfig instance = new GlobalConfig();
    }
}
