package main.kit.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrator.music.bean.AppConfig;
import com.torrator.music.bean.MediaDetailsInfo;
import com.torrator.music.bean.MusicBean;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Function;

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

    /** The media downloaded to the app's files/media folder, null when there is none. */
    public static ArrayList<MediaDetailsInfo> getDownloadedMedia(Context context) {
        return downloaded(context, "media", path -> {
            MediaDetailsInfo info = new MediaDetailsInfo();
            info.url = path;
            return info;
        });
    }

    /** The music downloaded to the app's files/music folder, null when there is none. */
    public static ArrayList<MusicBean> getDownloadedMusic(Context context) {
        return downloaded(context, "music", path -> {
            MusicBean music = new MusicBean();
            music.path = path;
            return music;
        });
    }

    /** One item a file of the folder, made from the file's path. */
    static <T> ArrayList<T> downloaded(Context context, String folder, Function<String, T> make) {
        File[] files = new File(context.getFilesDir(), folder).listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        for (File file : files) {
            list.add(make.apply(file.getPath()));
        }
        return list;
    }
}
