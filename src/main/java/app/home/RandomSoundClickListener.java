/*
 * Click handler that plays a random sound from the page selected in the activity's pager. It goes
 * from the activity's SoundPagerAdapter to the cached SoundListFragment at the selected position.
 * From there it reaches that fragment's ButtonsAdapter and its current list, and runs the onClick
 * action of one item picked with Kotlin's default Random. A null at any step in that chain makes
 * the click do nothing.
 */
package app.home;

import android.view.View;

import com.fensavo.android.fram.presentation.home.view.MainActivity;
import com.fensavo.android.fram.presentation.soundList.view.SoundListFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import com.fensavo.android.fram.presentation.soundList.adapter.ButtonsAdapter;

import app.soundlist.SoundPagerAdapter;
import app.sounds.list.item.ButtonItem;

public final class RandomSoundClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RandomSoundClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundPagerAdapter soundPagerAdapter = activity.pagerAdapter;
        if (soundPagerAdapter != null) {
            // Only fragments already in fragmentCache can be found; if the selected page's
            // fragment is not cached, the lookup gives null and the click is ignored.
            SoundListFragment soundListFragment = soundPagerAdapter.fragmentCache.get(soundPagerAdapter.selectedPosition);
            if (soundListFragment != null) {
                ButtonsAdapter adapter = soundListFragment.getAdapter();
                if (adapter != null) {
                    List<ButtonItem> currentList = adapter.getCurrentList();
                    // Plays a randomly picked sound of the selected page; an empty page plays nothing
                    if (!currentList.isEmpty()) {
                        // CollectionsKt.random throws NoSuchElementException on an empty list,
                        // which is why the emptiness check guards this call.
                        CollectionsKt.random(currentList, Random.Default).onClick.invoke();
                    }
                }
            }
        }
    }
}
