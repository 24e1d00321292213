/*
 * Inflates the VIP video layout, looks up its VideoView and close ImageView, and reads the "index"
 * argument, then returns the view.
 */
package com.torrator.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torrator.music.R;

public class PlayVideoForVipFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_play_video_for_vip,null);
        VideoView videoView=view.findViewById(R.id.videoView);
        ImageView img_close=view.findViewById(R.id.img_close);
        // index stays 0 when no arguments are set. Bundle.getInt also returns 0 when the key is
        // absent.
        int index=0;
        if (getArguments()!=null){
            index=getArguments().getInt("index");
        }
        return view;
    }


}
