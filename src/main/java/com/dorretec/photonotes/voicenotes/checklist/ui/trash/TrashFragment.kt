/*
 * Shows the notes in the trash in a two-column staggered grid and lets the user select notes to
 * restore or delete. onCreateView wires the buttons and collects the repository's trashed-notes
 * flow. Each emission is turned into NoteMainModel objects and posted to viewModel.notesLiveData,
 * whose observer fills the adapter and refreshes the empty and selection views. Selection mode is
 * one companion-object flag shared by every instance: a long click toggles it, plain clicks toggle
 * items while it is on, and clearSelection and onDestroy switch it off. The back-press callback is
 * added in onResume and removed in onPause.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.trash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.InterstitialAds
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapters.ActionClickListener
import app.adapters.NoteListAdapter
import app.core.BillingManager
import app.hilt.DrawerNavListener
import app.notes.viewmodel.NoteSaver
import viewmodel.NoteSaverFactory
import app.ui.BaseHiltFragment
import app.ui.ClickHandler
import app.ui.TrashBackPressCallback
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.MyApplication
import com.dorretec.photonotes.voicenotes.checklist.R
import prefs.PreferenceHelper
import databinding.TrashFragmentBinding
import notes.listener.NoteListener
import notes.model.NoteMainModel
import config.AdConfig
import kotlinx.coroutines.launch

class TrashFragment : BaseHiltFragment(), NoteListener {


    lateinit var binding: TrashFragmentBinding
    lateinit var notesAdapter: NoteListAdapter
    private lateinit var backCallback: TrashBackPressCallback


    /**
     * Built on first access, so it needs an attached activity whose application is MyApplication;
     * the ViewModelProvider scopes it to this fragment.
     */
    val viewModel: NoteSaver by lazy {
        ViewModelProvider(this, NoteSaverFactory((requireActivity().application as MyApplication).repository)).get(NoteSaver::class.java)
    }
    /**
     * Reads the adapter's current list and the shared selection flag, so call it after either one
     * changes. A list size cannot be negative, so the else-if branch handles exactly the empty
     * list.
     */
    fun updateEmptyState() {
        if (notesAdapter.currentList.size > 0) {
            binding.emptyLabel.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            // The selection background appears only when notes exist and selection mode is on.
            if (getSelectionMode()) {
                binding.selectionBackground.visibility = View.VISIBLE
            } else {
                binding.selectionBackground.visibility = View.GONE
            }
        } else if (notesAdapter.currentList.size == 0) {
            binding.selectionBackground.visibility = View.GONE
            binding.emptyLabel.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }



    fun clearSelection() {
        // The flag is cleared before updateEmptyState runs, which lets that call hide the
        // selection background.
        setSelectionMode(false)
        notesAdapter.deselectAll()
        updateEmptyState()
    }

    companion object {
        /**
         * Lives in the companion object, so it outlives a single fragment instance until onDestroy
         * or another caller resets it.
         */
        @JvmField var selectionMode = false

        fun getSelectionMode(): Boolean {
            return selectionMode
        }

        fun setSelectionMode(selectionMode: Boolean) {
            TrashFragment.selectionMode = selectionMode
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh callback is made on each resume, and onPause removes the previous one, so this
        // fragment keeps at most one callback registered at a time.
        backCallback = TrashBackPressCallback(this@TrashFragment)
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            backCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The interstitial is requested only for non-premium users; the completion lambda is
        // empty.
        if (!BillingManager.premium) InterstitialAds.showInterstitial(requireActivity(), AdConfig.TRASH_INTERSTITIAL_Ad, false) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.let {
            (it as MainActivity).logEvent("trash_oncreateview")
        }

        notesAdapter = NoteListAdapter(this)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(notesAdapter)
        binding.backBtn.setOnClickListener {
            (activity as MainActivity?)?.logEvent("trash_back_clicked")
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.selectionBackground.setOnClickListener(DrawerNavListener.TRASH_LISTENER)
        binding.selectAllBtn.setOnClickListener(ClickHandler(this, 0))
        binding.restoreBtn.setOnClickListener {
            (activity as MainActivity?)?.logEvent("trash_restore_clicked")
            // Each selected note is passed to moveToTrash with false. clearSelection then
            // deselects the notes and leaves selection mode.
            for (note in notesAdapter.getSelectedNotes()) viewModel.moveToTrash(note.noteId, false)
            clearSelection()
        }
        binding.deleteBtn.setOnClickListener(ActionClickListener(this, 3))
        updateEmptyState()

        // Newest first unless the user chose to add notes at the bottom
        val descOrder =
            !PreferenceHelper.getBoolean(requireContext(), 0, "addtobottom", false)
        val trashedNotes = viewModel.repository.getTrashedNotes(descOrder)
        val notes = ArrayList<NoteMainModel>()
        // The collection runs in viewModelScope and is cancelled when this view is destroyed; a
        // recreated view starts its own, as it does the observer below.
        val collector = viewModel.viewModelScope.launch {
            trashedNotes.collect { entities ->
                notes.clear()
                entities.mapTo(notes) { NoteMainModel(it) }
                viewModel.notesLiveData.postValue(notes)
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) collector.cancel()
        })

        viewModel.notesLiveData.observe(viewLifecycleOwner) { trashed ->
            notesAdapter.setNotesWithQuery(trashed, "")
            updateEmptyState()
        }

        return binding.root
    }

    override fun onDestroy() {
        activity?.let {
            (it as MainActivity).logEvent("trash_ondestroy")
        }
        setSelectionMode(false)
        super.onDestroy()
    }

    override fun onPause() {
        // Guards against onPause running before onResume has assigned the callback, which would
        // throw UninitializedPropertyAccessException.
        if (::backCallback.isInitialized) {
            backCallback.isEnabled = false
            backCallback.remove()
        }
        super.onPause()
    }


    /**
     * noteId is used as a position in currentList. It returns false when the position is out of
     * range or selection mode is off. Otherwise it toggles the item and returns the item's new
     * selected state. Example: with 3 notes and 2 selected, clicking the third makes the count 3,
     * equal to the size, so the button reads unselect all.
     */
    override fun onItemClick(noteId: Int): Boolean {
        if (noteId < 0 || noteId >= notesAdapter.currentList.size) return false
        if (notesAdapter.currentList[noteId] != null) {
            if (!getSelectionMode()) return false
            val mainModel = notesAdapter.currentList[noteId]
            mainModel.selected = !notesAdapter.currentList[noteId].selected


            if (notesAdapter.getSelectedCount() > 0) {
                if (notesAdapter.getSelectedCount() < notesAdapter.currentList.size) {
                    binding.selectAllBtn.text = getString(R.string.select_all)
                } else if (notesAdapter.getSelectedCount() == notesAdapter.currentList.size) {
                    binding.selectAllBtn.text = getString(R.string.unselect_all)
                }
            } else {
                // Deselecting the last item ends selection mode.
                setSelectionMode(false)
                updateEmptyState()
            }
            // The selected flag was changed in place on the model, so every row is rebound.
            notesAdapter.notifyDataSetChanged()
            return notesAdapter.currentList[noteId].selected
        }
        return false
    }

    /**
     * An out-of-range position returns true. If selection mode is already on, a long press turns
     * it off, clears every selection and returns false. Otherwise it turns the mode on and toggles
     * the pressed item. Example: with a single note, the count of 1 equals the size of 1, so the
     * label becomes unselect all.
     */
    override fun onItemLongClick(noteId: Int): Boolean {
        if (noteId < 0 || noteId >= notesAdapter.currentList.size) return true
        if (notesAdapter.currentList[noteId] != null) {
            val mainModel = notesAdapter.currentList[noteId]
            if (getSelectionMode()) {
                setSelectionMode(false)
                updateEmptyState()
                notesAdapter.deselectAll()
                notesAdapter.notifyDataSetChanged()
                return false
            }
            // The flag is set before updateEmptyState so that call shows the selection background.
            setSelectionMode(true)
            updateEmptyState()
            mainModel.selected = !notesAdapter.currentList[noteId].selected
            if (notesAdapter.getSelectedCount() < notesAdapter.currentList.size) {
                binding.selectAllBtn.text = getString(R.string.select_all)
            } else if (notesAdapter.getSelectedCount() == notesAdapter.currentList.size) {
                binding.selectAllBtn.text = getString(R.string.unselect_all)
            }
            notesAdapter.notifyDataSetChanged()
            return notesAdapter.currentList[noteId].selected
        }
        return true
    }


}
