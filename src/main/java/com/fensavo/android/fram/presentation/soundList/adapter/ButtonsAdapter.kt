/*
 * Binds ButtonItem rows into a RecyclerView through a ListAdapter, so each list passed to
 * submitList (at construction and from updateItems) is diffed by SoundItemDiffCallback and rows
 * are read from currentList. The row layout is picked from the global app mode when a holder is
 * created. Each bind rewires all click listeners, tints the card and share buttons, shows or hides
 * a Glide-loaded background image and sets the favorite icon. Some listeners receive the holder,
 * whose adapter field leads back to this instance.
 */
package com.fensavo.android.fram.presentation.soundList.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fensavo.android.fram.domain.norveDor.AppMode
import com.calnovex.elizabeth.R

import app.favorites.repository.FavoritesRepositoryHolder
import app.favorites.repository.FavoritesRepositoryWrapper
import app.sounds.list.SoundItemDiffCallback
import app.sounds.list.item.ButtonItem
import app.sounds.list.item.FavoriteToggleClickListener
import app.sounds.list.item.OptionsLongClickListener
import app.sounds.list.item.CardClickListener
import app.sounds.list.item.ShareClickListener
import app.sounds.list.item.ButtonClickListener
import app.sounds.list.item.SoundLongClickListener
import app.sounds.list.item.SoundOptionsClickListener
import app.sounds.list.item.WhatsAppShareClickListener
import app.sounds.util.hideView
import app.sounds.util.showView
import app.norvedor.settings.NorveDorSettings

/**
 * defaultColor is used as a color resource id, because it is passed to
 * ContextCompat.getColorStateList; an item's overriddenColor replaces it when set.
 */
class ButtonsAdapter(
    originalItems: List<ButtonItem>,
    val defaultColor: Int,
    @JvmField
    val addFavoriteUseCase: FavoritesRepositoryHolder,
    @JvmField
    val removeFavoriteUseCase: FavoritesRepositoryWrapper,
    @JvmField
    val adapterMode: AdapterMode, // Indicates which type of adapter it is
    @JvmField
    val onBeforeRemovingSoundFromFavoritesListener: (() -> Unit) = {}
) : ListAdapter<ButtonItem, ButtonsAdapter.ButtonViewHolder>(SoundItemDiffCallback()) {
    // Keeps the list given at construction; counting and binding read currentList instead.
    @JvmField
    var items: List<ButtonItem> = originalItems
    enum class AdapterMode {
        MODE_HOME,
        MODE_SEARCH,
        MODE_FAVORITES
    }

    // Runs after items is assigned, so the first list is submitted as soon as the adapter exists;
    // a first submission has no old list to diff against and is applied at once.
    init {
        submitList(items)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        // The mode is read only here, so holders that already exist keep the layout they were
        // inflated with.
        val layoutResId =
            if (NorveDorSettings.appMode == AppMode.ALT) R.layout.item_recycler_view_alt else R.layout.item_recycler_view
        return ButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        )
    }

    override fun getItemCount() = currentList.size

    // Every view is looked up and rewired on each bind, so a recycled holder keeps no listener,
    // color or image from its previous item.
    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val item = currentList[position]
        holder.rootView.apply {
            findViewById<TextView?>(R.id.item_text)?.text = item.text

            findViewById<ImageView?>(R.id.item_button)
                ?.setOnClickListener(ButtonClickListener(item))
            findViewById<CardView?>(R.id.item_cardview)
                ?.setOnClickListener(CardClickListener(item))
            findViewById<CardView?>(R.id.item_cardview)
                ?.setOnLongClickListener(OptionsLongClickListener(item))
            // Example: when overriddenColor is null the row takes defaultColor, so all rows share
            // one card color unless an item overrides it.
            val bgColor: Int =
                if (item.overriddenColor!= null) item.overriddenColor else defaultColor
            val colorAsColorStateList = ContextCompat.getColorStateList(context, bgColor)
            findViewById<CardView?>(R.id.item_cardview)
                ?.setCardBackgroundColor(colorAsColorStateList)
            findViewById<ImageView?>(R.id.item_button_share)?.backgroundTintList =
                colorAsColorStateList
            findViewById<ImageView?>(R.id.item_button_share_all)?.backgroundTintList =
                colorAsColorStateList

            // The buttons get a transparent background so the image underneath shows through.
            if (item.backgroundDrawable != null) {
                val transparentColor =
                    ContextCompat.getColor(this.context, R.color.transparent_background_color)
                findViewById<ImageView?>(R.id.item_button)?.background = ColorDrawable(
                    transparentColor
                )
                findViewById<ImageView?>(R.id.item_button_share)?.background = ColorDrawable(
                    transparentColor
                )
                findViewById<ImageView?>(R.id.item_button_share_all)?.background = ColorDrawable(
                    transparentColor
                )
                findViewById<ImageView?>(R.id.item_image)?.showView()
                findViewById<ImageView?>(R.id.item_black_filter)?.showView()
                val context = this.context
                // item_image is force-unwrapped, so the layout must contain it whenever an item
                // has a background drawable.
                Glide.with(context).load(item.backgroundDrawable).apply(
                    RequestOptions().centerCrop()
                ).into(findViewById<ImageView?>(R.id.item_image)!!)
            } else {
                // Hiding is required because holders are reused: a row bound after an image row
                // would otherwise keep that image visible.
                findViewById<ImageView?>(R.id.item_image)?.hideView()
                findViewById<ImageView?>(R.id.item_black_filter)?.hideView()
            }
            findViewById<ImageView?>(R.id.item_button)
                ?.setOnLongClickListener(SoundLongClickListener(holder, item))
            findViewById<ImageView?>(R.id.item_button_share)
                ?.setOnClickListener(WhatsAppShareClickListener(item))
            findViewById<ImageView?>(R.id.item_button_share_all)
                ?.setOnClickListener(ShareClickListener(item))
            findViewById<ImageView?>(R.id.item_set_as)?.setOnClickListener(
                SoundOptionsClickListener(
                    holder,
                    item
                )
            )

            // Favorites handling
            findViewById<ImageView?>(R.id.item_button_favorite)?.setOnClickListener(
                FavoriteToggleClickListener(holder, item, position)
            )
            // The favorite listener above captures the position at bind time; the icon is reset on
            // every bind to follow the item's isFavorite flag, which SoundListFragment changes in
            // place.
            val isFavorite = item.isFavorite
            // This lookup is not null-safe, so both layouts must contain item_button_favorite.
            findViewById<ImageView>(R.id.item_button_favorite).setImageResource(if (isFavorite) R.drawable.baseline_favorite_24 else R.drawable.outline_favorite_border_24)
        }
    }

    // Shows the given list; items keeps the full list, so a later call can restore it.
    fun updateItems(items: List<ButtonItem>) {
        submitList(items)
    }

    // The adapter field exposes the enclosing instance to code that holds only the holder, such as
    // the listeners built with it; @JvmField makes it a plain field for Java callers.
    inner class ButtonViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
    {
        @JvmField
        val adapter: ButtonsAdapter = this@ButtonsAdapter
    }
}
