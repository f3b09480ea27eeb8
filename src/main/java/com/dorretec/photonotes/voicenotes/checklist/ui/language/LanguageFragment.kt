/*
 * Shows the app's fixed list of languages, with the saved choice on its own line and the rest in a
 * list that a search box filters. The saved choice is an int index into allLanguages, read from
 * the package-named shared preferences under "language". A tap on a list row is mapped back to
 * that index by name; if it differs from the saved one, a non-cancelable restart dialog is shown.
 * A back-press callback is registered only while the fragment is resumed, and an interstitial ad
 * is requested for non-premium users once the view exists.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.language

import app.adapters.ActionClickListener
import app.adapters.LanguageListAdapter
import ads.InterstitialAds
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import base.BackPressedCallback
import base.BaseFragment
import base.ClearAction
import base.NavigateBackAction
import base.RateAction
import base.RestartConfirmAction
import base.SearchClickListener
import base.SearchTouchListener
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import config.AdConfig
import app.core.BillingManager
import app.core.DebouncedClickListener
import databinding.FragmentLanguageBinding
import listeners.ItemClickListener
import java.util.Locale

class LanguageFragment : BaseFragment(), ItemClickListener {

    companion object {
        /**
         * The first entry of allLanguages, "English", is used when no index has been saved.
         */
        private const val DEFAULT_LANGUAGE_INDEX = 0
    }

    lateinit var binding: FragmentLanguageBinding
    lateinit var languageAdapter: LanguageListAdapter

    /**
     * The order is fixed because saved preference values are positions in this list; reordering it
     * would change which language a saved index points to.
     */
    var allLanguages = arrayListOf<String>()
    /**
     * Copy of allLanguages minus the saved language, so list positions here are shifted from
     * positions in allLanguages.
     */
    var visibleLanguages = arrayListOf<String>()
    /**
     * Reused for each keystroke and cleared before each search.
     */
    val matchedLanguages = arrayListOf<String>()

    /**
     * Set to false for 700 ms after each row tap, so repeated taps in that window are ignored.
     */
    var canSelect = true
    /**
     * Only when true does clearing the search box restore the full list.
     */
    var showAllWhenEmpty = false
    lateinit var callback: BackPressedCallback

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        allLanguages = arrayListOf(
            "English",
            "French",
            "Hindi",
            "Spanish",
            "Arabic",
            "Bengali",
            "Czech",
            "German",
            "Persian",
            "Indonesian",
            "Italian",
            "Japanese",
            "Korean",
            "Malay",
            "Dutch",
            "Polish",
            "Portuguese",
            "Russian",
            "Swedish",
            "Thai",
            "Turkish",
            "Ukrainian",
            "Urdu",
            "Vietnamese",
            "Chinese",
            "Tamil"
        )
        // Cleared first so that a second onCreateView does not append a second copy of the
        // languages.
        visibleLanguages.clear()
        visibleLanguages.addAll(allLanguages)

        binding.currentLanguage.text =
            allLanguages[requireContext().run { getSharedPreferences(packageName, 0).getInt("language", DEFAULT_LANGUAGE_INDEX) }]

        // The current language is shown on its own, so it is left out of the list.
        visibleLanguages.removeAt(requireContext().run { getSharedPreferences(packageName, 0).getInt("language", DEFAULT_LANGUAGE_INDEX) })

        languageAdapter =
            LanguageListAdapter(requireContext(), visibleLanguages, this@LanguageFragment)

        binding.languageRecycler.layoutManager = LinearLayoutManager(context)
        binding.languageRecycler.adapter = languageAdapter

        (activity as MainActivity?)?.logEvent("language_oncreateview")


        binding.languageback.setOnClickListener(
            DebouncedClickListener(
                800L,
                NavigateBackAction(this)
            )
        )

        // The box is emptied before the text watcher is attached below, so this does not start a
        // search.
        binding.searchEditText.setText("")
        binding.searchEditText.clearFocus()

        binding.searchIcon.setOnClickListener(ActionClickListener(this, 1))
        binding.searchEditText.setOnClickListener(SearchClickListener(this, 0))
        binding.searchEditText.setOnTouchListener(SearchTouchListener(this))

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty box restores allLanguages, which includes the saved language, rather
                // than visibleLanguages.
                if (s.isNullOrEmpty() && showAllWhenEmpty) {
                    languageAdapter.filterLanguages(allLanguages, "")
                }
            }

            override fun afterTextChanged(s: Editable?) {
                matchedLanguages.clear()
                // Empty text falls through without a search, so the list keeps whatever it showed
                // before unless the branch above ran.
                if (s!!.isNotEmpty()) {
                    for (language in allLanguages) {
                        // The match is a case-insensitive substring match using Locale.ROOT; for
                        // example, "SH" becomes "sh" and matches English, Polish, Spanish, Swedish
                        // and Turkish.
                        if (language.lowercase(Locale.ROOT).contains(
                                s.toString().lowercase(Locale.ROOT)
                            )
                        ) {
                            matchedLanguages.add(language)
                        }
                    }
                    languageAdapter.filterLanguages(matchedLanguages, s.toString().lowercase(
                        Locale.ROOT))
                }
            }
        })

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity?)?.logEvent("language_ondestroy")
        // The guard is needed because callback is only assigned in onResume.
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The callback is removed on pause and a fresh one is added in onResume, so only one is
        // registered at a time while resumed.
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        callback = BackPressedCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            callback
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The interstitial is skipped entirely for premium users.
        if (!BillingManager.premium) InterstitialAds.showInterstitial(
            requireActivity(),
            AdConfig.languageInterstitial,
            false,
            RateAction
        )
    }

    override fun onItemSelected(position: Int) {
        (activity as MainActivity?)?.logEvent("language_from_list_clicked")

        // The bounds are checked against the adapter's current list, which may be the filtered one
        // rather than visibleLanguages.
        if (position < 0 || position >= languageAdapter.languages.size) return
        if (canSelect) {
            canSelect = false

            // The flag is reset after the delay whether or not the dialog is still open.
            Handler(Looper.getMainLooper()).postDelayed(
                { canSelect = true }, 700
            )

            // The tapped name is looked up in allLanguages to recover its saved-index form;
            // picking the saved language again shows no dialog.
            if (allLanguages.indexOf(languageAdapter.languages[position]) != requireContext().run { getSharedPreferences(packageName, 0).getInt("language", DEFAULT_LANGUAGE_INDEX) })
                AlertDialog.Builder(requireContext(), R.style.my_alert_theme)
                    .setMessage(getString(R.string.restarttochangelanguage))
                    .setTitle(getString(R.string.changinglanguage))
                    .setPositiveButton(
                        getString(R.string.allow),
                        RestartConfirmAction(
                            this@LanguageFragment,
                            position
                        )
                    )
                    .setNegativeButton(R.string.cancel, ClearAction)
                    .create().apply {
                        // The dialog cannot be dismissed by tapping outside it or by back, so the
                        // user must choose Allow or Cancel.
                        setCancelable(false)
                        show()

                        // The button colours are set after show(), because the dialog's buttons
                        // are looked up only once it is shown.
                        getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.Gray
                            )
                        )
                        getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.Green
                            )
                        )
                    }
        }
    }
}
