/*
 * Binds MyFragment's views and click handling in the way ButterKnife expects. ButterKnife.bind
 * finds this class by its name and calls the (MyFragment, View) constructor. The constructor looks
 * up each required view in the inflated layout, assigns the nine fields, and gives eighteen
 * clickable views a DebouncingOnClickListener that forwards to clickView. Each clickable view is
 * also kept in its own field, so unbind can detach its listener after the fragment's fields are
 * cleared. unbind may succeed only once; a second call throws IllegalStateException.
 */
package com.torrator.music.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrator.music.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  public MyFragment target;

  /**
   * Holds the clickable view, so unbind can still reach it to remove the listener.
   */
  public View viewBecomeVip;

  public View viewPush;

  public View viewSetting;

  public View viewCollectTitle;

  public View viewDownloadTitle;

  public View viewUserLabel;

  public View viewProfileSettings;

  public View viewCollectAll;

  public View viewCollectWallpaper;

  public View viewRingList;

  public View viewSuggestion;

  public View viewUserService;

  public View viewSecretSetting;

  public View viewPrivacyPolicy;

  public View viewContactUs;

  public View viewCheckUpdate;

  public View viewAboutUs;

  public View viewTeenager;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids
   * makes Utils throw, with the description string in the error message.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // rl_becomeVip is both a field and a click target. It is found once as a plain View, then cast
    // to ImageView; castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.rl_becomeVip, "field 'rl_becomeVip' and method 'clickView'");
    target.rl_becomeVip = Utils.castView(view, R.id.rl_becomeVip, "field 'rl_becomeVip'", ImageView.class);
    viewBecomeVip = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Views used only as fields are found and type-checked in one call and get no listener.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.img_maker = Utils.findRequiredViewAsType(source, R.id.img_maker, "field 'img_maker'", ImageView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.rvRingList = Utils.findRequiredViewAsType(source, R.id.rvRingList, "field 'rvRingList'", RecyclerView.class);
    target.tv_collectCount = Utils.findRequiredViewAsType(source, R.id.tv_collectCount, "field 'tv_collectCount'", TextView.class);
    target.tv_downloadCount = Utils.findRequiredViewAsType(source, R.id.tv_downloadCount, "field 'tv_downloadCount'", TextView.class);
    // ll_push follows the same field-plus-click pattern as rl_becomeVip.
    view = Utils.findRequiredView(source, R.id.ll_push, "field 'll_push' and method 'clickView'");
    target.ll_push = Utils.castView(view, R.id.ll_push, "field 'll_push'", LinearLayout.class);
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Views that are only click targets are not assigned to the fragment; only this binding keeps
    // them.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'clickView'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collectTitle, "method 'clickView'");
    viewCollectTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downloadTitle, "method 'clickView'");
    viewDownloadTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The listener forwards the tapped view, so clickView's switch sees the tv_userLabel id.
    view = Utils.findRequiredView(source, R.id.tv_userLabel, "method 'clickView'");
    viewUserLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profileSettings, "method 'clickView'");
    viewProfileSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collectAll, "method 'clickView'");
    viewCollectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collectWallpaper, "method 'clickView'");
    viewCollectWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltRingList, "method 'clickView'");
    viewRingList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestion, "method 'clickView'");
    viewSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userService, "method 'clickView'");
    viewUserService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secretSetting, "method 'clickView'");
    viewSecretSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'clickView'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contactUs, "method 'clickView'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkUpdate, "method 'clickView'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutUs, "method 'clickView'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titanager, "method 'clickView'");
    viewTeenager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call through to it. this.target is cleared before anything
   * else, so a repeated call fails on the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to views of the destroyed layout.
    target.rl_becomeVip = null;
    target.img_head = null;
    target.tv_nickName = null;
    target.img_maker = null;
    target.tv_id = null;
    target.rvRingList = null;
    target.tv_collectCount = null;
    target.tv_downloadCount = null;
    target.ll_push = null;

    // The anonymous listeners capture target, so each one is detached before the view field is
    // dropped.
    viewBecomeVip.setOnClickListener(null);
    viewBecomeVip = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCollectTitle.setOnClickListener(null);
    viewCollectTitle = null;
    viewDownloadTitle.setOnClickListener(null);
    viewDownloadTitle = null;
    viewUserLabel.setOnClickListener(null);
    viewUserLabel = null;
    viewProfileSettings.setOnClickListener(null);
    viewProfileSettings = null;
    viewCollectAll.setOnClickListener(null);
    viewCollectAll = null;
    viewCollectWallpaper.setOnClickListener(null);
    viewCollectWallpaper = null;
    viewRingList.setOnClickListener(null);
    viewRingList = null;
    viewSuggestion.setOnClickListener(null);
    viewSuggestion = null;
    viewUserService.setOnClickListener(null);
    viewUserService = null;
    viewSecretSetting.setOnClickListener(null);
    viewSecretSetting = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewTeenager.setOnClickListener(null);
    viewTeenager = null;
  }
}
