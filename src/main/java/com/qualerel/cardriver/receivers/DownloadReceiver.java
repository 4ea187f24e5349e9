/*
 * Reacts to a finished download by starting installation of the downloaded APK. onReceive ignores
 * broadcasts whose download id differs from the one saved under "download_id" and stops if no
 * successful local file exists. installApk then resolves the file again and builds an install
 * intent whose URI comes from getApkUri. getDownloadedFile is public and static, so other code can
 * find the same file without a receiver.
 */
package com.qualerel.cardriver.receivers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {

    /**
     * Returns null when the stored id is -1, the DownloadManager is unavailable, no successful row
     * matches, or the row has an empty local URI; otherwise the File at the path of
     * COLUMN_LOCAL_URI.
     */
    public static File getDownloadedFile(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadApkId = SPUtils.getInstance().getLong("download_id");
        File apkFile = null;

        if (downloadApkId != -1L) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadApkId);
            // The status filter makes failed, paused or running downloads count as absent, not as
            // a partial file.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor c = null;
            if (manager != null) {
                c = manager.query(query);
            }
            if (c != null) {
                if (c.moveToFirst()) {
                    String downloadFileLocalUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(downloadFileLocalUri)) {
                        apkFile = new File(Uri.parse(downloadFileLocalUri).getPath());
                    }
                }
                // The cursor is closed whether or not a row was found.
                c.close();
            }
        }

        return apkFile;
    }

    /**
     * 安装app
     *
     * @param context context
     */
    private void installApk(Context context) {

        // From O on the dedicated install action is used; older versions fall back to ACTION_VIEW
        // with the APK MIME type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            File apkFile = getDownloadedFile(context);
            // The read grant lets the installer open the content URI that getApkUri returns on
            // these versions.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(getApkUri(context, apkFile), "application/vnd.android.package-archive");
            // A receiver's context is not an Activity, and starting an activity from a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(install);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            File apkFile = getDownloadedFile(context);

            // The grant is needed only from N, because getApkUri produces a file URI below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            install.setDataAndType(getApkUri(context, apkFile), "application/vnd.android.package-archive");
            if (!(context instanceof Activity)) {
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(install);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        // Falls back to -1 when the extra is missing, so a broadcast without an id matches only if
        // the stored id is also -1.
        long completedDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (SPUtils.getInstance().getLong("download_id") != completedDownloadId) {
            return;
        }
        // This checks for a successful file before installApk runs, so getApkUri's null check
        // should not normally fire from here.
        if (getDownloadedFile(context) == null) {
            return;
        }

        installApk(context);

    }

    private Uri getApkUri(Context context, File apkFile) {
        // A null file would otherwise reach FileProvider or Uri.fromFile; the exception stops the
        // install right away.
        if (context == null || apkFile == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  // android7.0 安装APK需要配置
            // FileProvider throws IllegalArgumentException unless a provider with the authority
            // "<package>.provider" is registered and covers the file's directory.
            uri = FileProvider.getUriForFile(context.getApplicationContext(), AppUtils.getAppPackageName() + ".provider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        return uri;
    }
}
