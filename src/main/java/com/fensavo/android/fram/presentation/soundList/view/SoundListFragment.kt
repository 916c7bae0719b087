/*
 * Shows the sounds of one NoiseMaker, read from the fragment arguments, as a grid of buttons.
 * onViewCreated loads the candidate's sounds and their favorite states synchronously. It then
 * wraps each sound in a ButtonItem whose callbacks go to a lazily built SoundClickHandler and
 * installs a ButtonsAdapter. onResume re-reads favorite states and refreshes only the rows that
 * changed. The handler reports clicks and playback back to this fragment, and when MainActivity is
 * the host those hooks drive its interstitial counter and checks.
 */
package com.fensavo.android.fram.presentation.soundList.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import io.reactivex.disposables.CompositeDisposable

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fensavo.android.fram.domain.fetchCandidate.model.NoiseMaker
import com.fensavo.android.fram.domain.norveDor.AppMode
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.fensavo.android.fram.presentation.media.SoundClickHandler
import com.fensavo.android.fram.presentation.soundList.adapter.ButtonsAdapter
import com.calnovex.elizabeth.R

import app.audio.SoundPlayerApi
import app.favorites.repository.FavoritesRepositoryHolder
import app.favorites.repository.FavoritesRepositoryWrapper
import app.favorites.repository.SoundFavoriteChecker
import app.norvedor.settings.NorveDorSettings
import app.sounds.candidates.FixedSoundFilter
import app.sounds.list.item.ButtonItem
import app.sounds.util.hideView
import app.sounds.util.showView

class SoundListFragment : Fragment() {
    /**
     * Built on first use, and it reads activity at that moment; the favorite lookups in
     * onViewCreated are normally that first use.
     */
    private val soundClickHandler: SoundClickHandler by lazy {
        SoundClickHandler(
            SoundPlayerApi.DEFAULT_PLAYER,
            activity,
            onSoundPlayed = ::onSoundPlayed,
            onSoundClick = ::onSoundClick,
            onSoundStartPlaying = ::onSoundStartPlaying
        )
    }
    /**
     * Stays null when no candidate was passed, and then onResume does nothing.
     */
    var adapter: ButtonsAdapter? = null
    private val soundRepository = FixedSoundFilter()
    private var noiseMaker: NoiseMaker? = null
    private val disposables = CompositeDisposable()

    /**
     * Called by the handler after playback; when another activity is the host, this hook and the
     * two below do nothing.
     */
    private fun onSoundPlayed() {
        val activity = activity
        if (activity is MainActivity) {
            activity.maybeShowInterstitial()
        }
    }

    private fun onSoundClick() {
        val activity = activity
        if (activity is MainActivity) {
            // interstitialCounter lives on MainActivity's companion, so every fragment adds to one
            // shared count.
            MainActivity.interstitialCounter++
        }
    }

    private fun onSoundStartPlaying() {
        val activity = activity
        if (activity is MainActivity) {
            activity.maybeShowInterstitial()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sound_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Items are changed in place, so the adapter's diff would see no difference; each row
        // whose flag flipped is refreshed by index instead. Example: with three rows where only
        // the second changed, only notifyItemChanged(1) runs.
        adapter?.currentList?.forEachIndexed { index, btn ->
            val previous = btn.isFavorite
            // One blocking lookup per row, run on the main thread.
            val newIsFavorite = SoundFavoriteChecker(soundClickHandler.favoritesRepository)
                .isFavorite(btn.soundId).blockingGet()
            btn.isFavorite = newIsFavorite
            if(previous != newIsFavorite) {
                adapter?.notifyItemChanged(index)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or different value leaves noiseMaker null; no adapter is then built, and the
        // progress bar stays shown while the list stays hidden.
        noiseMaker = arguments?.getSerializable("CANDIDATE")
            ?.let { if (it is NoiseMaker) it else null }


        if (NorveDorSettings.appMode == AppMode.ALT) {
            // ALT mode shows a header cover cached on disk but not in memory; the header image
            // view is force-unwrapped, so the layout must contain it.
            Glide.with(this).load(noiseMaker?.coverImage).apply(
                RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            ).into(view.findViewById<ImageView?>(R.id.sound_list_header_image)!!)

            view.findViewById<CardView?>(R.id.sound_list_header_image_card)?.showView()
        }


        // The list stays hidden and the loader shown until the adapter is ready.
        view.findViewById<RecyclerView?>(R.id.recycler_view)?.hideView()
        view.findViewById<ProgressBar?>(R.id.sound_list_loading)?.showView()

        noiseMaker?.let { curCandidate ->
            val sounds = soundRepository.getSoundsForCandidate(curCandidate.id)
                .toList().blockingGet()
            // overriddenColor is null for every item, so each row takes the candidate color
            // through the adapter; each favorite flag is another blocking lookup.
            val soundItems = sounds
                .map { sound ->
                    ButtonItem(
                        sound.id,
                        sound.title,
                        1,
                        SoundFavoriteChecker(soundClickHandler.favoritesRepository)
                            .isFavorite(sound.id).blockingGet(),
                        onClick = {
                            soundClickHandler.playSound(sound)
                        },
                        onWhatsAppShareClick = { soundClickHandler.shareWhatsApp(sound) },
                        onShareClick = { soundClickHandler.shareGeneral(sound) },
                        onOptionsClick = { soundClickHandler.showSoundOptions(sound) },
                        overriddenColor = null,
                        backgroundDrawable = sound.backgroundDrawable
                    )
                }
            noiseMaker?.let { candidate ->
                val originalItems =
                    soundItems.toMutableList()

                // This screen always passes MODE_HOME.
                val mode: ButtonsAdapter.AdapterMode = ButtonsAdapter.AdapterMode.MODE_HOME

                adapter = ButtonsAdapter(
                    originalItems,
                    candidate.color,
                    FavoritesRepositoryHolder(soundClickHandler.favoritesRepository),
                    FavoritesRepositoryWrapper(soundClickHandler.favoritesRepository),
                    mode
                )


                view.findViewById<RecyclerView?>(R.id.recycler_view)?.adapter = adapter
                val layoutManager =
                    view.findViewById<RecyclerView?>(R.id.recycler_view)?.layoutManager


                if (layoutManager is GridLayoutManager) {
                    // The column count is the app mode's value and is applied only when the
                    // layout's manager is a GridLayoutManager.
                    layoutManager.setSpanCount(NorveDorSettings.appMode.value)

                }
            }
            view.findViewById<ProgressBar?>(R.id.sound_list_loading)?.hideView()

            view.findViewById<RecyclerView?>(R.id.recycler_view)?.showView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes whatever the container holds and leaves the container reusable.
        disposables.clear()
    }
}
