package app.coroutine

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.coroutineContext

// Repeats the block for as long as its result is true.
@ExperimentalCoroutinesApi
suspend inline fun whileSuspend(crossinline function:(ResultScope<Boolean>)->Unit){
    while(true){
        // Each pass gets a fresh scope, and the loop ends when awaitResult returns false.
        LoopScope<Boolean>(coroutineContext).apply{
            function(this)
        }.takeIf{ it.awaitResult() }?: break
    }
}
