package main.kit.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrator.music.bean.AppConfig;
import com.torrator.music.bean.MediaDetailsInfo;
import com.torrator.music.bean.MusicBean;

import java.io.File;
import java.util.ArrayList;

public class AppUtils {

    /** The end that a lifetime membership carries. */
    public static final String LIFETIME_END = "9999-12-31";

    /** The app's own settings: token, ring account and config. */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static AppConfig getConfig(Context context) {
        AppConfig config = new AppConfig();
        config.value = prefs(context).getInt("value", 0);
        config.signMemStatus = prefs(context).getInt("signMemStatus", 0);
        return config;
    }

    public static String getRingAccount(Context context) {
        return prefs(context).getString("ringAccount", "");
    }

    public static void setRingAccount(Context context, String account) {
        prefs(context).edit().putString("ringAccount", account).apply();
    }

    /** "终生会员" for a lifetime membership, else the day it ends. */
    public static String formatMemberEnd(String memberEnd) {
        if (LIFETIME_END.equals(memberEnd)) {
            return "终生会员";
        }
        return memberEnd == null ? "" : memberEnd + " 到期";
    }

    /** The files downloaded to the app's files/media folder, null when there are none. */
    public static ArrayList<MediaDetailsInfo> getDownloadedMedia(Context context) {
        File[] files = downloaded(context, "media");
        if (files == null) {
            return null;
        }
        ArrayList<MediaDetailsInfo> list = new ArrayList<>();
        for (File file : files) {
            MediaDetailsInfo info = new MediaDetailsInfo();
            info.url = file.getPath();
            list.add(info);
        }
        return list;
    }

    /** The files downloaded to the app's files/music folder, null when there are none. */
    public static ArrayList<MusicBean> getDownloadedMusic(Context context) {
        File[] files = downloaded(context, "music");
        if (files == null) {
            return null;
        }
        ArrayList<MusicBean> list = new ArrayList<>();
        for (File file : files) {
            MusicBean music = new MusicBean();
            music.path = file.getPath();
            list.add(music);
        }
        return list;
    }

    static File[] downloaded(Context context, String folder) {
        File[] files = new File(context.getFilesDir(), folder).listFiles();
        return files == null || files.length == 0 ? null : files;
    }
}
