package com.zx.guangzhouguahaopingtai2015092300003.base.support.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.zx.guangzhouguahaopingtai2015092300003.entity.VersionInfo;

import unnamed.ToastUtil;

public class UpdateDialogHelper {

    /**
     * Offers the version in a dialog when it is newer than the running app. Otherwise, when the user
     * asked for the check, says that the app is up to date.
     */
    public static void show(Activity activity, FragmentManager fragmentManager, VersionInfo info, boolean userAsked) {
        int runningVersion;
        try {
            runningVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (info.versionCode > runningVersion) {
            Bundle args = new Bundle();
            args.putString("title", "发现新版本 " + info.versionName);
            args.putString("notes", info.notes);
            args.putString("url", info.downloadUrl);
            UpdateDialog dialog = new UpdateDialog();
            dialog.setArguments(args);
            dialog.show(fragmentManager, "update");
        } else if (userAsked) {
            ToastUtil.show(activity, "已是最新版本");
        }
    }

    public static class UpdateDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setTitle(args.getString("title"))
                    .setMessage(args.getString("notes"))
                    .setPositiveButton("立即更新", (dialog, which) ->
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(args.getString("url")))))
                    .setNegativeButton("以后再说", null)
                    .create();
        }
    }
}
