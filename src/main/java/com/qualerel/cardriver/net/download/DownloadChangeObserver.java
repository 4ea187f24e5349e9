/*
 * Reports the progress of one DownloadManager download as a whole percentage: each time the
 * observed content changes, it looks up the download whose id is stored under "download_id" in
 * SPUtils, divides bytes downloaded by total bytes, and hands the result to the supplied consumer
 * on the main thread. The id must be saved before changes arrive, or the query finds no row and
 * nothing is reported.
 */
package com.qualerel.cardriver.net.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.SPUtils;

public class DownloadChangeObserver extends ContentObserver {

    private Consumer<Integer> consumer;

    private Context context;

    public DownloadChangeObserver(Context context, Consumer<Integer> consumer, Handler handler) {
        super(handler);
        this.consumer = consumer;
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        DownloadManager.Query query = new DownloadManager.Query();
        //设置筛选条件，这里筛选Id
        query.setFilterById(SPUtils.getInstance().getLong("download_id"));

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Cursor cursor = null;
        // getSystemService can return null, in which case no cursor exists and this change
        // produces no progress value.
        if (downloadManager != null) {
            cursor = downloadManager.query(query);
        }
        // 通过Id去查询
        if (cursor != null && cursor.moveToFirst()) {
            int size = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int down = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            //拿到总文件的大小
            int totalSize = cursor.getInt(size);
            //当前已经下载的大小
            int currentSize = cursor.getInt(down);
            // The float division keeps fractions before scaling, e.g. 512 of 2048 bytes gives 0.25
            // * 100 = 25, while integer division would give 0 until the download finished.
            int i = Math.round((float) currentSize / (float) totalSize * 100);
            // A one-value Observable moved onto the main thread, so the consumer can touch UI
            // whatever thread the Handler runs on; it emits once and never completes.
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> emitter.onNext(i))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer);
        }
        // Closed outside the moveToFirst branch, so an empty result set is also released.
        if (cursor != null) {
            cursor.close();
        }
    }
}
