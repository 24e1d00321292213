/*
 * Shows the user's uploads of one type by placing MyUploadResourcesFragment over the content view,
 * handing the starting intent's extras over unchanged as the fragment's arguments.
 */
package com.torrator.music.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.torrator.music.fragment.MyUploadResourcesFragment;

/** Hosts MyUploadResourcesFragment with the "type" extra as its argument. */
public class MyUploadResourcesActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start; after recreation the manager restores the fragment together with
        // its arguments.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyUploadResourcesFragment.class, getIntent().getExtras()).commit();
        }
    }
}
