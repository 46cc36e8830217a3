/*
 * Declares the network-channel operations that KcInner stores through setSharkInterface: guid and
 * ident lookup, initialization reported through an InitCallback, choosing an Android Network, a
 * queue check, and sendShark, which returns a WeakReference.
 */
package pelmelix.common;

import android.net.Network;

import com.qq.taf.jce.JceStruct;

import dualsim.common.InitCallback;

import java.lang.ref.WeakReference;

import pelmelix.common.sharknetwork.ISharkCallBack;
import pelmelix.common.sharknetwork.ISharkCallBackPro;

public interface ISharkInterface {

	String getGuid();

	int initShark(InitCallback initcallback);

	void setNetwork(Network network);
	
	long getIdent();

	boolean hasSharkQueuq();

	WeakReference sendShark(final int sharkPri, final int uin, final int cmdId, long ident, long callerIdent, final int timeout, final JceStruct request, final byte[] extension, final JceStruct piggyback, final int flag, final ISharkCallBack callBack, final ISharkCallBackPro callBackPro, long s, long e);
	
}
