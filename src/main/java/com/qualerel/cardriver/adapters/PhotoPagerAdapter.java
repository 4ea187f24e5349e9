/*
 * Supplies one zoomable PhotoView per photo URL to a ViewPager, loading each image through Glide
 * with a placeholder. Pages are built in instantiateItem and removed in destroyItem, and every
 * page reports POSITION_NONE, so notifyDataSetChanged rebuilds all pages instead of keeping the
 * existing ones.
 */
package com.qualerel.cardriver.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

/**
 * 图片查看适配器
 */

public class PhotoPagerAdapter extends PagerAdapter {
    private ArrayList<String> photos;
    private Context context;

    public PhotoPagerAdapter(Context context, ArrayList<String> photos) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A new view is built for each page; CENTER_INSIDE shows the whole image without cropping.
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        RequestBuilder<Drawable> load = Glide
                .with(container.getContext())
                .load(photos.get(position));

        load.placeholder(2131623946);
        load.into(photoView);

        // The same view is added to the container and returned as the page key, which
        // isViewFromObject then matches by identity.
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
