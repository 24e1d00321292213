/*
 * An activity with no behaviour of its own; the ring list entry opens it once an account is
 * stored.
 */
package com.torrator.music.activity;

import android.app.Activity;

public class MineRingListActivity extends Activity {
}
