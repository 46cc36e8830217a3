// Stand-in for the King Card SDK's entry pelmelix.common.KcSdkManager (a carrier's SIM-plan
// service: plain). No carrier is reached: initialisation succeeds when it is given a key and a
// code, and a check answers "unknown" (a=0), as the SDK does before the carrier has answered; it
// never claims a card it cannot know.
package pelmelix.common;

import android.content.Context;
import android.text.TextUtils;

import dualsim.common.IKcActivationInterface;
import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.OrderCheckResult;

public class KcSdkManager {
    private static final KcSdkManager INSTANCE = new KcSdkManager();
    private boolean logEnable;
    private ILogPrint logPrint;
    private boolean initialised;

    public static KcSdkManager getInstance() {
        return INSTANCE;
    }

    public void setPELMELIXLogEnable(boolean enable) {
        logEnable = enable;
    }

    public void setLogPrint(ILogPrint logPrint) {
        this.logPrint = logPrint;
    }

    public boolean initInBaseProcess(Context context, String code, String key) {
        initialised = !TextUtils.isEmpty(code) && !TextUtils.isEmpty(key);
        print("init code=" + code + " success=" + initialised);
        return initialised;
    }

    public IKingCardInterface getKingCardManager() {
        return new IKingCardInterface() {
            @Override
            public OrderCheckResult getResult() {
                OrderCheckResult result = new OrderCheckResult();
                print("check initialised=" + initialised + " " + result);
                return result;
            }

            @Override
            public IKcActivationInterface generateActivationInterface(Context context) {
                return new IKcActivationInterface() {
                    @Override
                    public void setCallback(Callback callback) {
                    }

                    @Override
                    public boolean onJsConfirm(String url, String message) {
                        return false;
                    }
                };
            }
        };
    }

    private void print(String line) {
        if (logPrint != null) {
            logPrint.print(line);
        }
        if (logEnable) {
            System.out.println("KcSdk: " + line);
        }
    }
}
