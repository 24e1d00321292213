/*
 * Handles the answers to ServerApi.getUploadResources for one MyUploadResourcesFragment and writes
 * straight into that fragment's fields. A success stops the refresh spinner, appends the page's
 * items to mediaList and redraws the adapter; a short page also turns load more off. An error only
 * stops the spinner, so the list and load more stay as they were.
 */
package main.kit.app.listener;

import com.torrator.music.bean.MediaDetailsInfo;
import com.torrator.music.fragment.MyUploadResourcesFragment;
import com.torrator.music.net.ServerApi;
import com.torrator.music.net.interceptors.OnResponseListener;

import main.kit.app.helper.CommonHelper;

import org.json.JSONArray;

/** Appends a page of uploads to the fragment's list; a page short of PAGE_SIZE is the last. */
public class UploadResourcesListener implements OnResponseListener {

    public final MyUploadResourcesFragment fragment;

    public UploadResourcesListener(MyUploadResourcesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        JSONArray page = (JSONArray) response;
        for (int i = 0; i < page.length(); i++) {
            // Each entry is parsed on its own, so an entry that does not parse as a media object
            // is dropped and the rest of the page is kept.
            MediaDetailsInfo info = CommonHelper.fromJson(page.optString(i), MediaDetailsInfo.class);
            if (info != null) {
                fragment.mediaList.add(info);
            }
        }
        fragment.adapter.notifyDataSetChanged();
        // Example: with PAGE_SIZE 12, a page of 7 items is the last one. A full page of 12 leaves
        // load more on, so one more request follows, and it may come back empty.
        if (page.length() < ServerApi.PAGE_SIZE) {
            fragment.adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg, String url) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
