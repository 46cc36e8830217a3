// Stand-in for the King Card SDK's dualsim.common.IKcActivationInterface (carrier service: plain):
// the activation page's bridge to a web view.
package dualsim.common;

public interface IKcActivationInterface {
    void setCallback(Callback callback);

    /** True when the SDK handled the page's confirm dialog. */
    boolean onJsConfirm(String url, String message);

    interface Callback {
        void loadUrl(String url);
    }
}
