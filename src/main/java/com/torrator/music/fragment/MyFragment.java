/*
 * Builds the profile tab. It shows the user's name, avatar, member badge and VIP banner, the
 * collected and downloaded counts, and a list of ring lists, and it sends taps on its menu entries
 * to other screens. onCreateView binds the views, registers with EventBus, attaches the ring list
 * adapter and fills in the download count. onResume then requests user info and reloads the ring
 * list each time the tab comes back. An EB_UpdateUserInfo event runs flushView, which repaints the
 * header from MyApplication.getUserInfo(). Every method that touches a view needs onCreateView to
 * have run and onDestroyView not yet to have run.
 */
package com.torrator.music.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torrator.music.MyApplication;
import com.torrator.music.R;
import com.torrator.music.activity.AboutUsActivity;
import com.torrator.music.activity.ContactUsActivity;
import com.torrator.music.activity.LoginByWxActivity;
import com.torrator.music.activity.MineRingListActivity;
import com.torrator.music.activity.MyCollectActivity;
import com.torrator.music.activity.PushSwitchActivity;
import com.torrator.music.activity.RingListDetailsActivity;
import com.torrator.music.activity.SecretSettingActivity;
import com.torrator.music.activity.SettingActivity;
import com.torrator.music.activity.SuggestionActivity;
import com.torrator.music.activity.TeenagerActivity;
import com.torrator.music.activity.WebViewActivity;
import com.torrator.music.adapter.MineRingListAdapter;
import com.torrator.music.base.recyclerviewbase.BaseQuickAdapter;
import com.torrator.music.bean.EB_UpdateUserInfo;
import com.torrator.music.bean.MediaDetailsInfo;
import com.torrator.music.bean.MusicBean;
import com.torrator.music.bean.RingListDetails;
import com.torrator.music.bean.UserInfo;
import com.torrator.music.net.ServerApi;
import com.torrator.music.net.interceptors.OnResponseListener;

import java.util.ArrayList;
import java.util.List;

