/*
 * Keeps process-wide SDK state behind one lazily created KcInner. init records the key and code,
 * sets up the JNI environment, requires checkLisence, configures the channel through cw.a, and
 * then runs initImpl. When baseProcess is false, initImpl only posts a success callback. Otherwise
 * it starts SharkContext.initShark, registers a cj load callback and runs doAsyn. The first
 * initShark completion notifies the outer callback once, schedules lazyWork, and sets
 * hasCallbackDone, which wakes threads waiting in makeSureInitDone. The setters store a log
 * printer and sim and shark interfaces that other classes read back through the getters.
 */
package pelmelix.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tmsdual.l.Tlm;

import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.ISimInterface;
import dualsim.common.InitCallback;
import dualsim.common.KcConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import kcsdkint.ay;
import kcsdkint.bp;
import kcsdkint.cj;
import kcsdkint.cw;
import kcsdkint.cx;
import kcsdkint.db;
import kcsdkint.dh;
import kcsdkint.dl;
import kcsdkint.dn;
import kcsdkint.dt;
import kcsdkint.du;
import kcsdkint.dv;
import kcsdkint.dw;
import kcsdkint.eh;
import kcsdkint.go;
import kcsdkint.gr;
import kcsdkint.hh;
import kcsdkint.hi;
import kcsdkint.hk;
import kcsdkint.hy;

public final class KcInner {

	public static String KC_Code;
	public static String KC_Key;
	private static final String TAG = "TMSDUAL-INIT-KcInner";
	private static Context sApplication;
	private static volatile KcInner sInstance;
	/**
	 * Serves both as the once-only flag and as the monitor that makeSureInitDone waits on and the
	 * initShark callback notifies.
	 */
	public static final AtomicBoolean hasCallbackDone = new AtomicBoolean(false);
	public static String H5Channel = "";
	public static String CHANNEL = "";
	private static dw sTccCryptor = null;
	private dv cloudCallback;
	private InitCallback initCallback;
	boolean isAdapterReady;
	boolean isSharkReady;
	private ILogPrint logPrint;
	private ISharkInterface sharkInterface;
	private ISimInterface simInterface;
	/**
	 * Set true only when the locked block in init finishes; it stays false when the licence check
	 * fails or when a Throwable inside that block is swallowed.
	 */
	private volatile boolean hasInit = false;
	private Object mAsyInitLock = new Object();
	private volatile boolean baseProcess = false;

	/**
	 * fakeLincenceCheckOne and fakeLincenceCheckTwo both return true, so realLicenceCheck decides
	 * the result. That call reads sApplication, so it works only after init has set sApplication.
	 */
	private static boolean checkLisence() {
		return fakeLincenceCheckOne() && realLicenceCheck()
				&& fakeLincenceCheckTwo();
	}

	// 通过异步的方式做一些事情
	final void doAsyn() {
		// Failures in either dh call are swallowed, so doAsyn never throws to startAsyn or to the
		// posted Runnable.
		try {
			dh.a().b();
			dh.a().a(false);

		} catch (Throwable e) {
		}
	}

	public static boolean fakeLincenceCheckOne() {
		return true;
	}

	public static boolean fakeLincenceCheckTwo() {
		return true;
	}

	public static KcInner getInstance() {
		if (sInstance == null) {
			synchronized (KcInner.class) {
				if (sInstance == null) {
					sInstance = new KcInner();
				}
			}
		}
		return sInstance;
	}

	/**
	 * init passes baseProcess as mainProcess, so the main-process branch runs only for a base
	 * process.
	 */
	private boolean initImpl(final boolean mainProcess, final InitCallback callback) {
		try {
			if (!mainProcess) {
				// 非主进程
				if (callback != null) {
					go.a().a(new Runnable() {

						@Override
						public void run() {
							callback.onInitFinished(true);
						}
					}, "onInitFinished");
				}

			} else {

				// 主进程
				// 初始化Shark
				SharkContext.initShark(new InitCallback() {

					@Override
					public void onInitFinished(boolean initsuccess) {
						try
						{
							hk.b(TAG, "initShark onInitFinished called");

							// Set before the lock on every completion, including repeated ones
							// that then return early.
							isSharkReady = true;
							// 保证外部回调只通知一次
							synchronized (hasCallbackDone) {
								// Later completions stop here, so the outer callback and lazyWork
								// each run at most once per process. The outer callback always
								// receives true, whatever initsuccess is.
								if (hasCallbackDone.get()) {
									return;
								}
								if (callback != null) {
									hk.d(TAG, "outer callback notify");
									callback.onInitFinished(true);
								}
								// Runs under the lock before the flag is set; this is brief
								// because lazyWork only builds a Handler and posts two delayed
								// tasks.
								lazyWork();

								// The flag is set and notifyAll is called while holding the
								// monitor, so waiters wake, see true and leave their loop.
								hasCallbackDone.set(true);
								hasCallbackDone.notifyAll();
							}

							hk.b(TAG, "initShark onInitFinished done, guid:"
									+ SharkContext.getGuid());
						}
						catch(Throwable throwable)
						{
						}


					}
				});

				cj.a(new cj.a() {

					@Override
					public void onLoadFinish() {
						hk.b(TAG, " registLoadCallback");

						isAdapterReady = true;

						cj.c();
					}
				});

				// Runs after both callbacks are registered, so their ready flags can be set by the
				// time doAsyn runs.
				startAsyn();
			}
			hk.b(TAG, " initInner done");
		} catch (Throwable e) {
			hk.a(TAG, "initInner UKNOWN Error!!");
			// init ignores this return value, and hasInit is still set afterwards.
			return false;
		}

		return true;

	}

