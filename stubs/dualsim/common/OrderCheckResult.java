// Stand-in for the King Card SDK's dualsim.common.OrderCheckResult (carrier service: plain): the
// outcome of a King Card check.
package dualsim.common;

public class OrderCheckResult {
    /** 1: a King Card, -1: not one, 0: unknown. */
    public int a;
    /** The card's product type; 0 when unknown. */
    public int b;
    /** The check's error code; 0 when none. */
    public int c;
    /** The SIM's operator; -2 when unknown. */
    public int d = -2;
    /** The activation page's URL; null when there is none. */
    public String e;

    @Override
    public String toString() {
        return "OrderCheckResult{kingCard=" + a + ", product=" + b + ", error=" + c + ", operator=" + d
                + ", activationUrl=" + e + "}";
    }
}
