// Stand-in for the QQ SDK's com.tencent.tauth.IUiListener (share and sign-in service: plain): the
// answer to a login or a share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
