/*
 * SdkAdapterTest expects leave to reach QuickSDK's exit notifier and dismiss to notify nothing.
 */
package com.quicksdk.apiadapter.downjoy;

/** The answer to Downjoy's exit dialog: leave the game or stay in it. */
public interface DownjoyExitCallback {
	void dismiss();

	void leave();
}
