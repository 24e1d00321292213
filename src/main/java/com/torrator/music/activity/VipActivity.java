/*
 * Opens the VIP video page by placing PlayVideoForVipFragment over the content view;
 * CommonHelper.openVipPage starts it, and the intent's extras become the fragment's arguments.
 */
package com.torrator.music.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.torrator.music.fragment.PlayVideoForVipFragment;

/** The VIP page: PlayVideoForVipFragment with the "index" extra as its argument. */
public class VipActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, when the manager restores the fragment with those same arguments.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, PlayVideoForVipFragment.class, getIntent().getExtras()).commit();
        }
    }
}
