/*
 * Creates a NoteSaver over the repository passed in whenever ViewModelProvider asks this factory
 * for one.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.notes.viewmodel.NoteSaver
import repository.NoteRepository

/**
 * Builds the notes view model over the application's repository.
 */
class NoteSaverFactory(private val repository: NoteRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of NoteSaver; any other class
        // throws.
        if (modelClass.isAssignableFrom(NoteSaver::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NoteSaver(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
