/*
 * Sorts a list of permissions into granted and denied, and drives the request through a headless
 * ResultFragment attached to the caller's activity. build must run first, then the setters;
 * setRequestCallback must be called before start, because finish calls the callback without a null
 * check. start attaches the fragment and runs check once with ask set, which sends every denied
 * permission to the system. Each answer, and each return from the settings page, lands in the
 * fragment and reruns check with ask cleared. That pass either ends the flow through finish or
 * shows one of the two dialogs, whose Executor reopens settings or gives up.
 */
package com.pelvero.gypermission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.pelvero.gypermission.gyapi.Action;
import com.pelvero.gypermission.gyapi.DeniedDialog;
import com.pelvero.gypermission.gyapi.DeniedExecutor;
import com.pelvero.gypermission.gyapi.SettingPageDialog;
import com.pelvero.gypermission.gyapi.SettingPageExecutor;
import com.pelvero.gypermission.gyentity.PermissionParam;
import com.pelvero.gypermission.gywidget.DeniedDialogImpl;
import com.pelvero.gypermission.gywidget.NecessaryPermissionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a list of permissions on an activity. A denied necessary permission gets the
 * SettingPageDialog and the callback is not told until it is granted; any other denied one gets
 * the DeniedDialog. The answers reach the agent through a headless fragment on that activity.
 */
public class JunhaiAgentPermission {
	/**
	 * One code serves the system request, the settings page and the callback. The fragment's
	 * handlers ignore whatever code comes back.
	 */
	private static final int REQUEST_CODE = 1;

	/**
	 * check reads these on every pass, so changing them while a flow is running affects its next
	 * pass.
	 */
	private List<PermissionParam> permissionList;
	private Action requestCallback;
	private DeniedDialog deniedDialog;
	private SettingPageDialog settingPageDialog;

	/** Sets the agent up afresh: no permissions, no callback, the app's two dialogs. */
	public void build() {
		permissionList = new ArrayList<>();
		requestCallback = null;
		deniedDialog = DeniedDialogImpl.getInstance();
		settingPageDialog = NecessaryPermissionDialog.getInstance();
	}

	public void setPermissionList(List<PermissionParam> permissionList) {
		this.permissionList = permissionList;
	}

	public void setRequestCallback(Action requestCallback) {
		this.requestCallback = requestCallback;
	}

	public void start(Activity activity) {
		ResultFragment fragment = new ResultFragment();
		fragment.agent = this;
		// commitNow attaches the fragment synchronously, so getActivity in check is not null and
		// requestPermissions can be called at once.
		activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
		check(fragment, true);
	}

	/** Asks the system for what is denied when ask is set, else handles the denials. */
	private void check(final ResultFragment fragment, boolean ask) {
		final Activity activity = fragment.getActivity();
		final List<PermissionParam> granted = new ArrayList<>();
		final List<PermissionParam> denied = new ArrayList<>();
		final List<PermissionParam> necessary = new ArrayList<>();
		// Every pass reads the live grant state, so a permission granted on the settings page
		// moves into granted on the next pass. Example: three asked and one necessary one refused
		// gives granted 2, denied 1, necessary 1.
		for (PermissionParam param : permissionList) {
			if (activity.checkSelfPermission(param.getPermission()) == PackageManager.PERMISSION_GRANTED) {
				granted.add(param);
			} else {
				denied.add(param);
				if (param.isNecessary()) {
					necessary.add(param);
				}
			}
		}
		// With nothing denied the flow ends at once, and the system is never asked.
		if (denied.isEmpty()) {
			finish(fragment, granted, denied);
		} else if (ask) {
			// Only the denied permissions are asked for, in list order.
			String[] permissions = new String[denied.size()];
			for (int i = 0; i < permissions.length; i++) {
				permissions[i] = denied.get(i).getPermission();
			}
			fragment.requestPermissions(permissions, REQUEST_CODE);
		} else {
			// One local class serves both dialog interfaces: both offer the same two choices and
			// share the three lists captured from this pass.
			class Executor implements DeniedExecutor, SettingPageExecutor {
				@Override
				public void resume() {
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
							Uri.fromParts("package", activity.getPackageName(), null));
					// Started from the fragment, so the return lands in its onActivityResult,
					// which rechecks.
					fragment.startActivityForResult(intent, REQUEST_CODE);
				}

				@Override
				public void cancel() {
					// With no necessary permission denied, the callback gets the split as it
					// stands. Otherwise the activity is closed and the callback is never called.
					if (necessary.isEmpty()) {
						finish(fragment, granted, denied);
					} else {
						activity.finish();
					}
				}
			}
			if (necessary.isEmpty()) {
				deniedDialog.showDialog(activity, denied, new Executor());
			} else {
				settingPageDialog.showDialog(activity, necessary, new Executor());
			}
		}
	}

	private void finish(ResultFragment fragment, List<PermissionParam> granted, List<PermissionParam> denied) {
		// commitAllowingStateLoss avoids an IllegalStateException when this runs after the
		// activity has saved its state, for example on the return from settings.
		fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
		requestCallback.onAction(REQUEST_CODE, granted, denied);
	}

	/** Receives the system's answer and the return from the settings page. */
	public static class ResultFragment extends Fragment {
		/**
		 * Set by start before the fragment is added; both handlers rely on it.
		 */
		JunhaiAgentPermission agent;

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// The arrays are ignored because check reads the grant state itself. With ask false it
			// never asks again, so the flow cannot loop on system requests.
			agent.check(this, false);
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Back from the settings page: a recheck either ends the flow or shows a dialog again.
			agent.check(this, false);
		}
	}
}
