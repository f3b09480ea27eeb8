package app.notes.handlers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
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

/**
 * The launch body that StopRecordingDialogClick starts from Java: deletes the cancelled recording's
 * file after half a second. The continuation argument is the one the generated form took; it is
 * not needed here.
 */
class DeleteTempFileTask(
    private val tempFile: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteTempFile(tempFile)
}
