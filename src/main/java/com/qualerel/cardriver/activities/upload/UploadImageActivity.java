/*
 * Shows a four-column grid of photos, lets the user add camera shots and uploads them through
 * UploadPresenter, which reports back through the UploadView methods. The photo list is one
 * ArrayList shared with PhotoAdapter, so every change is made in place and followed by
 * notifyDataSetChanged. A stored "upload_status" flag decides the mode: when it is set, the
 * activity loads the already uploaded images from the server and hides the add and upload
 * controls. Each click, server result and error is also recorded with Analytics and MobclickAgent.
 */
package com.qualerel.cardriver.activities.upload;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.core.track.Analytics;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.adapters.PhotoAdapter;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadImageActivity extends BaseActivity implements UploadView {

    TextView tvTitle;
    TextView tvTips;
    ImageView ivUpload;
    FloatingActionButton fabView;
    RecyclerView recyclerView;
    /**
     * Absolute path of the file the camera was told to write; the presenter sets it when launching
     * the camera, and the result for request code 100 reads it.
     */
    private String imagePath;
    private PhotoAdapter photoAdapter;
    private ArrayList<String> imageList;
    private UploadPresenter presenter;
    private boolean uploadStatus;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492915);
        // Binding must come before initViews, which writes to the bound TextView and ImageView
        // fields.
        ButterKnife.bind(this);
        initViews();
        String path = getIntent().getStringExtra("pic_path");
        if (EmptyUtils.isNotEmpty(path)) {
            imageList.add("file://" + path);
        }
        // When an earlier upload succeeded, the server's image list replaces the local one once
        // showImages runs.
        uploadStatus = SPUtils.getInstance().getBoolean("upload_status", false);
        if (uploadStatus) {
            presenter.fetchUploadStatus();
        }
        Analytics.getInstance(this).trackPage(pageName);
    }

    @Override protected void onResume() {
        super.onResume();
        // Re-reading the stored flag on every resume, rather than trusting the field, keeps the
        // buttons in step with SPUtils.
        updateUploadState();
    }

    private void updateUploadState() {
        uploadStatus = SPUtils.getInstance().getBoolean("upload_status", false);
        // After a successful upload, both the add and upload controls are hidden; otherwise the
        // fab still obeys the photo cap.
        if (uploadStatus) {
            fabView.setVisibility(View.INVISIBLE);
            ivUpload.setVisibility(View.INVISIBLE);
        } else {
            fabView.setVisibility(View.VISIBLE);
            ivUpload.setVisibility(View.VISIBLE);
            updateFabVisibility();
        }
    }

    private void updateFabVisibility() {
        // Caps the grid at nine photos: with 8 the fab stays visible, one more shot makes 9 and
        // hides it, and a shorter list from request 200 shows it again.
        if (imageList.size() > 8) {
            fabView.setVisibility(View.INVISIBLE);
        } else {
            fabView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        pageName = getString(2131689699);
        tvTitle.setText(getString(2131689699));
        ivUpload.setImageResource(2131230963);
        // The adapter is given this same list object, so later edits must mutate it rather than
        // replace it.
        imageList = new ArrayList<>();
        presenter = new UploadPresenter(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        photoAdapter = new PhotoAdapter(this, imageList);
        recyclerView.setAdapter(photoAdapter);
    }

    @Override public void setPath(String path) {
        imagePath = path;
    }

    @Override public void showImages(List<String> imageList) {
        // Also ends the loading state that fetchUploadStatus started.
        showLoading(false);
        this.imageList.clear();
        this.imageList.addAll(imageList);
        photoAdapter.notifyDataSetChanged();
        MobclickAgent.onEvent(this, "获取照片列表 成功");
        Analytics.getInstance(this).trackEvent(this, "http_request", "获取照片列表 成功");
    }

    public void doClick(View view) {
        // Stays empty for an unmatched id, in which case an empty label is still sent to both
        // trackers.
        String userClick = "";
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                userClick = "点击 返回按钮";
                break;
            case R.id.iv_upload:
                // Loading stays on until onUploadSuccess or showUploadError turns it off.
                presenter.prepareUpload(imageList);
                showLoading(true);
                userClick = "点击 上传按钮";
                break;
            case R.id.fab_view:
                // Request code 100 is the one onActivityResult treats as a camera result.
                presenter.takePhoto(100);
                userClick = "点击 拍照按钮";
                break;
        }
        Analytics.getInstance(this).trackEvent(this, "onClick", userClick);
        MobclickAgent.onEvent(this, userClick);
    }

    @Override public void onUploadSuccess() {
        showLoading(false);
        // Persisting the flag before updateUploadState makes that method read true and hide both
        // controls.
        SPUtils.getInstance().put("upload_status", true, true);
        updateUploadState();
        ToastUtils2.showShort("图片上传成功");
        MobclickAgent.onEvent(this, "上传反馈 成功");
        Analytics.getInstance(this).trackEvent(this, "http_request", "上传反馈 成功");
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Without a recorded path there is no file to add, so the method returns
                    // before the grid is refreshed.
                    if (EmptyUtils.isEmpty(imagePath)) {
                        return;
                    }
                    // The media scan broadcast makes the new file under DCIM known to the system's
                    // media store.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(imagePath));
                    mediaScanIntent.setData(uri);
                    sendBroadcast(mediaScanIntent);
                    imageList.add("file://" + imagePath);
                    break;
                case 200:
                    // The returned list replaces the current one only when the current list is
                    // non-empty.
                    if (EmptyUtils.isNotEmpty(imageList)) {
                        imageList.clear();
                        imageList.addAll(data.getStringArrayListExtra("image_list"));
                    }
                    break;
                default:
                    break;
            }
            // Shared refresh for both codes: redraw the grid, show the tip only when no photos
            // remain, and reapply the photo cap.
            photoAdapter.notifyDataSetChanged();
            if (imageList.isEmpty()) {
                tvTips.setVisibility(View.VISIBLE);
            } else {
                tvTips.setVisibility(View.INVISIBLE);
            }
            updateFabVisibility();
        }
    }

    @Override public void showLoadError(String errorMsg) {
        ToastUtils2.showShort(errorMsg);
        showLoading(false);
        MobclickAgent.onEvent(this, "获取照片列表失败：" + errorMsg);
        Analytics.getInstance(this).trackEvent(this, "http_request", "获取照片列表失败：" + errorMsg);
    }

    @Override public void showUploadError(String errorMsg) {
        showLoading(false);
        ToastUtils2.showShort(errorMsg);
        MobclickAgent.onEvent(this, "上传形象图片失败：" + errorMsg);
        Analytics.getInstance(this).trackEvent(this, "http_request", "上传形象图片失败：" + errorMsg);
    }
}
