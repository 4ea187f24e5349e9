/*
 * Full-screen pager for browsing a list of image paths passed in the Intent, with an optional
 * delete action. onCreate binds the views, then setupViewPager reads "image_list" and
 * "image_position" and builds the adapter, and ImageDetailPageListener keeps the "n/total" index
 * text in step with the page. doClick handles the back and delete clicks, logs them to two
 * analytics services and then sets RESULT_OK with the current list. A delete is only carried out
 * after the user confirms in a snackbar, which calls deleteCurrentImage.
 */
package com.qualerel.cardriver.activities.images;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import lib.core.track.Analytics;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.Utils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.adapters.PhotoPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 查看较大图片
 */

public class ImageDetailActivity extends BaseActivity {

    /**
     * These views are assigned by ImageDetailActivity_ViewBinding during ButterKnife.bind; they
     * are package-private so the binding and ImageDetailPageListener can reach them.
     */
    TextView tvTitle;
    ImageView ivDelete;
    TextView tvIndex;
    ViewPager viewPager;
    //图片列表
    ArrayList<String> imageList;
    /**
     * Stays null when the incoming list is empty, because setupViewPager returns before creating
     * it.
     */
    private PhotoPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        // Must run before any of the view fields below are used, since the fields are null until
        // the binding assigns them.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.picture);
        ivDelete.setImageResource(R.mipmap.icon_delete);
        setupViewPager();
        // When the "upload_status" preference is true, the delete icon is hidden; INVISIBLE rather
        // than GONE keeps its space in the title bar.
        if (SPUtils.getInstance().getBoolean("upload_status",false)) {
            ivDelete.setVisibility(View.INVISIBLE);
        }else{
            ivDelete.setVisibility(View.VISIBLE);
        }
        pageName = getString(R.string.picture);
        Analytics.getInstance(this).trackPage(pageName);
    }

    /**
     * The event name starts as the delete label, so the delete case needs no assignment of its
     * own; only the back case replaces it. The click is logged here, while the confirmed deletion
     * is logged separately in deleteCurrentImage.
     */
    public void doClick(View view) {
        String pointName = "点击 删除按钮";//友盟数据统计用
        switch (view.getId()) {
            case R.id.btn_back://返回
                pointName = "点击 返回";
                onBackPressed();
                break;

            case R.id.iv_delete://删除

                // Only the snackbar's confirm action calls deleteCurrentImage; dismissing the
                // snackbar leaves the list unchanged.
                SnackbarUtils.with(ivDelete).setMessage(getString(R.string.delete_photo_asking))
                        .setMessageColor(Color.BLACK)
                        .setBgColor(Color.parseColor("#FFFFC100"))
                        .setDuration(0)
                        .setAction(Utils.getApp().getString(R.string.confirm), v -> deleteCurrentImage())
                        .show();
                break;
        }

        MobclickAgent.onEvent(ImageDetailActivity.this, pointName);
        Analytics.getInstance(this).trackEvent(this, "onClick", pointName);

        // The current list is put into the result Intent under the same "image_list" key it
        // arrived with.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("image_list", imageList);
        setResult(RESULT_OK, intent);

    }

    private void setupViewPager() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;//像素比例：0.75/1.0/1.5/2.0

        // Converts 15dp to pixels; with a density of 2.0 the gap between pages is 30 px.
        viewPager.setPageMargin((int) (density * 15));//pager间距15dp
        // Defaults to the first page when the caller passes no position.
        int position = getIntent().getIntExtra("image_position", 0);
        imageList = getIntent().getStringArrayListExtra("image_list");
        // A null or empty list leaves the pager without an adapter and the index text unset.
        if (EmptyUtils.isEmpty(imageList)) {
            return;
        }
        // Position is zero-based, so position 2 in a list of 5 shows "3/5".
        tvIndex.setText(position + 1 + "/" + imageList.size());
        pagerAdapter = new PhotoPagerAdapter(ImageDetailActivity.this, imageList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ImageDetailPageListener(this));
    }

    private void deleteCurrentImage() {
        if (EmptyUtils.isNotEmpty(imageList)) {
            // Removes the entry under the current page from the shared list, then the page view,
            // and then tells the adapter to redraw.
            imageList.remove(viewPager.getCurrentItem());
            viewPager.removeView(viewPager.getChildAt(viewPager.getCurrentItem()));
            pagerAdapter.notifyDataSetChanged();
            // Once the last image is deleted there is nothing left to show, so the screen closes.
            if (imageList.isEmpty()) {
                onBackPressed();
            }
        }
        // The confirmation event is logged even when the list was already empty and nothing was
        // removed.
        MobclickAgent.onEvent(ImageDetailActivity.this, "确认删除");
        Analytics.getInstance(this).trackEvent(this, "onClick", "确认删除");
    }
}
