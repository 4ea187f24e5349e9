package com.open.hule.library.utils;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.widget.Button;
import android.widget.ImageView;

import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.listener.MainPageExtraListener;

/**
 * Stand-in for the AppUpdate library (published only on jitpack, not served here): shows the
 * update dialog, downloads the package with Android's DownloadManager and opens the installer.
 */
public class UpdateManager {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    private AppUpdate appUpdate;
    private MainPageExtraListener listener;
    private Uri downloadedApk;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * A forced update (forceUpdate != 0) can't be cancelled: its dialog stays while downloading,
     * and its cancel button calls listener.forceExit().
     */
    public void startUpdate(AppUpdate appUpdate, MainPageExtraListener listener) {
        this.appUpdate = appUpdate;
        this.listener = listener;
        boolean force = appUpdate.getForceUpdate() != 0;
        ImageView top = new ImageView(context);
        top.setAdjustViewBounds(true);
        if (appUpdate.getUpdateResourceId() != 0) {
            top.setImageResource(appUpdate.getUpdateResourceId());
        }
        top.setOnClickListener(appUpdate.getOnTitleClick());
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(top)
                .setMessage("发现新版本 " + appUpdate.getNewVersionCode() + "\n"
                        + (appUpdate.getUpdateInfo() == null ? "" : appUpdate.getUpdateInfo()))
                .setPositiveButton("立即更新", null)
                .setNegativeButton(force ? "退出" : "以后再说", (d, which) -> {
                    if (force) {
                        listener.forceExit();
                    }
                })
                .setCancelable(!force)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> {
                    download();
                    if (force) {
                        v.setEnabled(false);
                        ((Button) v).setText("正在下载…");
                    } else {
                        dialog.dismiss();
                    }
                }));
        dialog.show();
    }

    public AppUpdate getAppUpdate() {
        return appUpdate;
    }

    /** Opens the installer for the downloaded package, if there is one. */
    public void installAppAgain() {
        if (downloadedApk == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(downloadedApk, APK_TYPE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private void download() {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request =
                new DownloadManager.Request(Uri.parse(appUpdate.getNewVersionUrl()))
                        .setMimeType(APK_TYPE)
                        .setTitle("新版本 " + appUpdate.getNewVersionCode())
                        .setNotificationVisibility(
                                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        long id = dm.enqueue(request);
        Context app = context.getApplicationContext();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                app.unregisterReceiver(this);
                downloadedApk = dm.getUriForDownloadedFile(id);
                if (downloadedApk == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && !context.getPackageManager().canRequestPackageInstalls()) {
                    listener.applyAndroidOInstall();
                } else {
                    installAppAgain();
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