	/**
	 * Posts two delayed tasks to a Handler over gr.a(): after 2000 ms it runs dh.a().a(false) and
	 * eh.a(), and after 4000 ms it hands hy.a().b() to go.a().a with a null name.
	 */
	final void lazyWork() {

		Handler handler;
		handler = new Handler(gr.a());

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				hk.b("ConchService", "== lazyWork cloud Pull ==");
				dh.a().a(false);
				eh.a();
			}
		}, 2000);
		// 延时4s执行
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				go.a().a(new Runnable() {
					@Override
					public void run() {
						hy.a().b();
					}
				}, (String) null);

			}
		}, 4000);

	}

	public static void makeSureInitDone() {
		synchronized (hasCallbackDone) {
			// Waits with no timeout; an interrupt ends the wait and stays set. The flag is set only by
			// the main-process initShark callback, so in a non-main process only an interrupt ends it.
			while (!hasCallbackDone.get()) {
				try {
					hasCallbackDone.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	private static boolean realLicenceCheck() {
		return Tlm.a(sApplication).b();
	}

	// 开启异步初始化线程
	private void startAsyn() {
		try {
			// Compares thread ids with the main looper's thread. On the main thread doAsyn is
			// posted to a Handler over gr.a(); on any other thread it runs inline.
			if (Thread.currentThread().getId() == Looper.getMainLooper()
					.getThread().getId()) {
				new Handler(gr.a()).post(new Runnable()
					{
						@Override
						public void run() {
							doAsyn();
						}
					});
			} else {
				doAsyn();
			}
		} catch (Throwable e) {
		}
	}

	public hi generateHttpGetFile() {
		return new hh(cw.a());
	}

	public dt getActionReport() {
		return cx.a();
	}

	public du getActionStatsManager() {
		return db.a();
	}

	public dv getCloudOuterCallback() {
		return cloudCallback;
	}

	public ISimInterface getDualSimManager() {
		return DualSimManagerCore.getSingleInstance();
	}

	/**
	 * 获取InitCallback
	 * 
	 * @return
	 */
	public InitCallback getInitCallback() {
		return initCallback;
	}

	public IKingCardInterface getKingCardManager() {
		return KingCardManagerCore.getInstance();
	}

	public ILogPrint getLogPrint() {
		return logPrint;
	}

	public ISharkInterface getSharkInterface() {
		return sharkInterface;
	}

	public ISimInterface getSimInterface() {
		return simInterface;
	}

	public boolean hasInit() {
		return hasInit;
	}

	/**
	 * 初始化dualsim
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            初始化参数
	 * @param code
	 *            初始化参数
	 * @param baseProcess
	 *            是否应用基本进程
	 * @param callback
	 *            初始化回调函数
	 * @return true 初始化成功，false 初始化失败
	 */
	public synchronized boolean init(Context context, String key, String code,
			boolean baseProcess, final InitCallback callback) {
		// The method is synchronized on the instance, so concurrent calls run one at a time. A
		// repeated call redoes every step, including initImpl, because hasInit is not checked
		// here.
		hk.b(TAG, "init() START");
		this.baseProcess = baseProcess;
		KC_Code = code;
		KC_Key = key;
		// A callback given here is the one told when init finishes.
		if (callback != null) {
			initCallback = callback;
		}
		// The key, code and callback are already stored when this throws. The throw is outside the
		// try, so initCallback is not told of the failure.
		if (context == null) {
			throw new RuntimeException("contxt is null when PELMELIX init!");
		}

		try {
			sApplication = context.getApplicationContext();
			synchronized (mAsyInitLock) {
				try {
					hk.b(TAG, "startAsyn ... ");

					// Runs before checkLisence, which itself needs sApplication to be set.
					JniLicenceHelper.initJniEnv(KcInner.sApplication);

					if (checkLisence()) {
						hk.b(TAG, "doInit ...licence check done. ");
					} else {
						hk.a(TAG, cw.b());
						hk.a(TAG, "3 checkLisence failed");
						// Returns without calling any callback, leaving hasInit false.
						return false;
					}
					String channel = Tlm.a(KcInner.sApplication).a();
					// A null channel is stored as the literal text "null". The assignment inside
					// the cw.a arguments also fills the public CHANNEL field.
					channel = (channel == null) ? "null" : channel;
					hk.a(TAG, "channel " + channel);
					cw.a(KcInner.sApplication, CHANNEL = channel, KC_Code,
							KC_Key);
					hk.b(TAG, "doInit ... Env init done ");
					db.a().a(399342, 0);

					try {
						// If the ay constructor throws, sTccCryptor stays null and init continues.
						sTccCryptor = new ay();
					} catch (Throwable e) {
					}

					try {
						// The callback notified is the one given to init, or else the one stored
						// by setInitCallback.
						initImpl(baseProcess, initCallback);
						hk.b(TAG, "loadInitContextClass done");
					} catch (Throwable e) {
					}

					// Only a base process runs bp.c() and posts the "roach_process" task, which
					// calls bp.a().d() only when bp.a().b() is true.
					if (baseProcess) {
						bp.c();
						hk.b(TAG, "doInit ... rEnv init done ");
						hk.b(TAG, "startAsyn ... patchManager init done ");
						go.a().a(new Runnable() {
							public void run() {
								try {
									if (bp.a().b()) {
										bp.a().d();
									}
								} catch (Throwable e) {
								}

							}
						}, "roach_process");
					}
					hasInit = true;
				} catch (Throwable e) {
				}
			}
			// Also reached after a Throwable is swallowed inside the locked block, so true does
			// not prove init succeeded; hasInit does.
			return true;
		} catch (Throwable e) {
			// Only a throw outside the inner try, such as from getApplicationContext, lands here;
			// initCallback then receives false.
			hk.a(TAG, "init UKNOWN Error!!:" + e);
			try {
				if (null != initCallback) {
					hk.a(TAG, hk.a(e));
					initCallback.onInitFinished(false);
				}
			} catch (Throwable e2) {
				e2.printStackTrace();
			}
			return false;
		}
	}

	public boolean isBaseProcess() {
		return baseProcess;
	}

	/**
	 * 设置InitCallback
	 * 
	 * @param callback
	 */
	public void setInitCallback(InitCallback callback) {
		this.initCallback = callback;
	}

	/**
	 * 从外部设置KcConfig
	 * 
	 * @param kcConfig
	 */
	public void setKcConfig(KcConfig kcConfig) {
		// For each numeric field, -1 means leave that setting unchanged. h takes effect only when
		// true, and j is always applied. i is multiplied by 1000 before it is stored, so 30
		// becomes 30000. Only Exception is caught, so an Error still propagates.
		if (kcConfig == null)
			return;
		try {
			if (kcConfig.a != -1L) {
				dn.a().e(kcConfig.a);
			}
			if (kcConfig.b != -1L) {
				dn.a().f(kcConfig.b);
			}
			if (kcConfig.c != -1L) {
				dn.a().i(kcConfig.c);
			}
			if (kcConfig.d != -1) {
				dn.a().g(kcConfig.d);
			}
			if (kcConfig.e != -1) {
				dn.a().h(kcConfig.e);
			}
			if (kcConfig.f != -1L) {
				dn.a().l(kcConfig.f);
			}
			if (kcConfig.g != -1) {
				dl.a().g(kcConfig.g);
			}
			if (kcConfig.h) {
				dl.a().a(false, true);
			}
			if (kcConfig.i != -1L) {
				dn.a().q(kcConfig.i * 1000L);
			}
			dn.a().b(kcConfig.j);
		} catch (Exception e) {
			hk.b(TAG, "setConfig() Error :" + e.getMessage());
		}
	}

	/**
	 * 设置LogPrint
	 */
	public void setLogPrint(ILogPrint logPrint) {
		this.logPrint = logPrint;
	}

	public void setSharkInterface(ISharkInterface sharkInterface) {
		this.sharkInterface = sharkInterface;
	}

	public void setSimInterface(ISimInterface simInterface) {
		this.simInterface = simInterface;
	}

	/**
	 * 是否开启日志
	 * 
	 * @param enable
	 */
	public void setPELMELIXLogEnable(boolean enable) {
		hk.a(enable);
	}

}