import main.kit.app.dialog.InputDialog;
import main.kit.app.helper.CommonHelper;
import main.kit.app.listener.UserInfoListener;
import main.kit.app.util.AppUtils;
import main.kit.app.util.VipUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class MyFragment extends Fragment {

    /**
     * ButterKnife fills these fields through MyFragment_ViewBinding and clears them again in
     * unbind. They must not be private, because the binding class assigns them directly.
     */
    @BindView(R.id.rl_becomeVip)
    public ImageView rl_becomeVip;
    @BindView(R.id.img_head)
    public ImageView img_head;
    @BindView(R.id.tv_nickName)
    public TextView tv_nickName;
    @BindView(R.id.img_maker)
    public ImageView img_maker;
    @BindView(R.id.tv_id)
    public TextView tv_id;
    @BindView(R.id.rvRingList)
    public RecyclerView rvRingList;
    @BindView(R.id.tv_collectCount)
    public TextView tv_collectCount;
    @BindView(R.id.tv_downloadCount)
    public TextView tv_downloadCount;
    @BindView(R.id.ll_push)
    public LinearLayout ll_push;

    /**
     * Built in onCreateView over ringLists. The item click listener and loadRingList both read and
     * change its data list.
     */
    public MineRingListAdapter ringListAdapter;
    public List<RingListDetails> ringLists = new ArrayList<>();
    /**
     * Returned by ButterKnife.bind. It is kept so onDestroyView can null the bound fields and
     * detach their click listeners.
     */
    public Unbinder unbinder;

    public static final int DEFAULT_TYPE = 0;

    /**
     * Shows the total number of downloaded media plus downloaded music. A null list from AppUtils
     * counts as 0, so a missing list does not throw.
     */
    public void updateDownloadCount() {
        ArrayList<MediaDetailsInfo> mediaList = AppUtils.getDownloadedMedia(getActivity());
        ArrayList<MusicBean> musicList = AppUtils.getDownloadedMusic(getActivity());
        int mediaCount = 0;
        int musicCount = 0;
        if (mediaList != null) {
            mediaCount = mediaList.size();
        }
        if (musicList != null) {
            musicCount = musicList.size();
        }
        // The addition runs left to right, so the two ints are summed before the string is made.
        // For example, 3 + 2 + "" gives "5", not "32".
        tv_downloadCount.setText(mediaCount + musicCount + "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root element are not applied
        // when it is inflated.
        View view = inflater.inflate(R.layout.fragment_my, null);
        // Binding must come before any @BindView field is touched. The Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same instance registers twice, so this must stay paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // The push entry is shown every time the view is created, whatever the layout's own
        // visibility setting is.
        ll_push.setVisibility(View.VISIBLE);
        rvRingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ringListAdapter = new MineRingListAdapter(ringLists);
        rvRingList.setAdapter(ringListAdapter);
        // A tap opens the details screen, passing the item at the tapped position of
        // ringListAdapter.data as the "data" extra.
        ringListAdapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Context activity = getActivity();
                RingListDetails details = ringListAdapter.data.get(position);
                activity.startActivity(new Intent(activity, RingListDetailsActivity.class).putExtra("data", details));
            }
        };
        // The download count is worked out only here, once per view creation. onResume does not
        // refresh it.
        updateDownloadCount();
        return view;
    }

    /**
     * After unbind the bound view fields are null. flushView and updateDownloadCount must not run
     * again until onCreateView binds a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so flushView can update views even
     * when the post came from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateUserInfo updateUserInfo) {
        flushView();
    }

    /**
     * Repaints the header in one of four states. No user info gives the default visitor look. A
     * visitor gets the nologin avatar and a config-dependent tv_id text. A WeChat login shows the
     * nickname and loads the remote icon. Any other login shows the phone number with the app
     * icon.
     */
    public final void flushView() {
        UserInfo userInfo = MyApplication.getUserInfo();
        if (userInfo != null) {
            Log.d("dev", "flushView: " + MyApplication.getUserInfo().toString());
            if (!MyApplication.getUserInfo().isVisitor()) {
                if (MyApplication.getUserInfo().isWxLogin()) {
                    tv_nickName.setText(MyApplication.getUserInfo().getNikeName());
                    tv_id.setSelected(true);
                    tv_id.setVisibility(View.GONE);
                    // Calling equals on the literal means a null memberStatus just hides the badge
                    // instead of throwing.
                    if ("1".equals(MyApplication.getUserInfo().getMemberStatus())) {
                        img_maker.setVisibility(View.VISIBLE);
                    } else {
                        img_maker.setVisibility(View.GONE);
                    }
                    CommonHelper.loadImage(getContext(), MyApplication.getUserInfo().getIconPath(), img_head);
                    // The VIP banner is hidden only when formatMemberEnd returns exactly the
                    // lifetime-member label. Any other result leaves it visible.
                    if ("终生会员".equals(AppUtils.formatMemberEnd(MyApplication.getUserInfo().getMemberEnd()))) {
                        rl_becomeVip.setVisibility(View.GONE);
                    } else {
                        rl_becomeVip.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_nickName.setText(MyApplication.getUserInfo().getPhoneNo());
                    tv_id.setSelected(true);
                    tv_id.setVisibility(View.GONE);
                    if ("1".equals(MyApplication.getUserInfo().getMemberStatus())) {
                        img_maker.setVisibility(View.VISIBLE);
                    } else {
                        img_maker.setVisibility(View.GONE);
                    }
                    img_head.setImageResource(R.mipmap.app_icon);
                    if ("终生会员".equals(AppUtils.formatMemberEnd(MyApplication.getUserInfo().getMemberEnd()))) {
                        rl_becomeVip.setVisibility(View.GONE);
                    } else {
                        rl_becomeVip.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                tv_id.setVisibility(View.VISIBLE);

                img_head.setImageResource(R.mipmap.nologin);
                tv_nickName.setText("游客");
                tv_id.setSelected(false);
                // Visitors see the pending-login text unless the config value is exactly 1, in
                // which case tv_id is left empty.
                if (AppUtils.getConfig(getActivity()).getValue() != 1) {
                    tv_id.setText("待登录");
                } else {
                    tv_id.setText("");
                }
                img_maker.setVisibility(View.GONE);
                rl_becomeVip.setVisibility(View.VISIBLE);
            }
            // The collect count is set for visitors and logged-in users alike. The null-user
            // branch below leaves whatever count was shown before.
            tv_collectCount.setText(MyApplication.getUserInfo().getCollectCount() + "");
        } else {
            tv_id.setVisibility(View.VISIBLE);
            img_head.setImageResource(R.mipmap.app_icon);
            tv_nickName.setText("游客");
            rl_becomeVip.setVisibility(View.VISIBLE);
            tv_id.setText("待登录");
            img_maker.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves every clickable entry. MyFragment_ViewBinding wires each listed id to it
     * through a debouncing listener, and the switch picks the action by view id.
     */
    @OnClick({R.id.rl_becomeVip, R.id.tv_setting, R.id.tv_collectTitle, R.id.tv_downloadTitle,
            R.id.tv_profileSettings, R.id.tv_collectAll, R.id.tv_collectWallpaper, R.id.rltRingList,
            R.id.tv_suggestion, R.id.tv_aboutUs, R.id.tv_userService, R.id.tv_privacyPolicy,
            R.id.tv_secretSetting, R.id.tv_titanager, R.id.tv_contactUs, R.id.tv_checkUpdate, R.id.ll_push,
            R.id.tv_userLabel})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.ll_push:
                //消息推送
                startActivity(new Intent(getActivity(), PushSwitchActivity.class));
                break;
            case R.id.rl_becomeVip:

                // The sign-member status in the config decides how membership is checked. When it
                // is 1, a member is memberStatus "1"; otherwise VipUtils.isVip() decides. For
                // example, with status 1 and a logged-in user whose memberStatus is "0", neither
                // early return fires and the VIP page opens.
                if (AppUtils.getConfig(requireContext()).getSignMemStatus() == 1) {

                    // No user info yet counts as a visitor, as flushView shows it, here and in
                    // tv_profileSettings.
                    if (MyApplication.getUserInfo() == null || MyApplication.getUserInfo().isVisitor()) {
                        startActivity(new Intent(requireContext(), LoginByWxActivity.class));
                        return;
                    }
                    //是不是会员
                    if ("1".equals(MyApplication.getUserInfo().getMemberStatus())) {
                        CommonHelper.showToast(getActivity(), "您已是会员！");
                        return;
                    }

                } else {

                    if (MyApplication.getUserInfo() == null || MyApplication.getUserInfo().isVisitor()) {
                        startActivity(new Intent(requireContext(), LoginByWxActivity.class));
                        return;
                    }
                    if (VipUtils.isVip()) {
                        CommonHelper.showToast(getActivity(), "您已是会员！");
                        return;
                    }
                }

                // Reached only for a logged-in user who is not already a member under the chosen
                // check.
                CommonHelper.openVipPage(getActivity(), 2);
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // The download title shares the wallpaper entry's call, and the collect title shares
            // the collect-all call. The two pairs differ only in the boolean passed to
            // MyCollectActivity.start.
            case R.id.tv_downloadTitle:
            case R.id.tv_collectWallpaper:
                MyCollectActivity.start(getActivity(), 0, true);
                break;
            case R.id.tv_collectTitle:
            case R.id.tv_collectAll:
                MyCollectActivity.start(getActivity(), 0, false);
                break;
            // Visitors, and the case with no user info, go to the login screen. Everyone else
            // reaches the same SettingActivity that tv_setting opens.
            case R.id.tv_profileSettings:
                if (MyApplication.getUserInfo() == null || MyApplication.getUserInfo().isVisitor()) {
                    startActivity(new Intent(requireContext(), LoginByWxActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }
                break;
            case R.id.rltRingList:
                // With no ring account stored, an InputDialog is shown whose confirm reloads the
                // ring list. Otherwise the full ring list screen opens.
                if (AppUtils.getRingAccount(requireContext()).isEmpty()) {
                    InputDialog dialog = new InputDialog(getActivity(), new InputDialog.InputDialogListener() {
                        // Cancelling leaves the ring list as it is.
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // 刷新彩铃列表
                            loadRingList();
                        }
                    });
                    dialog.show();
                } else {
                    startActivity(new Intent(requireContext(), MineRingListActivity.class));
                }
                break;
            case R.id.tv_suggestion:
                startActivity(new Intent(getActivity(), SuggestionActivity.class));
                break;
            // The two web pages differ only in the int passed to WebViewActivity.start: 1 here and
            // 0 for the privacy policy.
            case R.id.tv_userService:
                WebViewActivity.start(requireContext(), 1);
                break;
            case R.id.tv_privacyPolicy:
                WebViewActivity.start(requireContext(), 0);
                break;
            case R.id.tv_contactUs:
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
            case R.id.tv_aboutUs:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.tv_secretSetting:
                startActivity(new Intent(requireContext(), SecretSettingActivity.class));
                break;
            case R.id.tv_titanager:
                startActivity(new Intent(getActivity(), TeenagerActivity.class));
                break;
            // Shows a fixed toast without sending any request.
            case R.id.tv_checkUpdate:
                CommonHelper.showToast(getActivity(), "当前已为最新版本");
                break;
        }
    }

    /**
     * Runs after onCreateView and on every return to the tab. So user info is requested and the
     * ring list is rebuilt each time, with this fragment handed to UserInfoListener.
     */
    @Override
    public void onResume() {
        super.onResume();
        ServerApi.getUserInfo(MyApplication.getToken(), new UserInfoListener(this));
        loadRingList();
    }

    /**
     * Clears the adapter and notifies it first, so old rows disappear at once. It then refills the
     * list from the server response. Each item is added separately, so one bad element does not
     * stop the rest.
     */
    public void loadRingList() {
        ringListAdapter.data.clear();
        ringListAdapter.notifyDataSetChanged();
        ServerApi.getRingList(new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // The cast expects the server layer to hand over a JSONArray. A null array adds
                // nothing, leaving the list empty.
                JSONArray jsonArray = (JSONArray) response;
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        RingListDetails details = null;
                        // jsonArray.get can throw JSONException. A failed element is only logged
                        // and skipped, and so is an element that parses to null.
                        try {
                            details = CommonHelper.fromJson(jsonArray.get(i).toString(), RingListDetails.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (details != null) {
                            ringListAdapter.addData(details);
                        }
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg, String url) {

            }
        });
    }
}
