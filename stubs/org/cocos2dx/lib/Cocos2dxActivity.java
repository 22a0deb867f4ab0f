// Stand-in for the Cocos2dx engine's activity (the engine is served by no registry): it only
// hands itself to Cocos2dxHelper; no renderer runs.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.init(this);
	}
}
