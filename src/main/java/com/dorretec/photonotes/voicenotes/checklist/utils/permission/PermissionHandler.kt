/*
 * Base type for the callback that PermissionRequester.check and its RequestFragment report to; a
 * subclass must define onGranted and may keep the default onDenied.
 */
package com.dorretec.photonotes.voicenotes.checklist.utils.permission

import android.content.Context
import android.widget.Toast

/**
 * The answer to PermissionRequester.check: onGranted once every permission is held, onDenied
 * with the permissions still missing otherwise (by default a short toast).
 */
abstract class PermissionHandler {
    abstract fun onGranted()

    open fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show()
    }
}
