/*
 * Runs a full-screen splash screen that asks for three necessary permissions (phone state, read
 * storage, write storage) through a JunhaiAgentPermission agent, then starts the activity named in
 * GYACTIVITY_CLASS_NAME once the agent reports back. The static openCamera and openAudio helpers
 * reuse the same agent through getInstance, give it a new one-permission list and the caller's
 * callback, and run the request against the Cocos2d-x activity. The agent is shared state:
 * onCreate stores the activity in the static instance field so these helpers can reach it.
 */
package com.pelvero;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.flamingo.utils.LanguageHelper;
import com.flamingo.utils.ResourceUtils;
import com.pelvero.gypermission.JunhaiAgentPermission;
import com.pelvero.gypermission.gyapi.Action;
import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;

public class GYPermissionActivity extends Activity {
	/**
	 * Built in onCreate or lazily by getAgent, and shared by the startup request and the static
	 * camera and audio helpers.
	 */
	private JunhaiAgentPermission jhAgent = null;

	private static final String GYACTIVITY_CLASS_NAME = "com.pelvero.GYActivity";
	/**
	 * Holds the activity set by the most recent onCreate.
	 */
	private static GYPermissionActivity instance = null;

	/**
	 * Returns the activity stored by onCreate; if there is none yet, it constructs a plain object
	 * whose agent getAgent will then create on first use.
	 */
	public static GYPermissionActivity getInstance() {
		if (instance == null) {
			instance = new GYPermissionActivity();
		}
		return instance;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;
		jhAgent = new JunhaiAgentPermission();
		jhAgent.build();

		// This must run before setContentView below, because Android rejects a window feature
		// request once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(ResourceUtils.getLayoutId(this, "splash"));

		getNecessaryPermissions();
	}

	private JunhaiAgentPermission getAgent() {
		if (jhAgent == null) {
			jhAgent = new JunhaiAgentPermission();
			jhAgent.build();
		}
		return jhAgent;
	}

	public void getNecessaryPermissions() {
		// The two arrays are parallel: deniedMsg[i] is the text for necessaryPermissions[i], so
		// both must keep the same length and order.
		String[] necessaryPermissions = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
		String[] deniedMsg = {LanguageHelper.getString("permission_phone_state"), LanguageHelper.getString("permission_read_memory"), LanguageHelper.getString("permission_write_memory")};
		List<PermissionParam> params = new ArrayList<>();
		for (int i = 0; i < necessaryPermissions.length; i++) {
			PermissionParam param = new PermissionParam();
			param.setPermission(necessaryPermissions[i]);
			param.setDeniedText(deniedMsg[i]);
			// Each startup permission is marked necessary, and one text serves both the denied and
			// the necessary prompt.
			param.setNecessary(true);
			param.setNecessaryText(deniedMsg[i]);
			params.add(param);
		}
		JunhaiAgentPermission agent = getAgent();
		agent.setPermissionList(params);
		agent.setRequestCallback(new Action() {
			@Override
			public void onAction(int requestCode, List<PermissionParam> grantedList, List<PermissionParam> deniedList) {
				Log.d("jzxtest110", "onAction: 用户允许必要权限");
				try {
					// The next activity is loaded by name. It is started whatever the granted and
					// denied lists hold, and any failure to load or start it is caught and
					// dropped.
					Class clazz = Class.forName(GYACTIVITY_CLASS_NAME);
					Intent intent = new Intent(GYPermissionActivity.this, clazz);
					startActivity(intent);
				}catch (Exception e){}
			}
		});
		agent.start(this);
	}

	/**
	 * Requests only CAMERA and does not mark it necessary. Each call rebuilds the shared agent and
	 * replaces its permission list and callback, so the caller's Action receives the result.
	 */
	public static void openCamera(Action callback) {
		String[] permissions = { Manifest.permission.CAMERA };
		String[] deniedMsg = {LanguageHelper.getString("permission_camera")};
		List<PermissionParam> params = new ArrayList<>();
		for (int i = 0; i < permissions.length; i++) {
			PermissionParam param = new PermissionParam();
			param.setPermission(permissions[i]);
			param.setDeniedText(deniedMsg[i]);
			params.add(param);
		}
		JunhaiAgentPermission agent = getInstance().getAgent();
		agent.build();
		agent.setPermissionList(params);
		agent.setRequestCallback(callback);
		agent.start(Cocos2dxHelper.getActivity());
	}

	/**
	 * Works the same way as openCamera, but for RECORD_AUDIO with its own denied text.
	 */
	public static void openAudio(Action callback) {
		String[] permissions = { Manifest.permission.RECORD_AUDIO };
		String[] deniedMsg = {LanguageHelper.getString("permission_audio_record")};
		List<PermissionParam> params = new ArrayList<>();
		for (int i = 0; i < permissions.length; i++) {
			PermissionParam param = new PermissionParam();
			param.setPermission(permissions[i]);
			param.setDeniedText(deniedMsg[i]);
			params.add(param);
		}
		JunhaiAgentPermission agent = getInstance().getAgent();
		agent.build();
		agent.setPermissionList(params);
		agent.setRequestCallback(callback);
		agent.start(Cocos2dxHelper.getActivity());
	}
}
