/*
 * Lets DiffUtil match rows by soundId and redraw a row only when the data class equality of its
 * ButtonItem changes.
 */
package app.sounds.list

import app.sounds.list.item.ButtonItem
import androidx.recyclerview.widget.DiffUtil

class SoundItemDiffCallback : DiffUtil.ItemCallback<ButtonItem>() {
    override fun areItemsTheSame(oldItem: ButtonItem, newItem: ButtonItem) = oldItem.soundId == newItem.soundId

    override fun areContentsTheSame(oldItem: ButtonItem, newItem: ButtonItem) = oldItem == newItem
}
