/*
 * Drives the profile screen under Robolectric against a local HTTP server whose answers are set up
 * before each test. Each test starts MainActivity, waits for the user answer, and then checks the
 * header, the counts and the screen each click opens. The data keys users by token and rings by
 * account. Tests that stop the server check the screen that is drawn when no answer comes.
 */
package com.torrator.music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torrator.music.activity.*;
import com.torrator.music.bean.EB_UpdateUserInfo;
import com.torrator.music.bean.RingListDetails;
import com.torrator.music.fragment.MyFragment;
import com.torrator.music.fragment.PlayVideoForVipFragment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import main.kit.app.dialog.InputDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyFragmentTest extends TestBase {

    @Before
    public void serveUsers() throws Exception {
        // The '' user answers an empty token with a visitor. 'wx' has status '1' but a membership
        // that ended in 2020, 'phone' has status '0' with the lifetime end, and 'vip' has status
        // '0' with an end in 2099. The ring list has an entry that is not an object between its
        // two rings.
        serve("{'users': {'': {'visitor': true, 'collectCount': 0},"
                + " 'wx': {'wxLogin': true, 'nikeName': 'Lele', 'iconPath': 'BASE/a.png', 'memberStatus': '1', 'memberEnd': '2020-01-01', 'collectCount': 4},"
                + " 'phone': {'phoneNo': '138', 'memberStatus': '0', 'memberEnd': '9999-12-31', 'collectCount': 2},"
                + " 'vip': {'phoneNo': '139', 'memberStatus': '0', 'memberEnd': '2099-01-01'}},"
                + " 'rings': {'acc': [{'name': 'Dawn'}, 'not a ring', {'name': 'Waves'}]}, 'uploads': {}}");
    }

    /** Starts the app as the user of the token, once the server's answer is drawn. */
    static ActivityController<MainActivity> launch(String token) throws InterruptedException {
        setting("token", token);
        // Clearing the user first means the wait below ends on this start's answer and not on one
        // left over from an earlier test.
        MyApplication.userInfo = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Server calls answer through the main looper, so this waits until the answer has been
        // stored.
        idleUntil(() -> MyApplication.userInfo != null);
        return controller;
    }

    /**
     * head is the resource id that the shadow reports for the avatar drawable; badge and banner
     * are View visibility constants.
     */
    static void assertHeader(MyFragment fragment, String name, int head, int badge, int banner, String collects) {
        assertEquals(name, fragment.tv_nickName.getText().toString());
        assertEquals(head, shadowOf(fragment.img_head.getDrawable()).getCreatedFromResId());
        assertEquals(badge, fragment.img_maker.getVisibility());
        assertEquals(banner, fragment.rl_becomeVip.getVisibility());
        assertEquals(collects, fragment.tv_collectCount.getText().toString());
    }

    @Test
    public void startBindsTheProfileAndCloseUnbindsIt() throws Exception {
        ActivityController<MainActivity> controller = launch("");
        MyFragment fragment = fragment(controller);
        // The fragment is subscribed to EventBus while it has a view.
        assertTrue(EventBus.getDefault().isRegistered(fragment));
        // The update check opens no screen and only shows a toast.
        assertNull(click(controller, R.id.tv_checkUpdate));
        assertEquals("当前已为最新版本", ShadowToast.getTextOfLatestToast());
        // A new view for the same fragment, as on a return from the back stack, binds and registers again.
        View first = fragment.tv_nickName;
        controller.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Detaching ends the view, and the subscription ends with it.
        assertFalse(EventBus.getDefault().isRegistered(fragment));
        controller.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertNotSame(first, fragment.tv_nickName);
        assertTrue(EventBus.getDefault().isRegistered(fragment));
        controller.close();
        // After close the fragment holds no view and no subscription.
        assertNull(fragment.tv_nickName);
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void headerDrawsEachKindOfUser() throws Exception {
        // Any real image will do, so the app's nologin image is served as the wx user's avatar.
        byte[] avatar = Files.readAllBytes(Path.of("src/main/res/mipmap-mdpi/nologin.png"));
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, avatar.length);
            exchange.getResponseBody().write(avatar);
            exchange.close();
        });
        // Each controller is closed before the next launch, so only one profile is live at a time.
        try (var controller = launch("wx")) {
            MyFragment fragment = fragment(controller);
            // Glide empties the view, then shows the avatar from the server: not a resource (-1).
            idleUntil(() -> fragment.img_head.getDrawable() != null);
            // Status '1' shows the badge for wx, but its 2020 end keeps the VIP banner showing;
            // the id line is hidden.
            assertHeader(fragment, "Lele", -1, View.VISIBLE, View.VISIBLE, "4");
            assertEquals(View.GONE, fragment.tv_id.getVisibility());
        }
        try (var controller = launch("phone")) {
            // phone has no nickname, so its number is shown, with the app icon for the missing
            // avatar. Its lifetime end hides the banner even though its status is '0'.
            assertHeader(fragment(controller), "138", R.mipmap.app_icon, View.GONE, View.GONE, "2");
        }
        try (var controller = launch("")) {
            MyFragment fragment = fragment(controller);
            assertHeader(fragment, "游客", R.mipmap.nologin, View.GONE, View.VISIBLE, "0");
            assertEquals("待登录", fragment.tv_id.getText().toString());
            // The config is read again on each redraw, so posting the event alone picks up value
            // 1.
            setting("value", 1);
            EventBus.getDefault().post(new EB_UpdateUserInfo());
            assertEquals("", fragment.tv_id.getText().toString());
        }
        // No answer at all: the guest header with the app icon.
        server.stop(0);
        // Reset so that the login hint shows again for the check below.
        setting("value", 0);
        // With the server down the call ends in an error and userInfo stays null, but the header
        // must still draw.
        MyApplication.userInfo = null;
        try (var controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MyFragment fragment = fragment(controller);
            idleUntil(() -> "待登录".contentEquals(fragment.tv_id.getText()));
            // A null user gets the app icon, unlike the nologin image that a visitor from the
            // server gets.
            assertEquals(R.mipmap.app_icon, shadowOf(fragment.img_head.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void downloadCountSumsMediaAndMusic() throws Exception {
        try (var controller = launch("")) {
            // With no download folders both lists are null and the count is 0.
            assertEquals("0", ((MyFragment) fragment(controller)).tv_downloadCount.getText().toString());
        }
        for (String name : new String[] {"media/1", "media/2", "media/3", "music/1", "music/2"}) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            // These land in files/media and files/music, the folders AppUtils reads, so three
            // media and two music files must add up to 5.
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }
        try (var controller = launch("")) {
            assertEquals("5", ((MyFragment) fragment(controller)).tv_downloadCount.getText().toString());
        }
    }

    @Test
    public void becomeVipRoutesByUserAndConfig() throws Exception {
        try (var controller = launch("")) {
            // A visitor is sent to sign in.
            opens(controller, R.id.rl_becomeVip, LoginByWxActivity.class);
        }
        // Status "1" with an ended membership: a member by the server's status only.
        try (var controller = launch("wx")) {
            setting("signMemStatus", 1);
            assertNull(click(controller, R.id.rl_becomeVip));
            assertEquals("您已是会员！", ShadowToast.getTextOfLatestToast());
            // With the config back at 0 the 2020 end decides, so the VIP page opens.
            setting("signMemStatus", 0);
            Intent vipPage = opens(controller, R.id.rl_becomeVip, VipActivity.class);
            try (var vip = Robolectric.buildActivity(VipActivity.class, vipPage).setup()) {
                PlayVideoForVipFragment page = fragment(vip);
                // The VIP activity hands index 2 on from its intent to its fragment, whose video
                // view shows.
                assertEquals(2, page.requireArguments().getInt("index"));
                assertTrue(page.requireView().findViewById(R.id.videoView).isShown());
            }
        }
        // Status "0" with a membership running until 2099: a member by VipUtils.
        try (var controller = launch("vip")) {
            // Resetting first makes sure the toast checked next comes from this click.
            ShadowToast.reset();
            assertNull(click(controller, R.id.rl_becomeVip));
            assertEquals("您已是会员！", ShadowToast.getTextOfLatestToast());
        }
        // Before any answer: a visitor, as the header shows.
        server.stop(0);
        // A null user counts as a visitor for both the banner and the profile settings.
        MyApplication.userInfo = null;
        try (var controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            opens(controller, R.id.rl_becomeVip, LoginByWxActivity.class);
            opens(controller, R.id.tv_profileSettings, LoginByWxActivity.class);
        }
    }

    @Test
    public void ringListAsksForTheAccountThenShowsItsRings() throws Exception {
        try (var controller = launch("")) {
            MyFragment fragment = fragment(controller);
            // With no ring account stored, the ring list asks for one.
            assertNull(click(controller, R.id.rltRingList));
            InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ((EditText) dialog.findViewById(android.R.id.edit)).setText("acc");
            // Confirm stores 'acc', and the rings for that account are fetched.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // In server order, without the entry that is not a ring.
            idleUntil(() -> fragment.rvRingList.getChildCount() == 2);
            assertEquals("Dawn", ((TextView) fragment.rvRingList.getChildAt(0)).getText().toString());
            // The row click passes the tapped ring on as the 'data' extra.
            fragment.rvRingList.getChildAt(1).performClick();
            Intent details = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(RingListDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("Waves", ((RingListDetails) details.getSerializableExtra("data")).name);
            // The second click, with the account now stored, opens the full list instead of the
            // dialog.
            opens(controller, R.id.rltRingList, MineRingListActivity.class);
        }
    }

    @Test
    public void menuOpensEachScreen() throws Exception {
        try (var controller = launch("")) {
            for (int id : new int[] {R.id.tv_downloadTitle, R.id.tv_collectWallpaper, R.id.tv_collectTitle, R.id.tv_collectAll}) {
                // The download and wallpaper entries open the collections with download true, and
                // the collect entries with false; the default is the opposite value, so a missing
                // extra fails.
                boolean download = id == R.id.tv_downloadTitle || id == R.id.tv_collectWallpaper;
                assertEquals(download, opens(controller, id, MyCollectActivity.class).getBooleanExtra("download", !download));
            }
            // The default of -1 makes a missing page extra fail.
            assertEquals(1, opens(controller, R.id.tv_userService, WebViewActivity.class).getIntExtra("page", -1));
            assertEquals(0, opens(controller, R.id.tv_privacyPolicy, WebViewActivity.class).getIntExtra("page", -1));
            // A visitor's profile settings lead to sign in, while the phone user's below lead to
            // settings.
            opens(controller, R.id.tv_profileSettings, LoginByWxActivity.class);
            opens(controller, R.id.tv_setting, SettingActivity.class);
            opens(controller, R.id.tv_suggestion, SuggestionActivity.class);
            opens(controller, R.id.tv_contactUs, ContactUsActivity.class);
            opens(controller, R.id.tv_aboutUs, AboutUsActivity.class);
            opens(controller, R.id.tv_secretSetting, SecretSettingActivity.class);
            opens(controller, R.id.tv_titanager, TeenagerActivity.class);
            opens(controller, R.id.ll_push, PushSwitchActivity.class);
            // The user label opens nothing.
            assertNull(click(controller, R.id.tv_userLabel));
        }
        try (var controller = launch("phone")) {
            opens(controller, R.id.tv_profileSettings, SettingActivity.class);
        }
    }
}
