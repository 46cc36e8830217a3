// Stand-in for the King Card SDK's dualsim.common.ILogPrint (carrier service: plain): where the SDK
// prints its log lines.
package dualsim.common;

public interface ILogPrint {
    void print(String line);
}
