package app.notes.handlers

import kotlinx.coroutines.delay
import java.io.File

internal suspend fun deleteTempFile(tempFile: File) {
    delay(500L)
    // waited 500ms before starting the deleting process.
    if (tempFile.exists()) {
        // The Boolean result of delete() is ignored. Only thrown exceptions are printed.
        try {
            tempFile.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
