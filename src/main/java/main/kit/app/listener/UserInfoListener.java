package main.kit.app.listener;

import com.torrator.music.MyApplication;
import com.torrator.music.bean.EB_UpdateUserInfo;
import com.torrator.music.bean.UserInfo;
import com.torrator.music.fragment.MyFragment;
import com.torrator.music.net.interceptors.OnResponseListener;

import main.kit.app.helper.CommonHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Stores the user the server sent and redraws the profile through EB_UpdateUserInfo, which reaches
 * the fragment's subscriber. On an error the user stays as they were and is redrawn all the same.
 */
public class UserInfoListener implements OnResponseListener {

    public UserInfoListener(MyFragment fragment) {
    }

    @Override
    public void onSuccess(Object response) {
        UserInfo userInfo = CommonHelper.fromJson(String.valueOf(response), UserInfo.class);
        if (userInfo != null) {
            MyApplication.userInfo = userInfo;
        }
        EventBus.getDefault().post(new EB_UpdateUserInfo());
    }

    @Override
    public void onError(String errorCode, String errorMsg, String url) {
        EventBus.getDefault().post(new EB_UpdateUserInfo());
    }
}
