/*
 * Maps QuickSDK adapter calls onto the Downjoy SDK. init shows the floating icon after login and
 * reports success or failure to the QuickSDK init notifier. exit opens Downjoy's exit dialog, and
 * only its leave callback reports exit success to QuickSDK. A single instance is reached through
 * getInstance.
 */
package com.quicksdk.apiadapter.downjoy;

import android.app.Activity;
import android.util.Log;

import com.downjoy.Downjoy;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.ex.ExUtils;

public class SdkAdapter implements ISdkAdapter {

	static final String TAG = ActivityAdapter.TAG;
	/**
	 * Nothing in this class changes it, so isShowExitDialog returns true.
	 */
	private boolean showExitDialog = true;

	/**
	 * The JVM runs a holder class's initializer on first use and only once, so the instance is
	 * created lazily and without explicit locking.
	 */
	private static class AdapterHolder {
		private static final SdkAdapter INSTANCE = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	@Override
	public void checkUpdate(Activity context) {
		Log.d(TAG, "checkUpdate");
	}

	@Override
	public void exit(Activity context) {
		Log.d(TAG, "exit");

		try {
			// Closing the dialog with dismiss leaves the game running; only leave reports the
			// exit.
			Downjoy.getInstance().openExitDialog(context, new DownjoyExitCallback() {
				@Override
				public void dismiss() {
					// 不退出
				}
				@Override
				public void leave() {
					// 退出游戏  
					exitSuccessed();
				}
			});

		} catch (Exception e) {
			// An error here is only logged and reported under the EXIT node; unlike init, no
			// notifier is told it failed.
			Log.e(TAG, "exit Exception = " + e.toString());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.EXIT);
		}
	}

	public void exitSuccessed() {
		Log.d(TAG, "exit successed");
		// The notifier may not be registered, so it is checked for null before use.
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	@Override
	public String getChannelSdkVersion() {
		return "4.6.1";
	}

	@Override
	public String getSdkSubVersion() {
		return "36";
	}

	public void hideToolbar() {
		Downjoy.getInstance().showDownjoyIconAfterLogined(false);
	}

	@Override
	public void init(Activity context) {
		try {
			Log.d(TAG, "init");

			Downjoy.getInstance().showDownjoyIconAfterLogined(true);
			Downjoy.getInstance().setInitLocation(0);// 设置悬浮按钮位置

			if (QuickSDK.getInstance().getInitNotifier() != null) {
				QuickSDK.getInstance().getInitNotifier().onSuccess();
			}
		} catch (Exception e) {
			Log.e(TAG, "init Exception = " + e.toString());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.INIT);
			// On failure the notifier receives the exception message and the full stack trace as
			// text.
			if (QuickSDK.getInstance().getInitNotifier() != null) {
				QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
			}
		}

	}

	@Override
	public boolean isShowExitDialog() {
		return showExitDialog;
	}
	
	/**
	 * Turns the floating Downjoy icon back on after hideToolbar has turned it off.
	 */
	public void showToolbar() {
		Downjoy.getInstance().showDownjoyIconAfterLogined(true);
	}

}
