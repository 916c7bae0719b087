package app.sounds.list

import app.sounds.model.Sound
import l.a.e
import l.a.o.c

/**
 * The result has the same type e<Sound> as the input, rebuilt through e.b from the items as an
 * array.
 */
object SoundArrayMapper : c<e<Sound>, e<Sound>> {
    override fun apply(item: e<Sound>): e<Sound> = e.b(*item.d().b().toTypedArray())
}
