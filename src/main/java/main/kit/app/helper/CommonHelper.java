package main.kit.app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torrator.music.activity.VipActivity;

public class CommonHelper {

    /** Loads a remote image into the view. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Opens the VIP page on the video of the index given. */
    public static void openVipPage(Activity activity, int index) {
        activity.startActivity(new Intent(activity, VipActivity.class).putExtra("index", index));
    }

    /** The bean that the JSON describes, or null when it does not parse. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
