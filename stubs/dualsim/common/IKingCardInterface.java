// Stand-in for the King Card SDK's dualsim.common.IKingCardInterface (carrier service: plain).
package dualsim.common;

import android.content.Context;

public interface IKingCardInterface {
    /** Checks the current SIM: the latest known result. */
    OrderCheckResult getResult();

    IKcActivationInterface generateActivationInterface(Context context);

    interface OnChangeListener {
        void onChanged(OrderCheckResult result);
    }
}
