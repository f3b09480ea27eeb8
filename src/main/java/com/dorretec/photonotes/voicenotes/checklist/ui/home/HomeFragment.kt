/*
 * Drives the home note list from the NoteSaver's LiveData. loadNotes asks the view model for
 * notes, and the observer keeps a copy in allNotes. showNotes or filterNotes narrow that copy into
 * the adapter, then updateViewState sets the header and the empty state. Select mode, search and
 * pending openings live in companion flags that other screens and MainActivity read and write, so
 * their values outlast this instance. onResume acts on a pending reload and on any requested note,
 * and the listeners are bound once in onCreate on the injected binding.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapters.NoteListAdapter
import app.core.BillingManager
import app.home.ui.AudioNoteAction
import app.home.ui.BackPressCallback
import app.home.ui.BlankNoteAction
import app.home.ui.ChecklistNoteAction
import app.home.ui.ColorFilterClickListener
import app.home.ui.EmptyClickListener
import app.home.ui.HiltFragmentBase
import app.home.ui.HomeClickListener
import app.home.ui.HomeToolbarClickListener
import app.home.ui.HomeToolbarClickListener2
import app.home.ui.ImageNoteAction
import app.home.ui.PremiumClickAction
import app.home.ui.SearchBarClickListener
import app.home.ui.SearchTouchListener
import app.home.ui.SketchNoteAction
import app.notes.viewmodel.NoteSaver
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.MyApplication
import com.dorretec.photonotes.voicenotes.checklist.R
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.nambimobile.widgets.efab.ExpandableFabLayout
import databinding.HomeFragmentBinding
import extensions.setOnSafeClickListener
import notes.listener.NoteListener
import notes.model.NoteMainModel
import viewmodel.NoteSaverFactory
import java.util.Locale

/**
 * The home screen: the list of notes (pinned first), search and colour/type filters, multi-select
 * with select-all and delete, the new-note FAB menu, and the openings asked for by widgets,
 * reminders and a duplicated note.
 */
class HomeFragment : HiltFragmentBase(), NoteListener {

    /** Set by the Hilt component (FragmentCImpl.injectHomeFragment) when the fragment attaches. */
    lateinit var binding: HomeFragmentBinding
    /**
     * lateinit, assigned in onCreateView. Code that can run earlier checks isInitialized first.
     */
    lateinit var notesAdapter: NoteListAdapter
    /**
     * Registered in onResume and removed in onPause. Only a resumed home screen takes back
     * presses, and callbacks do not pile up.
     */
    private var backCallback: BackPressCallback? = null

    /** Every note of the last load, before search or filters. */
    private var allNotes: List<NoteMainModel> = emptyList()

    /**
     * Lazy, so the activity exists by the first read. The provider is scoped to this fragment, so
     * the same NoteSaver and its LiveData survive a view rebuild.
     */
    val viewModel: NoteSaver by lazy {
        ViewModelProvider(
            this,
            NoteSaverFactory((requireActivity().application as MyApplication).repository)
        ).get(NoteSaver::class.java)
    }

