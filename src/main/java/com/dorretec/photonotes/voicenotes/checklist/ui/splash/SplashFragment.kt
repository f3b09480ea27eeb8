/*
 * Shows the start screen with a progress bar that fills over 12 s, or over 3 s for premium users
 * or when no Wi-Fi, cellular or Ethernet network is active, then moves on to the PIN lock or the
 * home screen. The timer is a self-rescheduling main-looper Handler: onPause stops it and saves
 * the bar's progress, and onResume restores that progress and restarts it. A Start button can skip
 * the wait, and both paths go through navigateFromSplash, which navigates only while the splash is
 * the current destination. If the installer package is not on the allowed list, a toast is shown
 * and the task is finished, and neither the button nor the pulse is set up.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.splash

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.core.BillingManager
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import databinding.FragmentSplashBinding
import prefs.PreferenceHelper
import splash.BackPressCallback
import androidx.fragment.app.Fragment

class SplashFragment : Fragment() {

    private var _binding: FragmentSplashBinding? = null
    private val binding get() = _binding!!
    /**
     * Total wait in ms and also the progress bar's max; onCreateView replaces the default with
     * 12000 or 3000.
     */
    private var splashDelayMillis = 12000
    /**
     * Set in onResume and cleared of all callbacks in onPause and onDestroyView, so no tick reads
     * a destroyed binding.
     */
    private var handler: Handler? = null
    /**
     * Progress carried across pause and resume; reset to zero each time a new view is created.
     */
    var savedProgress = ZERO_VALUE
    /** The progress bar's full value: the splash delay in ms. */
    val maxProgress: Int get() = splashDelayMillis
    private var backCallback: BackPressCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        (activity as MainActivity?)?.logEvent("splash_oncreateview")
        savedProgress = ZERO_VALUE

        activity?.let {
            val connectivityManager =
                requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val networkCapabilities = network?.let {
                connectivityManager.getNetworkCapabilities(it)
            }
            // Counts as connected only with an active network whose capabilities report Wi-Fi,
            // cellular or Ethernet transport.
            val isInternetConnected = network != null &&
                    networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))


            // Premium users get 3000 ms whatever the network; other users get 12000 ms online and
            // 3000 ms offline.
            splashDelayMillis = if (isInternetConnected && !BillingManager.premium) {
                12000
            } else {
                if(BillingManager.premium) {
                    (activity as MainActivity?)?.logEvent("splash_premium_user")
                }
                else
                {
                    (activity as MainActivity?)?.logEvent("splash_no_network")
                }
                3000
            }
            binding.progressBar.max = splashDelayMillis
        }

        MainActivity.showInterstitial = false

        val value = TypedValue()
        context?.theme?.resolveAttribute(R.attr.mycolor1, value, true)
        val color = value.resourceId

        // Set the color of the status bar and navigation bar
        val window: Window = requireActivity().window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, color,null)
        window.navigationBarColor = ResourcesCompat.getColor(resources, color, null)
        val ls = listOf("com.android.vending", "com.google.android.feedback")
        val pm: PackageManager = requireContext().packageManager
        val verify = pm.getInstallerPackageName(requireContext().packageName)
        // A null installer name fails the check, as does any name outside the list.
        val installerAllowed = verify!=null && ls.contains(verify)

        if (!installerAllowed) {
            (activity as MainActivity?)?.logEvent("splash_verify_install_failed")
            Toast.makeText(
                requireActivity(),
                "App is downloaded from Unauthorized source and its not allowed to continue, Please Download from Play store",
                Toast.LENGTH_LONG
            ).show()

            requireActivity().finishAffinity()
        } else {
            binding.start.setOnClickListener {
                navigateFromSplash(this)

            }
            // This delayed post is not kept in handler and is never cancelled, so the binding is
            // null-checked before animating.
            Handler(Looper.getMainLooper()).postDelayed({
                _binding?.let { animatePulse(it.start) }
            }, 500)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity?)?.logEvent("splash_destroy_view")
        backCallback?.isEnabled = false
        backCallback?.remove()
        handler?.removeCallbacksAndMessages(null)
        _binding = null
    }


    override fun onPause() {
        super.onPause()
        // Re-arms the PIN branch in navigateFromSplash, so a return to the splash after pausing
        // routes to the PIN lock again when it is enabled.
        MainActivity.readIntentExtras = true
        handler?.removeCallbacksAndMessages(null)
        // Saved so onResume can continue the count from here instead of from zero.
        savedProgress = binding.progressBar.progress
        backCallback?.isEnabled = false
        backCallback?.remove()
    }

    override fun onResume() {
        super.onResume()

        MainActivity.readIntentExtras = true
        backCallback = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback!!)
        binding.progressBar.progress = savedProgress
        handler = Handler(Looper.getMainLooper())
        // Each tick adds 1% of the delay and then waits 1% of the delay, so the bar fills in about
        // 100 ticks: with 12000 ms it adds 120 every 120 ms until progress reaches 12000.
        val runnable = object : Runnable {
            override fun run() {
                // Once the bar is full the runnable stops rescheduling itself, so this path tries
                // to navigate only once per resume.
                if (binding.progressBar.progress >= binding.progressBar.max) {
                    navigateFromSplash(this@SplashFragment)
                } else {
                    binding.progressBar.progress += splashDelayMillis / 100
                    handler?.postDelayed(this, splashDelayMillis.toLong() / 100)
                }
            }
        }
        // The first tick runs after 1 ms and starts from the restored progress.
        handler?.postDelayed(runnable, 1)

    }


    companion object {
        const val ZERO_VALUE = 0
        /**
         * Called by both the timer and the Start button; the current-destination checks stop a
         * second call from navigating again once the splash is gone.
         */
        fun navigateFromSplash(fragment: SplashFragment) {
            if (fragment.isAdded) {
                // The PIN lock is chosen only when readIntentExtras is true and the saved
                // pincodeactivated flag is set; the flag is then cleared, so this branch runs once
                // until onPause or onResume sets it again.
                if (MainActivity.readIntentExtras &&
                    PreferenceHelper.getBoolean(fragment.requireContext(), 0, "pincodeactivated", false)
                ) {
                    MainActivity.readIntentExtras = false
                    val bundle = bundleOf("fromsettings" to false)
                    fragment.findNavController().currentDestination?.let {
                        if (it.id == R.id.splashFragment) {
                            fragment.findNavController().navigate(R.id.action_splashFragment_to_pinLockFragment, bundle)
                        }
                    }
                    return
                }
            }

            // The negated condition sends every other case to home, including PIN enabled with
            // readIntentExtras false.
            if (fragment.isAdded &&
                !(PreferenceHelper.getBoolean(fragment.requireContext(), 0, "pincodeactivated", false) &&
                        MainActivity.readIntentExtras)
            ) {
                fragment.findNavController().currentDestination?.let {
                    if (it.id == R.id.splashFragment) {
                        fragment.findNavController().navigate(R.id.action_splashFragment_to_nav_home, null)
                    }
                }
            }
        }

    }
    /**
     * Scales the view between full size and 95% on both axes, 500 ms each way, reversing and
     * repeating forever so it pulses.
     */
    fun animatePulse(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.95f )
        scaleX.repeatMode = ValueAnimator.REVERSE
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleX.duration = 500

        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.95f)
        scaleY.repeatMode = ValueAnimator.REVERSE
        scaleY.repeatCount = ValueAnimator.INFINITE
        scaleY.duration = 500

        scaleX.start()
        scaleY.start()
    }
}
