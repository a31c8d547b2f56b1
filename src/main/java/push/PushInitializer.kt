package push

import android.content.Context
import com.google.firebase.FirebaseApp

/** Starts the push host once Play services are known to be there. */
object PushInitializer {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
