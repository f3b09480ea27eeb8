/*
 * Control runs from check to RequestFragment.onCreate, which asks the system, and on to
 * onRequestPermissionsResult, which reports to the handler. The handler travels only in the
 * fragment's field, while the missing permissions travel in its arguments under the key
 * "permissions".
 */
package com.dorretec.photonotes.voicenotes.checklist.utils.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions and reports the outcome to a PermissionHandler. Permissions already
 * held are not asked again; the rest are requested through a headless fragment added to the
 * activity, which removes itself once the answer arrives.
 */
object PermissionRequester {
    private const val TAG = "PermissionRequester"
    /**
     * Results carrying any other request code are ignored by onRequestPermissionsResult.
     */
    private const val REQUEST_CODE = 6739

    @JvmStatic
    fun check(context: Context, permissions: Array<String>, rationale: String?, handler: PermissionHandler) {
        // Example: with CAMERA held and RECORD_AUDIO not, missing is [RECORD_AUDIO], so only that
        // one is requested and can be reported as denied.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // An empty permissions array also lands here and counts as granted.
        if (missing.isEmpty()) {
            handler.onGranted()
            return
        }
        val activity = context as? FragmentActivity
        // Without a FragmentActivity, or once it is finishing or has saved state, every missing
        // permission is reported denied without asking.
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            handler.onDenied(context, ArrayList(missing))
            return
        }
        val fragment = RequestFragment()
        fragment.handler = handler
        fragment.arguments = Bundle().apply { putStringArray("permissions", missing.toTypedArray()) }
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var handler: PermissionHandler? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val permissions = arguments?.getStringArray("permissions")
            // A fragment the framework restores gets no handler, as check sets it only on the
            // instance it builds, so it removes itself and nothing is reported.
            if (handler == null || permissions == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val context = requireContext()
            // Read before removal so the callback still runs once the fragment is gone.
            val callback = handler
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            val denied = ArrayList<String>()
            // A permission with no matching result, as when grantResults is empty, counts as
            // denied.
            permissions.forEachIndexed { i, permission ->
                if (i >= grantResults.size || grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permission)
            }
            if (denied.isEmpty()) callback?.onGranted() else callback?.onDenied(context, denied)
        }
    }
}
