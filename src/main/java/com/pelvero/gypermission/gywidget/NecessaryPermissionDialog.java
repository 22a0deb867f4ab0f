/*
 * Shows a single shared alert for permissions marked necessary, with one line of necessary text
 * per permission. The go-to-settings button calls resume on the SettingPageExecutor and the cancel
 * button calls cancel.
 */
package com.pelvero.gypermission.gywidget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flamingo.utils.LanguageHelper;
import com.pelvero.gypermission.gyapi.SettingPageDialog;
import com.pelvero.gypermission.gyapi.SettingPageExecutor;
import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.List;

public class NecessaryPermissionDialog implements SettingPageDialog {
	private static NecessaryPermissionDialog instance;

	private NecessaryPermissionDialog() {
	}

	/**
	 * The synchronized method ensures at most one instance even when called from several threads.
	 */
	public static synchronized NecessaryPermissionDialog getInstance() {
		if (instance == null) {
			synchronized (NecessaryPermissionDialog.class) {
				instance = new NecessaryPermissionDialog();
			}
		}
		return instance;
	}

	@Override
	public void showDialog(Context context, List<PermissionParam> necessaryPermissions, final SettingPageExecutor executor) {
		// This reads getNecessaryText, not the denied text, so each parameter needs its necessary
		// text set or the line prints null.
		StringBuilder builder = new StringBuilder();
		builder.append(LanguageHelper.getString("permission_deny_title"));
		builder.append("\n");
		builder.append("--------------------");
		builder.append("\n");
		for (PermissionParam param : necessaryPermissions) {
			builder.append(param.getNecessaryText());
			builder.append("\n");
		}

		String title = LanguageHelper.getString("permission_deny_title");
		String confirmText = LanguageHelper.getString("permission_goset");
		String cancelText = LanguageHelper.getString("permission_cancel");

		// Not cancellable, so the user has to choose between the settings button and the cancel
		// button.
		new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
				.setCancelable(false)
				.setTitle(title)
				.setMessage(builder.toString())
				.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Dismiss first, then hand control back to the executor.
						executor.resume();
					}
				})
				.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						executor.cancel();
					}
				})
				.show();
	}
}
