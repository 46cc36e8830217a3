/*
 * Implements ISimInterface as one lazily created shared instance that answers each query in one of
 * two ways. If an interface was read from KcInner at construction, the call goes to it; otherwise
 * it goes to cj.a().getAdapterResult with a fixed integer code, plus the slot for slot-specific
 * queries. The delegate is read only once, so calling KcInner.setSimInterface after the first
 * getSingleInstance does not change it. Every method catches Throwable and returns a fixed
 * fallback value instead of throwing.
 */
package pelmelix.common;

import android.content.Context;

import dualsim.common.ISimInterface;

import java.util.ArrayList;

import kcsdkint.cj;
import kcsdkint.db;
import kcsdkint.hk;

public class DualSimManagerCore implements ISimInterface {

	public static final String TAG = "DualSimManagerCore";

	/**
	 * Volatile so the unlocked first check in getSingleInstance never sees a partly built
	 * instance.
	 */
	private static volatile ISimInterface mSingleObj = null;

	private ISimInterface mIExtSimInterface = null;

	/**
	 * If reading the delegate throws, it stays null and every method takes the adapter path for
	 * the life of the instance.
	 */
	private DualSimManagerCore() {
		try{
			mIExtSimInterface = KcInner.getInstance().getSimInterface();
		}catch(Throwable e){
		    
		}
	}

	/**
	 * Double-checked locking: the lock is taken only while the instance is still null, and the
	 * second check stops two racing threads from both constructing one.
	 */
	public static ISimInterface getSingleInstance() {
		if (mSingleObj == null) {
			synchronized (DualSimManagerCore.class) {
				if (mSingleObj == null) {
					mSingleObj = new DualSimManagerCore();
				}
			}
		}
		return mSingleObj;
	}

	/**
	 * A null or non-Integer adapter result fails in the cast or unboxing, and the catch turns that
	 * into 2.
	 */
	public int checkSpecialPermission(Context context, int simSlot) {
		try{
			if(null != mIExtSimInterface)
				return mIExtSimInterface.checkSpecialPermission(context, simSlot);

			return (Integer)(cj.a().getAdapterResult(
					1016, simSlot));
		}catch(Throwable e){
			return 2;
		}
	}

	/**
	 * Starts false, so a thrown error or a null adapter result (which fails on unboxing) makes the
	 * method return false.
	 */
	public boolean fetchSoluAndSave() {
		hk.a("DWT", "DualSimManagerCore fetchSoluAndSave");
		boolean result = false;
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.fetchSoluAndSave();

			hk.a("DWT", "USE_DUAL_ADAPTION fetchSoluAndSave");
			result = (Boolean) cj.a().getAdapterResult(
					1013);
		}catch(Throwable e){
		    
		}
		return result;
	}

	public boolean fetchSoluAndSaveSafely() {
		boolean result = false;
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.fetchSoluAndSaveSafely();

			result = (Boolean) cj.a().getAdapterResult(
					1014);
		}catch(Throwable e){
		    
		}
		return result;
	}

	/**
	 * Returns -1 when the delegate or adapter call throws, or when the adapter result cannot be
	 * cast to Integer.
	 */
	public int getActiveDataTrafficSimSlot(Context context) {
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.getActiveDataTrafficSimSlot(context);

			return (Integer) cj.a().getAdapterResult(
					1010);
		}catch(Throwable e){
			return -1;
		}
	}

	/**
	 * The list is a raw ArrayList; an adapter result of another type fails the cast and yields
	 * null, as does any other failure.
	 */
	public ArrayList getAvailableSimSlotsList(Context context) {
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.getAvailableSimSlotsList(context);

			return (ArrayList) cj.a().getAdapterResult(
					1011);
		}catch(Throwable e){
			return null;
		}
	}

	public String getSlotIMSI(int slotID, Context context) {
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.getSlotIMSI(slotID, context);
			
			return (String) cj.a().getAdapterResult(
					1007, slotID);
		}catch(Throwable e){
			return null;
		}
	}

	public boolean isAdapterFetchSuccessAfterStartup() {
		boolean result = false;
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.isAdapterFetchSuccessAfterStartup();

			result = (Boolean) cj.a().getAdapterResult(
					1012);
		}catch(Throwable e){
		}
		return result;
	}

	public boolean isDualSimAdapter() {
		boolean result = false;
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.isDualSimAdapter();

			result = (Boolean) cj.a().getAdapterResult(
					1001);
		}catch(Throwable e){
		}
		return result;
	}

	public boolean isDualSimCards() {
		boolean result = false;
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.isDualSimCards();

			// Only this method does this extra step: before the adapter query, db.a().a is called
			// with a fixed code whenever cj.a().b() is true.
			if (cj.a().b())
				db.a().a(399345, 0);
			result = (Boolean) cj.a().getAdapterResult(
					1002);
		}catch(Throwable e){
		}
		return result;
	}

	/**
	 * Unlike the other boolean queries, a failure here returns true rather than false.
	 */
	public boolean isPermInstalledPackagesWarning() {
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.isPermInstalledPackagesWarning();
			
			return (Boolean) cj.a()
					.getAdapterResult(1018);
		}catch(Throwable e){
			return true;
		}
	}

	/**
	 * Also falls back to true on any failure, including a null adapter result.
	 */
	public boolean isPermLocationWarning() {
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.isPermLocationWarning();

			return (Boolean) cj.a().getAdapterResult(1017);
		}catch(Throwable e){
			return true;
		}
	}

	public boolean isSingleSimCard() {
		boolean result = false;
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.isSingleSimCard();
			
			result = (Boolean) cj.a().getAdapterResult(1003);
		}catch(Throwable e){
		}
		return result;
	}
	

	/**
	 * needRefetch reaches only the delegate; the adapter path passes just its code, so there the
	 * flag has no effect.
	 */
	public boolean reFetchAdapterIfNeed(boolean needRefetch) {
		try{
			if (null != mIExtSimInterface)
				return mIExtSimInterface.reFetchAdapterIfNeed(needRefetch);
			
			return (Boolean) cj.a().getAdapterResult(
					1015);
		}catch(Throwable e){
			return false;
		}
	}

}
