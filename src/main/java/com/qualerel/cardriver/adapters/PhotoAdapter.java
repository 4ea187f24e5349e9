/*
 * Lists photo URLs as images loaded through Glide, and a tap on a photo opens ImageDetailActivity
 * for a result with the full URL list and the tapped position. Rows whose URL is empty get no
 * image request and no click listener. The holder's image view is bound through ButterKnife in its
 * constructor.
 */
package com.qualerel.cardriver.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.images.ImageDetailActivity;

import java.util.ArrayList;

/**
 * 照片列表适配器
 */

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private ArrayList<String> photos;
    private Activity activity;

    public PhotoAdapter(Activity activity, ArrayList<String> photos) {
        this.photos = photos;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        // The URL is read at the holder's current adapter position; a null or empty URL returns
        // early, leaving that row without a request or click handler.
        String url = photos.get(holder.getAdapterPosition());

        if (EmptyUtils.isEmpty(url)) {
            return;
        }

        // The request gets error and placeholder drawables, a 0.2 thumbnail multiplier and center
        // crop before it is loaded into the view.
        RequestBuilder<Drawable> load = Glide
                .with(holder.imageView.getContext())
                .load(url);
        load.error(2131230987);
        load.thumbnail(0.2f);
        load.centerCrop();
        load.placeholder(2131230988);
        load.into(holder.imageView);

        //图片的点击事件
        holder.imageView.setOnClickListener(view -> {
            //显示大图
            Intent intent = new Intent(activity, ImageDetailActivity.class);
            // The bound position and the whole URL list travel in the intent; request code 200
            // lets the activity recognise the returned result.
            intent.putExtra("image_position", position);
            intent.putStringArrayListExtra("image_list", photos);
            activity.startActivityForResult(intent, 200);
        });

    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic, parent, false);
        return new PhotoViewHolder(view);
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        PhotoViewHolder(View itemView) {
            super(itemView);
            // Fills imageView from the inflated item_pic layout through the generated view
            // binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
