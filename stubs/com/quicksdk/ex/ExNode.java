// Stand-in for QuickSDK's error-report nodes: where in the adapter an error came from.
package com.quicksdk.ex;

public enum ExNode {
	INIT, EXIT
}
