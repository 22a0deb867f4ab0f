// Stand-in for QuickSDK's exit notifier, handed in by the game.
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
}
