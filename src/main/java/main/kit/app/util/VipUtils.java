package main.kit.app.util;

import com.torrator.music.MyApplication;
import com.torrator.music.bean.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VipUtils {

    /** Whether the membership the server sent for the current user runs until today or later. */
    public static boolean isVip() {
        UserInfo userInfo = MyApplication.getUserInfo();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return userInfo != null && userInfo.getMemberEnd() != null && userInfo.getMemberEnd().compareTo(today) >= 0;
    }
}
