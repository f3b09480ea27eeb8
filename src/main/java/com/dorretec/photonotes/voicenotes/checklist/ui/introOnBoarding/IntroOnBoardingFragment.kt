/*
 * Builds the intro onboarding screen. It inflates a layout holding a pager, a dots indicator and
 * skip and next labels, wraps them in a binding, and then, in onViewCreated, attaches an
 * IntroPagerAdapter, a back-press callback and a page-change callback. The binding and back-press
 * callback exist only from view creation until onDestroyView clears them. Skip jumps the pager to
 * its last page, and next moves it forward by one.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.introOnBoarding

import androidx.viewbinding.ViewBindings
import adapters.IntroPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.AppState
import bindings.FragmentIntroOnBoardingBinding
import callbacks.IntroBackPressedCallback
import callbacks.IntroPageChangeCallback
import com.dorretec.photonotes.voicenotes.checklist.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import delegates.IntroDelegate

class IntroOnBoardingFragment : Fragment() {
    var binding: FragmentIntroOnBoardingBinding? = null
    var backPressCallback: IntroBackPressedCallback? = null
    var introDelegate: IntroDelegate? = null
    var pagerAdapter: IntroPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_intro_onboarding, container, false)
        // Id reported when a required child view is missing
        var missingId = 2131361946
        // Each lookup sets missingId first, so the exception below names the first required child
        // that is absent; for example, if both labels exist but the indicator does not, the
        // message uses the third id.
        val tvSkip = ViewBindings.findChildViewById<View>(view, 2131361946) as TextView?
        if (tvSkip != null) {
            missingId = 2131361947
            val tvNext = ViewBindings.findChildViewById<View>(view, 2131361947) as TextView?
            if (tvNext != null) {
                missingId = 2131362093
                val dotsIndicator = ViewBindings.findChildViewById<View>(view, 2131362093) as DotsIndicator?
                if (dotsIndicator != null) {
                    missingId = 2131362964
                    val viewPager = ViewBindings.findChildViewById<View>(view, 2131362964) as ViewPager2?
                    if (viewPager != null) {
                        // The root of this layout must be a ConstraintLayout; any other root type
                        // throws ClassCastException here.
                        val layout = view as ConstraintLayout
                        val newBinding = FragmentIntroOnBoardingBinding()
                        newBinding.tvSkip = tvSkip
                        newBinding.tvNext = tvNext
                        newBinding.dotsIndicator = dotsIndicator
                        newBinding.viewPager = viewPager
                        this.binding = newBinding
                        return layout
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view references, since the fragment can outlive its
        // view.
        this.binding = null
        // Removing the callback stops back presses from reaching it after the view is gone, while
        // the activity that owns it is still alive.
        this.backPressCallback?.remove()
        this.backPressCallback = null
    }

    /**
     * The skip listener targets itemCount minus one: with three pages it goes to index 2, and with
     * no adapter the fallback of 1 gives index 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Records this fragment as the current one in the shared AppState instance.
        AppState.getInstance().currentFragment = this
        activity?.also {
            // The adapter is created only when an activity is attached; otherwise pagerAdapter
            // stays null and the pager gets no adapter.
            pagerAdapter = IntroPagerAdapter(it, this)
        }
        val hostingActivity: ComponentActivity? = activity
        if (hostingActivity != null) {
            val onBackPressedCallback = IntroBackPressedCallback(0, true)
            this.backPressCallback = onBackPressedCallback
            // The activity is the lifecycle owner, so the callback stays registered until the
            // activity is destroyed or onDestroyView removes it with this view.
            hostingActivity.onBackPressedDispatcher.addCallback(hostingActivity, onBackPressedCallback)
        }
        // binding!! relies on onCreateView having set the binding, and throws if it is null.
        binding!!.apply {
            val pager = viewPager as ViewPager2
            pager.apply {
                adapter = pagerAdapter
            }
            (dotsIndicator as DotsIndicator).also { indicator ->
                // Links the dots indicator to the pager
                indicator.setViewPager2(pager)
            }
            // Registered after the adapter and indicator are set up; it receives both this
            // fragment and the binding.
            pager.registerOnPageChangeCallback(
                IntroPageChangeCallback(
                    this@IntroOnBoardingFragment,
                    this
                )
            )
        }

        (binding!!.tvSkip as TextView).setOnClickListener {
            (binding?.viewPager as? ViewPager2)?.currentItem = (pagerAdapter?.itemCount ?: 1) - 1
        }

        (binding!!.tvNext as TextView).setOnClickListener {
            (binding?.viewPager as? ViewPager2)?.let {
                // Advances one page from the current index, for example from 1 to 2; after
                // onDestroyView the binding is null, so the safe call does nothing.
                it.currentItem = it.currentItem + 1
            }
        }
    }
}
