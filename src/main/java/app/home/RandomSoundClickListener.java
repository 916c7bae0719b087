package app.home;

import android.view.View;

import com.fensavo.android.fram.presentation.home.view.MainActivity;
import com.fensavo.android.fram.presentation.soundList.view.SoundListFragment;

import j.u.c.v;

import java.util.List;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.random.Random;

import app.soundlist.SoundPagerAdapter;
import app.sounds.list.item.ButtonItem;

public final class RandomSoundClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RandomSoundClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        SoundPagerAdapter soundPagerAdapter = mainActivity.pagerAdapter;
        if (soundPagerAdapter != null) {
            SoundListFragment soundListFragment = soundPagerAdapter.fragmentCache.get(soundPagerAdapter.selectedPosition);
            if (soundListFragment != null) {
                v adapter = soundListFragment.adapter;
                if (adapter != null) {
                    List currentList = adapter.d_3.g;
                    // Plays a randomly picked sound of the selected page
                    ((ButtonItem) ArraysKt___ArraysJvmKt.N(currentList, Random.b_3)).onClick.invoke();
                }
            }
        }
    }
}
