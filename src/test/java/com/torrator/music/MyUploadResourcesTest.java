/*
 * Drives the upload grid screen against a local stub server. The setup launches the activity for
 * type 1 with 25 uploads and waits for the first rows. One test checks the first page and the
 * launch of the details screen; the other checks paging, the end of paging and refresh. Both tests
 * reach into the fragment's fields (recyclerView, mediaList, adapter, swipeRefreshLayout) and call
 * controller.close themselves.
 */
package com.torrator.music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrator.music.activity.MyUploadResourcesActivity;
import com.torrator.music.activity.WallpaperDetailsActivity;
import com.torrator.music.fragment.MyUploadResourcesFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class MyUploadResourcesTest extends TestBase {

    ActivityController<MyUploadResourcesActivity> controller;
    MyUploadResourcesFragment fragment;

    /** The grid of type 1, of which the user has 25 uploads (u0 to u24), 2 pages of 12 and 1. */
    @Before
    public void showUploads() throws Exception {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            items.add("{'url': 'u" + i + "'}");
        }
        // The list's toString gives [{'url': 'u0'}, {'url': 'u1'}, ...], which becomes a JSON
        // array once the quotes are swapped. The single item under type 2 keeps a request for the
        // wrong type from passing the counts below.
        serve("{'uploads': {'t': {'1': " + items + ", '2': [{'url': 'other'}]}}}");
        // The uploads sit under token t, so the token must be stored before the activity starts
        // and sends its first request.
        setting("token", "t");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyUploadResourcesActivity.class).putExtra("type", 1);
        controller = Robolectric.buildActivity(MyUploadResourcesActivity.class, intent).setup();
        fragment = fragment(controller);
        // setup returns before the network answer lands, so the test waits until rows are laid
        // out.
        idleUntil(() -> fragment.recyclerView.getChildCount() > 0);
    }

    /** Scrolls to the last item, which asks for the next page while load more is on. */
    void scrollToEnd() {
        fragment.recyclerView.scrollToPosition(fragment.mediaList.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsTheFirstPageOfTheTypeAndOpensAnItem() {
        // Pages hold 12 items in a 3-column grid, so page 0 is u0 to u11 and its last index is 11.
        assertEquals(3, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(12, fragment.mediaList.size());
        assertEquals("u11", fragment.mediaList.get(11).url);
        fragment.recyclerView.getChildAt(4).performClick();
        Intent details = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WallpaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(fragment.mediaList, details.getSerializableExtra("list"));
        assertEquals(4, details.getIntExtra("position", -1));
        assertEquals(1, details.getIntExtra("type", -1));
        controller.close();
    }

    @Test
    public void loadMoreAppendsPagesUntilTheLastAndRefreshStartsOver() throws Exception {
        scrollToEnd();
        // Page 1 is u12 to u23, so the list grows from 12 to 24 items and index 12 holds the first
        // item of the new page.
        idleUntil(() -> fragment.mediaList.size() == 24);
        assertEquals("u12", fragment.mediaList.get(12).url);
        scrollToEnd();
        // Page 2 yields only u24, which is fewer than 12, and that must switch load more off.
        idleUntil(() -> fragment.mediaList.size() == 25);
        assertFalse(fragment.adapter.loadMoreEnable);

        // SwipeRefreshLayout keeps its listener in a private field, so the test reads it by
        // reflection and calls it directly, as a pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(fragment.swipeRefreshLayout, "mListener").onRefresh();
        idleUntil(() -> !fragment.mediaList.isEmpty());
        scrollToEnd();
        // After the refresh one more scroll must bring the list to 24, which shows that paging
        // restarted from page 0 and load more came back on.
        idleUntil(() -> fragment.mediaList.size() == 24);
        assertEquals("u12", fragment.mediaList.get(12).url);
        controller.close();
    }
}
