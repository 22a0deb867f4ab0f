package com.pelvero;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The game's activity on the Cocos2dx engine, opened by GYPermissionActivity. */
public class GYActivity extends Cocos2dxActivity {
}
