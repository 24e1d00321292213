/*
 * Binds rings into rows of the item_ring layout, and shows each ring's name in the row's root
 * view.
 */
package com.torrator.music.adapter;

import android.view.View;
import android.widget.TextView;

import com.torrator.music.R;
import com.torrator.music.base.recyclerviewbase.BaseQuickAdapter;
import com.torrator.music.bean.RingListDetails;

import java.util.List;

/** The user's rings, one name a row. */
public class MineRingListAdapter extends BaseQuickAdapter<RingListDetails> {

    public MineRingListAdapter(List<RingListDetails> data) {
        super(R.layout.item_ring, data);
    }

    /**
     * The cast needs the root view of item_ring to be a TextView.
     */
    @Override
    protected void convert(View view, RingListDetails item) {
        ((TextView) view).setText(item.name);
    }
}
