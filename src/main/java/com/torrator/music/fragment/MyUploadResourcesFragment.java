/*
 * Shows a three-column grid of resources fetched page by page from ServerApi.getUploadResources
 * for the "type" argument, which is 0 by default. Page 0 is requested when the view is created and
 * again on pull-to-refresh, and later pages load when the adapter asks for more. Each request
 * hands this fragment to an UploadResourcesListener. Tapping an item opens
 * WallpaperDetailsActivity with the whole list, the tapped position and the type.
 */
package com.torrator.music.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrator.music.R;
import com.torrator.music.activity.WallpaperDetailsActivity;
import com.torrator.music.adapter.MyCollectWallpaperListAdapter;
import com.torrator.music.base.recyclerviewbase.BaseQuickAdapter;
import com.torrator.music.bean.MediaDetailsInfo;
import com.torrator.music.net.ServerApi;

import java.util.ArrayList;

import main.kit.app.listener.UploadResourcesListener;

public class MyUploadResourcesFragment extends Fragment {

    public int type=0;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public MyCollectWallpaperListAdapter adapter;
    public ArrayList<MediaDetailsInfo> mediaList=new ArrayList<>();
    public boolean loading=false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.recyclerview,null);
        recyclerView = view.findViewById(R.id.rv_list);
        swipeRefreshLayout = view.findViewById(R.id.swipRefreshLayoutId);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // mediaList is a field that outlives the view, so it is cleared before the new adapter is
        // built over it. This keeps items from an earlier view out of the grid.
        mediaList.clear();
        adapter = new MyCollectWallpaperListAdapter(mediaList,type);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh empties adapter.data before refetching page 0, so results are not
                // appended to stale items.
                adapter.data.clear();
                adapter.setEnableLoadMore(true);
                ServerApi.getUploadResources(type, 0,new UploadResourcesListener(MyUploadResourcesFragment.this));
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The load-more callback requests data only while adapter.loadMoreEnable is true.
                if (adapter.loadMoreEnable) {
                    // The next page index is the loaded count divided by the page size, using
                    // integer division. With a page size of 20, for example, 40 items request page
                    // 2, and so do 45.
                    ServerApi.getUploadResources(type, mediaList.size() / ServerApi.PAGE_SIZE,new UploadResourcesListener(MyUploadResourcesFragment.this));
                }
            }
        }, recyclerView);

        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The full list goes with the position, so the details screen can start at the
                // tapped item.
                startActivity(new Intent(getActivity(), WallpaperDetailsActivity.class).putExtra("list", mediaList).putExtra("position", position).putExtra("type", type));
            }
        };
        // The first page is requested once the adapter and its listeners are in place.
        ServerApi.getUploadResources(type, 0, new UploadResourcesListener(this));
        return view;
    }
}
