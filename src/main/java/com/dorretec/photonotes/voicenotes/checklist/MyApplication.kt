/*
 * Application subclass. Its onCreate runs the Hilt base's onCreate, then publishes itself in the
 * static instance and creates the app-open ad manager. The repository is built lazily from the
 * database singleton on first access.
 */
package com.dorretec.photonotes.voicenotes.checklist

import app.hilt.HiltApplicationBase
import com.dorretec.photonotes.voicenotes.checklist.ads.AppOpenManager
import com.dorretec.photonotes.voicenotes.checklist.notepad.NoteDB
import repository.NoteRepository

/**
 * The application (android:name of <application>). Its Hilt base (HiltApplicationBase, Hilt's
 * Hilt_MyApplication) builds the root component, SingletonComponentImpl, on this context. It holds
 * the note repository the screens share and starts the app-open ad manager.
 */
class MyApplication : HiltApplicationBase() {

    /** The notes data, over the DAO of the one NoteDB; built on first use. */
    val repository: NoteRepository by lazy { NoteRepository(NoteDB.provider.getInstance(this).noteDao()) }

    /** Shows an app-open ad when the app comes to the foreground (for non-premium users). */
    var appOpenManager: AppOpenManager? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // One manager per process. It is made here, before any activity of the app starts.
        appOpenManager = AppOpenManager(this)
    }

    companion object {
        /** The running application, once onCreate has run. */
        @JvmField
        var instance: MyApplication? = null
    }
}
