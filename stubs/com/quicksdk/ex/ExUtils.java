// Stand-in for QuickSDK's error helpers: it logs the stack trace.
package com.quicksdk.ex;

import android.util.Log;

public class ExUtils {
	public static void printThrowableInfo(Throwable error) {
		Log.e("ExUtils", Log.getStackTraceString(error));
	}
}
