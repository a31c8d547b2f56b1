/* STAND-IN of Firebase's Kotlin entry point (see com/google/firebase/FirebaseApp.kt). */
package com.google.firebase.ktx

object Firebase
