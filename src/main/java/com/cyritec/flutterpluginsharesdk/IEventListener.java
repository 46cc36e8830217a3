/*
 * Callback pair for an asynchronous request: parsed fields on success, or an integer error code.
 */
package com.cyritec.flutterpluginsharesdk;

import java.util.Map;

public interface IEventListener {
    void onSuccess(Map<String, Object> data);

    void onError(int errCode);
}
