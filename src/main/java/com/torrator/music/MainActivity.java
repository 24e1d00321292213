/*
 * Starts the app on the profile screen by adding MyFragment over the whole content view.
 */
package com.torrator.music;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.torrator.music.fragment.MyFragment;

/** The launcher activity: shows the profile screen. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager, so adding another
        // here would stack two profile screens.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commit();
        }
    }
}
