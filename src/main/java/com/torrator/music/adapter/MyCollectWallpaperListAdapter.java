/*
 * Binds media items into rows of the item_media layout by loading each item's url into the row's
 * root view through Glide. The url can be a server address or the path of a downloaded file.
 */
package com.torrator.music.adapter;

import android.view.View;
import android.widget.ImageView;

import com.torrator.music.R;
import com.torrator.music.base.recyclerviewbase.BaseQuickAdapter;
import com.torrator.music.bean.MediaDetailsInfo;

import java.util.ArrayList;

import main.kit.app.helper.CommonHelper;

/** Media items of one type, each shown by its image. */
public class MyCollectWallpaperListAdapter extends BaseQuickAdapter<MediaDetailsInfo> {

    /**
     * The media type of the list, kept for callers; binding never reads it.
     */
    public final int type;

    public MyCollectWallpaperListAdapter(ArrayList<MediaDetailsInfo> data, int type) {
        super(R.layout.item_media, data);
        this.type = type;
    }

    @Override
    protected void convert(View view, MediaDetailsInfo item) {
        // The cast needs the root view of item_media to be an ImageView.
        CommonHelper.loadImage(view.getContext(), item.url, (ImageView) view);
    }
}
