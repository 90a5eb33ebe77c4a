/*
 * Shows at most nine ImageUr images in the home_anchor_pic_item layout, each bound through
 * HomePicHolder, and opens the picture library's external preview when one is tapped.
 */
package com.tornerex.yanbian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.yanbian.R;
import com.tornerex.yanbian.beans.ImageUr;
import com.tornerex.yanbian.ui.adapter.holder.HomePicHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePicAdapter extends BaseHolderAbsAdapter<ImageUr, HomePicHolder> {

    public HomePicAdapter(Context context, List<ImageUr> data) {
        super(context, data);
    }

    @Override
    public HomePicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.home_anchor_pic_item,parent,false);
        return new HomePicHolder(context,view);
    }

    @Override
    public int getItemCount() {
        // Caps the visible count at nine; with 12 images only positions 0 to 8 are bound, while
        // data itself keeps all 12.
        if(data.size()>9){
            return 9;
        }else {
            return data.size();
        }
    }

    @Override
    public void onBindViewHolder(HomePicHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The listener is set again on every bind, replacing the one from the holder's earlier
        // position, so a recycled holder opens the preview at its current position.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> images = new ArrayList<>();
                // The preview list is built from all of data, not only the nine shown, each image
                // URL prefixed with a fixed base; tapping the third of 12 images opens a preview
                // of 12 at index 2.
                for (ImageUr ur:data){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath("http://images.example/"+ur.getImageUrl());
                    images.add(localMedia);
                }
                Intent intent=new Intent(context, PictureExternalPreviewActivity.class);
                intent.putExtra( "type",1);
                intent.putExtra("previewSelectList", (Serializable) images);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }
}