    /**
     * Static flags are not reset when the fragment is recreated. Each one is cleared only where
     * this code or another screen clears it.
     */
    companion object {
        /** Multi-select mode of the note list, shared by every instance. */
        @JvmField var isSelectMode = false
        /** The search field is open. */
        @JvmField var isSearching = false
        /** The FAB menu of the shown home screen; MainActivity lets back close it. */
        @JvmField var fabLayout: ExpandableFabLayout? = null
        /** Set by other screens when the list must be loaded again on return. */
        @JvmField var shouldLoadNotes = false
        /** A note to open when home is shown again (the "View" of a duplicated note), or -1. */
        @JvmField var pendingNoteId = -1
        /** NoteFragment saves only while this is true. */
        @JvmField var saveEnabled = true
        /** The first-launch interstitial has not been shown yet. */
        @JvmField var isFirstLoad = true

        /**
         * Only passed to startUpdateFlowForResult.
         */
        private const val UPDATE_REQUEST_CODE = 1101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity?)?.logEvent("home_oncreate")
        // The binding lives as long as the fragment, so its listeners are set once.
        binding.fabAudio.onSafeClick(AudioNoteAction(this))
        binding.fabBlank.onSafeClick(BlankNoteAction(this))
        binding.fabChecklist.onSafeClick(ChecklistNoteAction(this))
        binding.fabImage.onSafeClick(ImageNoteAction(this))
        binding.fabSketck.onSafeClick(SketchNoteAction(this))
        binding.premiumButton.onSafeClick(PremiumClickAction(this))
        binding.drawerButton.setOnClickListener(HomeToolbarClickListener2(this, 0))
        binding.homeDelete.setOnClickListener(HomeToolbarClickListener2(this, 2))
        binding.homeShare.setOnClickListener { shareSelectedNotes() }
        binding.selectAll.setOnClickListener(HomeToolbarClickListener(this, 2))
        binding.selectModeBackground.setOnClickListener(EmptyClickListener.INSTANCE)
        binding.openSearchButton.setOnClickListener(HomeClickListener(this, 3))
        binding.searchIcon.setOnClickListener(HomeClickListener(this, 0))
        binding.searchEditText.setOnClickListener(SearchBarClickListener(this, 0))
        binding.searchEditText.setOnTouchListener(SearchTouchListener(this))
        binding.searchImages.setOnClickListener(HomeClickListener(this, 4))
        binding.searchAudios.setOnClickListener(SearchBarClickListener(this, 3))
        binding.searchChecklist.setOnClickListener(HomeToolbarClickListener(this, 3))
        binding.searchColor1.setOnClickListener(ColorFilterClickListener(this, 2))
        binding.searchColor2.setOnClickListener(HomeClickListener(this, 1))
        binding.searchColor3.setOnClickListener(SearchBarClickListener(this, 1))
        binding.searchColor4.setOnClickListener(HomeToolbarClickListener(this, 0))
        binding.searchColor5.setOnClickListener(ColorFilterClickListener(this, 0))
        binding.searchColor6.setOnClickListener(HomeToolbarClickListener2(this, 1))
        binding.searchColor7.setOnClickListener(HomeClickListener(this, 2))
        binding.searchColor8.setOnClickListener(SearchBarClickListener(this, 2))
        binding.searchColor9.setOnClickListener(HomeToolbarClickListener(this, 1))
        binding.searchColor10.setOnClickListener(ColorFilterClickListener(this, 1))
        // Every text change refilters. The guard matters because this watcher is attached in
        // onCreate, before onCreateView creates notesAdapter.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (::notesAdapter.isInitialized) showNotes()
            }
        })
        // Runs once per fragment creation, not on each resume.
        checkForUpdate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new adapter per view, laid out in two staggered columns.
        notesAdapter = NoteListAdapter(this)
        binding.notesrv.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.notesrv.adapter = notesAdapter
        // Exposed to MainActivity while this view exists. onDestroyView clears it so a dead layout
        // is not held.
        fabLayout = binding.fabMenu
        // The loading indicator stays until the first LiveData value. updateViewState skips the
        // empty state while it shows, so "no notes" does not flash before loading ends.
        binding.loadingNotes.visibility = View.VISIBLE
        binding.emptynoteslayout.visibility = View.GONE
        // The observer is bound to the view lifecycle, so a rebuilt view gets one observer and the
        // old one is dropped. The list is copied so that later filtering works on a fixed
        // snapshot.
        viewModel.notesLiveData.observe(viewLifecycleOwner) { notes ->
            allNotes = ArrayList(notes)
            binding.loadingNotes.visibility = View.GONE
            showNotes()
        }
        loadNotes()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The activity is the lifecycle owner, so the callback would outlive this fragment's
        // resumed state; onPause removes it by hand.
        backCallback = BackPressCallback(this).also {
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), it)
        }
        // The premium button is hidden for premium users. Other users see it only when neither
        // search nor select mode owns the header.
        if (!BillingManager.premium) {
            if (!isSearching && !isSelectMode) binding.premiumButton.visibility = View.VISIBLE
        } else {
            binding.premiumButton.visibility = View.GONE
        }
        if (!isSelectMode && !isSearching) (activity as MainActivity?)?.unlockDrawer()
        if (shouldLoadNotes) {
            // The flag is cleared before loading, so one request gives one reload.
            shouldLoadNotes = false
            loadNotes()
        }
        // The views are set before openRequestedNote, which may navigate away.
        updateViewState()
        openRequestedNote()
    }

    override fun onPause() {
        backCallback?.let {
            // Disabled and removed before super.onPause, so no back press reaches it once the
            // fragment is paused.
            it.isEnabled = false
            it.remove()
        }
        backCallback = null
        super.onPause()
    }

    override fun onDestroyView() {
        // Cleared together with the view, matching the assignment in onCreateView.
        fabLayout = null
        super.onDestroyView()
    }

    /**
     * Acts once on what MainActivity copied from its intent (reminder notification, widget item,
     * shortcut widget) and on a duplicated note to view: opens that note, or starts that new note.
     */
    private fun openRequestedNote() {
        // Priority: a duplicated note's id first, then a reminder's alarmId, then a widget note.
        // Example: pendingNoteId -1, alarmId 12 and widgetNoteId 5 open note 12. widgetNoteId
        // counts from 0, while the other two only exclude -1.
        val noteId = when {
            pendingNoteId != -1 -> pendingNoteId
            MainActivity.alarmId != -1 -> MainActivity.alarmId
            MainActivity.widgetNoteId >= 0 -> MainActivity.widgetNoteId
            else -> -1
        }
        // All three are cleared before navigating. The lower-ranked ids, such as 5 in the example,
        // are dropped, and nothing reopens on the next resume.
        pendingNoteId = -1
        MainActivity.alarmId = -1
        MainActivity.widgetNoteId = -1
        if (noteId != -1) {
            // homeNoteId is recorded only when home is the current destination, the same check
            // openNote makes.
            if (isHomeShown()) MainActivity.homeNoteId = noteId
            openNote(noteId)
            // Returning here leaves the widget new-note flags set, so any of them acts on a later
            // resume.
            return
        }
        when {
            MainActivity.widgetBlank -> openNewNote(false, false, false)
            MainActivity.widgetChecklist -> openNewNote(true, false, false)
            MainActivity.widgetGallery -> openNewNote(false, true, false)
            MainActivity.widgetAudio -> openNewNote(false, false, true)
            MainActivity.widgetSketch -> openNewSketch()
        }
        MainActivity.widgetBlank = false
        MainActivity.widgetChecklist = false
        MainActivity.widgetGallery = false
        MainActivity.widgetAudio = false
        MainActivity.widgetSketch = false
    }

    /**
     * Every navigate call here uses an action that starts at nav_home, and the navigation
     * component throws for such an action from another destination, so callers return early
     * instead. isAdded is checked first because findNavController needs an attached fragment.
     */
    private fun isHomeShown(): Boolean =
        isAdded && NavHostFragment.findNavController(this).currentDestination?.id == R.id.nav_home

    /** Opens a stored note read-only. */
    private fun openNote(noteId: Int) {
        if (!isHomeShown()) return
        val args = Bundle()
        // noteID is the stored id; openNewNote passes -1 for a note that has not been saved yet.
        args.putInt("noteID", noteId)
        args.putBoolean("editMode", false)
        NavHostFragment.findNavController(this).navigate(R.id.action_nav_home_to_noteFragment, args)
    }

    /** Starts a new note; the flags make NoteFragment open its checklist, image or audio picker. */
    fun openNewNote(checklist: Boolean, image: Boolean, audio: Boolean) {
        if (!isHomeShown()) return
        val args = Bundle()
        args.putInt("noteID", -1)
        args.putBoolean("editMode", true)
        args.putBoolean("checklistClicked", checklist)
        args.putBoolean("imageClicked", image)
        args.putBoolean("audioClicked", audio)
        NavHostFragment.findNavController(this).navigate(R.id.action_nav_home_to_noteFragment, args)
    }

    /** Starts a new sketch, which SketchFragment saves as a new note. */
    fun openNewSketch() {
        if (!isHomeShown()) return
        val args = Bundle()
        args.putBoolean("fromOutside", true)
        args.putBoolean("newSketch", true)
        NavHostFragment.findNavController(this).navigate(R.id.action_nav_home_to_sketchFragment, args)
    }

    /**
     * (Re)starts the collection of the stored notes, newest first unless "addtobottom" is set.
     * Pinned notes come first; trashed notes are left out. Each result goes to
     * viewModel.notesLiveData, which the view observes.
     */
    fun loadNotes() {
        // Returns quietly before attach, when there is no context.
        val context = context ?: return
        // descOrder is the negation of addtobottom, which defaults to false, so an unset
        // preference gives true.
        val descOrder = !context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getBoolean("addtobottom", false)
        viewModel.getNoteDataForHomeFragment(descOrder)
    }

    /** Shows the loaded notes that match the search text (all of them when it is blank). */
    private fun showNotes() {
        // Both sides are lower-cased with the default locale, so matching ignores case. The text
        // is not trimmed, so "milk " with a trailing space matches only where a space follows
        // milk.
        val query = binding.searchEditText.text.toString().lowercase(Locale.getDefault())
        // A blank query, even one of only spaces, shows every note and reopens the options panel
        // if search has focus.
        if (query.isBlank()) {
            notesAdapter.setNotesWithQuery(allNotes, "")
            if (isSearching && binding.searchEditText.hasFocus()) {
                binding.searchOptionsLayout.visibility = View.VISIBLE
            }
        } else {
            binding.searchOptionsLayout.visibility = View.GONE
            val found = allNotes.filter {
                it.title.lowercase(Locale.getDefault()).contains(query) ||
                    it.note.lowercase(Locale.getDefault()).contains(query)
            }
            // The query goes to the adapter along with the matches; the other calls pass an empty
            // string.
            notesAdapter.setNotesWithQuery(found, query)
        }
        updateViewState()
    }

    /**
     * Filters the loaded notes: type 0 by colour, 1 notes with images, 2 with audio, 3 with a
     * checklist. The filter panel closes to show the result.
     */
    fun filterNotes(type: Int, color: Int) {
        // Always filters the full allNotes, not the current search result, so filters and search
        // do not combine. color is read only for type 0. Example: type 0 with color 3 keeps notes
        // whose color is 3, while type 2 ignores color.
        val found = allNotes.filter {
            when (type) {
                0 -> it.color == color
                1 -> it.imageFlag
                2 -> it.audioFlag
                else -> it.checklistFlag
            }
        }
        binding.searchOptionsLayout.visibility = View.GONE
        notesAdapter.setNotesWithQuery(found, "")
        updateViewState()
    }

    /** Header, FAB and empty state follow select mode, search mode and the list size. */
    fun updateViewState() {
        val selectViews = if (isSelectMode) View.VISIBLE else View.GONE
        binding.selectModeBackground.visibility = selectViews
        binding.selectAll.visibility = selectViews
        binding.selectedCount.visibility = selectViews
        binding.homeDelete.visibility = selectViews
        binding.homeShare.visibility = selectViews
        // The FAB menu and the select-mode header are always shown opposite each other.
        binding.fabMenu.visibility = if (isSelectMode) View.GONE else View.VISIBLE
        if (isSelectMode) {
            binding.toolbarTitle.visibility = View.GONE
            binding.premiumButton.visibility = View.GONE
            binding.openSearchButton.visibility = View.GONE
        } else if (isSearching) {
            // While searching, the drawer button leaves search (HomeToolbarClickListener2).
            binding.drawerButton.setImageResource(R.drawable.ic_back)
        } else if (binding.searchLayout.visibility != View.VISIBLE) {
            binding.toolbarTitle.visibility = View.VISIBLE
            binding.openSearchButton.visibility = View.VISIBLE
            binding.premiumButton.visibility = if (BillingManager.premium) View.GONE else View.VISIBLE
        }
        // The empty-state part waits for the adapter and for the first load.
        if (!::notesAdapter.isInitialized || binding.loadingNotes.visibility == View.VISIBLE) return
        // Example: a search that matches nothing while notes exist shows noNotes but not the
        // hints.
        val empty = notesAdapter.itemCount == 0
        binding.notesrv.visibility = if (empty) View.GONE else View.VISIBLE
        binding.emptynoteslayout.visibility = if (empty) View.VISIBLE else View.GONE
        binding.noNotes.visibility = if (empty) View.VISIBLE else View.GONE
        // The hints to make a note fit an empty store, not an empty search result.
        val hints = if (empty && allNotes.isEmpty()) View.VISIBLE else View.GONE
        binding.toMakeNotes.visibility = hints
        binding.tap.visibility = hints
    }

    /** Leaves select mode with nothing selected. */
    fun clearSelection() {
        // The static flag is cleared first so that updateViewState restores the normal header.
        isSelectMode = false
        notesAdapter.deselectAll()
        // The count is read after deselectAll, so the label shows the adapter's new count.
        binding.selectedCount.text = notesAdapter.getSelectedCount().toString()
        binding.selectAll.text = getString(R.string.select_all)
        updateViewState()
        (activity as MainActivity?)?.unlockDrawer()
    }

    fun hideKeyboard() {
        try {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Falls back to the binding root's token when the fragment has no view. requireContext
            // throws when the fragment is detached, and the catch absorbs that.
            imm.hideSoftInputFromWindow(view?.windowToken ?: binding.root.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks Play for an update of the app and starts the immediate update flow when one is
     * available and allowed.
     */
    fun checkForUpdate() {
        val activity = activity ?: return
        try {
            val appUpdateManager = AppUpdateManagerFactory.create(activity)
            // The answer arrives later, so isAdded is checked inside the listener before
            // requireActivity, which would throw once the fragment is detached.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && isAdded
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        info, AppUpdateType.IMMEDIATE, requireActivity(), UPDATE_REQUEST_CODE
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Selected count and select-all label after a selection change; an empty selection leaves select mode. */
    private fun refreshSelection() {
        val count = notesAdapter.getSelectedCount()
        binding.selectedCount.text = count.toString()
        // Unselecting the last note leaves select mode through clearSelection.
        if (count == 0) {
            clearSelection()
            return
        }
        // Example: 3 of 3 notes selected shows unselect all; 2 of 3 shows select all.
        binding.selectAll.text = getString(
            if (count == notesAdapter.currentList.size) R.string.unselect_all else R.string.select_all
        )
        // Redraws every item so the selection marks follow the models' selected flags.
        notesAdapter.notifyDataSetChanged()
    }

    /** A tap selects or unselects the note in select mode, and otherwise opens it. */
    override fun onItemClick(position: Int): Boolean {
        // Out-of-range positions are ignored and return false.
        if (position < 0 || position >= notesAdapter.currentList.size) return false
        val model = notesAdapter.currentList[position]
        if (!isSelectMode) {
            (activity as MainActivity?)?.logEvent("home_note_clicked")
            hideKeyboard()
            // The tapped position is kept in MainActivity before leaving home.
            MainActivity.homeNotePosition = position
            openNote(model.noteId)
            return false
        }
        // In select mode the tap toggles the model in place, and the method returns the note's new
        // selected state.
        model.selected = !model.selected
        refreshSelection()
        return model.selected
    }

    /** A long press enters select mode with that note selected; in select mode it leaves it. */
    override fun onItemLongClick(position: Int): Boolean {
        if (position < 0 || position >= notesAdapter.currentList.size) return false
        // A long press in select mode leaves it instead of selecting.
        if (isSelectMode) {
            clearSelection()
            return false
        }
        (activity as MainActivity?)?.logEvent("home_note_longclicked")
        // Select mode cannot start while searching, though the event is still logged.
        if (isSearching) return false
        isSelectMode = true
        (activity as MainActivity?)?.lockDrawer()
        // The note is marked before refreshSelection, which would otherwise see a count of 0 and
        // leave select mode at once.
        notesAdapter.currentList[position].selected = true
        notesAdapter.selectMode = true
        updateViewState()
        refreshSelection()
        // True only when select mode has just been entered.
        return true
    }

    /** Shares the titles and texts of the selected notes as plain text. */
    private fun shareSelectedNotes() {
        if (!isSelectMode || notesAdapter.getSelectedCount() == 0) return
        (activity as MainActivity?)?.logEvent("home_share_clicked")
        // Blank titles and bodies are dropped, and notes are separated by a blank line. Example:
        // title "A" with an empty body and title "B" with body "x" give "A", a blank line, then
        // "B" and "x" on separate lines.
        val text = notesAdapter.getSelectedNotes().joinToString("\n\n") { note ->
            listOf(note.title, note.note).filter { it.isNotBlank() }.joinToString("\n")
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Adapts the Function0 note actions to setOnSafeClickListener; the action's result is ignored.
     */
    private fun View.onSafeClick(action: Function0<*>) {
        setOnSafeClickListener { action.invoke() }
    }
}
