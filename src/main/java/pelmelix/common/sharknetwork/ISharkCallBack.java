/*
 * Callback receiving a finished request's identifiers, error code and response struct.
 */
package pelmelix.common.sharknetwork;

import com.qq.taf.jce.JceStruct;

public interface ISharkCallBack {
    public void onFinish(int uin, int appChannel, int seqNo, int errorCode, JceStruct jce);
}
