/*
 * Presents one page-sized slice of a shared list in a grid. getCount, getItem and getItemId all
 * offset positions by curIndex times pageSize, so grid position 0 maps to the first entry of that
 * page. getView fills each cell with the entry's name and icon.
 */
package com.valtabex.qq.normalschooleducation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtabex.qq.normalschooleducation.R;
import com.valtabex.qq.normalschooleducation.service.model.TopClassifyEntity;

import java.util.List;

/**
 * One page of the home module grid: the entries of page curIndex, pageSize a page, each with its
 * icon and name.
 */
public class MyGridViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The full list for all pages. Each adapter reads only its own slice, by offset.
     */
    private List<TopClassifyEntity> mData;
    private int mCurIndex;
    private int mPageSize;

    public MyGridViewAdapter(Context context, List<TopClassifyEntity> data, int curIndex, int pageSize) {
        mContext = context;
        mData = data;
        mCurIndex = curIndex;
        mPageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Example with 10 entries and pageSize 8: page 0 shows min(8, 10) = 8 cells, and page 1
        // shows min(8, 10 - 8) = 2.
        return Math.min(mPageSize, mData.size() - mCurIndex * mPageSize);
    }

    @Override
    public TopClassifyEntity getItem(int position) {
        // Example: position 1 on page 1 with pageSize 8 reads mData index 1 + 8 = 9.
        return mData.get(position + mCurIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's index in the full list, so it is unique across pages.
        return position + mCurIndex * mPageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, and its text and image are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_first_module_grid, parent, false);
        }
        TopClassifyEntity entity = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_module_name)).setText(entity.getName());
        // Glide replaces any earlier request on this recycled ImageView, so an image still loading
        // for a previous entry does not end up in this cell.
        Glide.with(mContext).load(entity.getIcon()).into((ImageView) convertView.findViewById(R.id.iv_module_icon));
        return convertView;
    }
}
