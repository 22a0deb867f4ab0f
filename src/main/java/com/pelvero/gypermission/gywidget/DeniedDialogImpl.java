/*
 * Shows a single shared alert that lists the denied text of each permission passed in and lets the
 * user choose between a go-to-settings button and a cancel button. The positive button calls
 * resume on the DeniedExecutor and the negative button calls cancel, so the caller learns the
 * choice only through the executor.
 */
package com.pelvero.gypermission.gywidget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flamingo.utils.LanguageHelper;
import com.pelvero.gypermission.gyapi.DeniedDialog;
import com.pelvero.gypermission.gyapi.DeniedExecutor;
import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.List;

public class DeniedDialogImpl implements DeniedDialog {

    private static DeniedDialogImpl instance;

    private DeniedDialogImpl() {
    }

    /**
     * The method is synchronized, so concurrent callers still share one lazily created instance.
     */
    public static synchronized DeniedDialogImpl getInstance() {
        if (instance == null) {
            synchronized (DeniedDialogImpl.class) {
                instance = new DeniedDialogImpl();
            }
        }
        return instance;
    }

    @Override
    public void showDialog(Context context, List<PermissionParam> permissionParams, final DeniedExecutor executor) {
        // The message is a heading, a divider, then one line per parameter; an empty list leaves
        // only the heading and the divider.
        StringBuilder builder = new StringBuilder();
        builder.append(LanguageHelper.getString("permission_deny_title"));
        builder.append("\n");
        builder.append("--------------------");
        builder.append("\n");
        for (PermissionParam param : permissionParams) {
            builder.append(param.getDeniedText());
            builder.append("\n");
        }

        String title = LanguageHelper.getString("permission_deny_title");
        String confirmText = LanguageHelper.getString("permission_goset");
        String cancelText = LanguageHelper.getString("permission_cancel");

        // Because the dialog can't be cancelled, the back key and outside taps don't close it, and
        // the user must press one of the two buttons, each of which calls the executor.
        new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(builder.toString())
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the executor continues, so any screen the
                        // executor opens appears without this dialog over it.
                        dialog.dismiss();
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
