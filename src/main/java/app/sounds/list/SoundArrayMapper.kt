package app.sounds.list

import app.sounds.model.Sound
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * The result has the same type Observable<Sound> as the input, rebuilt through fromArray from the
 * items as an array.
 */
object SoundArrayMapper : Function<Observable<Sound>, Observable<Sound>> {
    override fun apply(item: Observable<Sound>): Observable<Sound> = Observable.fromArray(*item.toList().blockingGet().toTypedArray())
}
