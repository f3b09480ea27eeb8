/*
 * Edits or shows one note: title and body, a grid of images, a list of audio clips, a checklist,
 * pin, colour and a reminder alarm. onCreate reads the mode and note id from the arguments.
 * onCreateView wires the adapters, the player and the click handlers, and observes the stored note
 * when it is opened read-only; updateViews then shows each section only when its list has entries.
 * editMode and the image list sit in the companion, shared by all instances, and onDestroy clears
 * the images. Adapter callbacks share isClickAllowed as a repeat-tap guard, and saveNote inserts
 * or updates the note through the NoteSaver view model.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.note

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import app.notes.handlers.NoteLiveDataObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.MyApplication
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.reminder.MyBroadcastReceiver
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.adapters.ActionClickListener
import app.adapters.CheckListAdapter
import app.adapters.ImageSliderAdapter
import app.adapters.NoteImageAdapter
import app.adapters.RecordingListAdapter
import ads.InterstitialAds
import config.AdConfig
import callbacks.NoteSpotlightListener
import clicks.IndexedClickListener
import databinding.NoteFragmentBinding
import notes.model.UpdateByIdModel
import extensions.setOnSafeClickListener
import listeners.AdapterCallback
import app.listeners.RecordingListener
import listeners.ImageActionListener
import listeners.ImageDragListener
import entity.AttachmentEntity
import entity.ChecklistEntry
import entity.ImageFile
import entity.NoteData
import entity.NoteEntity
import app.notes.handlers.PlaybackProgressTask
import app.notes.handlers.BackPressCallback
import app.notes.handlers.BaseHiltFragment
import app.notes.handlers.CameraAction
import app.notes.handlers.ChecklistToggle
import app.notes.handlers.ColorPickerAction
import app.notes.handlers.DuplicateIdClickListener
import app.notes.handlers.ItemDeleteClick
import app.notes.handlers.LayoutListener
import app.notes.handlers.MoreMenuAction
import app.notes.handlers.NoteBackAction
import app.notes.handlers.NoteGalleryAction
import app.notes.handlers.NotePagerListener
import app.notes.handlers.NoteRecordAudioAction
import app.notes.handlers.NoteRunnable
import app.notes.handlers.NoteTouchListener
import app.notes.handlers.NoteTouchListener2
import app.notes.handlers.OpenSketchAction
import app.notes.handlers.OpenSketchClickListener
import app.notes.handlers.PinToggleAction
import app.notes.handlers.PlaybackProgressUpdater
import app.notes.handlers.ProgressTicker
import app.notes.handlers.SeekBarProgressTicker
import app.notes.handlers.SpotlightConfirmClick
import app.notes.handlers.SpotlightDismissClick
import prefs.PreferenceHelper as Preferences
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.github.squti.androidwaverecorder.WaveRecorder
import support.NoteTargetListener
import app.core.BillingManager
import app.core.DepthPageTransformer
import utils.FileUtils
import app.core.ItemDragCallback
import app.notes.viewmodel.NoteSaver
import viewmodel.NoteSaverFactory

/**
 * The adapters built in onCreateView take this fragment as their listener, so their taps and drag
 * starts come back to the override methods below.
 */
class NoteFragment : BaseHiltFragment(), ImageDragListener, ImageActionListener, AdapterCallback, RecordingListener {


    /**
     * Set from the arguments in onCreate. In onCreateView a true audio or image flag suppresses
     * the interstitial, and the three flags pick which delayed NoteRunnable is posted: checklist
     * first, then audio, then image.
     */
    var checklistClicked: Boolean? = false
    var imageClicked: Boolean? = false
    var audioClicked: Boolean? = false
    /**
     * When true, onCreateView neither shows the interstitial nor posts a delayed NoteRunnable.
     */
    @JvmField var spotlightShown = false
    /**
     * Only a value other than null and -1 makes onCreateView load the stored note. The insert
     * callback in saveNote stores the new row id here, and cancelReminder uses it as the alarm's
     * request code.
     */
    @JvmField var noteId: Int? = -1
    /**
     * Fetched once in onCreate; cancelReminder and scheduleReminder reach it through safe calls.
     */
    var alarmManager: AlarmManager? = null
    /**
     * saveNote sets this to null when the note has no reminder. scheduleReminder reads its seven
     * day flags with !!, so it must be non-null whenever an alarm is scheduled.
     */
    @JvmField var reminder: NoteData? = NoteData()
    @JvmField var repeatMonday: Boolean? = false
    @JvmField var repeatTuesday: Boolean? = false
    @JvmField var repeatWednesday: Boolean? = false
    @JvmField var repeatThursday: Boolean? = false
    @JvmField var repeatFriday: Boolean? = false
    @JvmField var repeatSaturday: Boolean? = false
    @JvmField var repeatSunday: Boolean? = false
    /** Set by the reminder dialog's OK (SaveReminderAction), cleared by its Remove/Cancel. */
    @JvmField var reminderConfirmed = false
    /** The note has a reminder: set by SaveReminderAction and by the stored alarm's observer. */
    @JvmField var reminderSet = false
    /** A recording has been started in the record dialog and not yet stopped. */
    @JvmField var recordingStarted = false
    /** The recording is paused. */
    @JvmField var recordingPaused = false
    /** Chronometer offset (base minus now) saved when the recording is paused. */
    @JvmField var pausedTimerOffset: Long = 0
    lateinit var waveRecorder: WaveRecorder
    /**
     * Attached to the image grid in onCreateView; onStartDrag hands it the row to drag.
     */
    var itemTouchHelper: ItemTouchHelper? = null
    lateinit var binding: NoteFragmentBinding
    /**
     * OwnerProvider returns this fragment and ViewModelStoreProvider takes that fragment's store,
     * so the NoteSaver is scoped to this fragment rather than to the activity. It is built by a
     * factory over the application's repository.
     */
    val viewModel: NoteSaver by ViewModelLazy(
        NoteSaver::class,
        ViewModelStoreProvider(OwnerProvider(this)),
        factoryProducer = {
            NoteSaverFactory((requireActivity().application as MyApplication).repository)
        }
    )
    /**
     * The gallery and camera codes are matched against requestCode in onActivityResult;
     * permissionRequestCode goes with the storage permission request made there.
     */
    val galleryRequestCode = 4
    val cameraRequestCode = 5
    /**
     * Replaced on every onResume and removed in onPause; onPause checks isInitialized before
     * touching it.
     */
    lateinit var callback: BackPressCallback
    val permissionRequestCode = 77

    // Double tap switches a read-only note into edit mode
    @JvmField val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (editMode == false) {
                editMode = true
                updateEditModeUi()
            }
            // The tap is consumed in both modes; a note that is already editable is left as it is.
            return true
        }
    })

    /**
     * In this file it is set only in onCreate, from the opening editMode, so a double tap into
     * edit mode does not change it. saveNote inserts when it is true and updates otherwise.
     */
    @JvmField var isEditable = true

    @JvmField var imageAdapter: NoteImageAdapter? = null

    /**
     * These lists are handed to their adapters in onCreateView, and each change made to them here
     * is followed by a notify call.
     */
    @JvmField var audioList: ArrayList<AttachmentEntity> = ArrayList()
    @JvmField var audioAdapter: RecordingListAdapter? = null

    /**
     * In edit mode a non-empty list ends with a sentinel row whose text is "thisIsMyAddMoreCheck".
     * A size of 2 therefore means one real row plus that sentinel, and onItemRemoved and
     * onItemClicked rely on this.
     */
    @JvmField var checklistItems: ArrayList<ChecklistEntry> = ArrayList()
    @JvmField var checklistAdapter: CheckListAdapter? = null

    /**
     * One shared player. Each newly started clip releases the old instance and plays on a fresh
     * one.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    var drag = false
    /**
     * Position in ms saved when a clip is paused. When the same path is tapped again, the resume
     * branch of onItemSelected seeks back to it.
     */
    @JvmField var audioSeekPosition = 0
    /**
     * Path of the clip last started or resumed. It is compared with the tapped path to tell a
     * pause or resume apart from a switch to another clip.
     */
    var currentAudioPath: String? = null
    /**
     * In this file it is set only by the pause branch of onItemSelected, and it is cleared by each
     * start and by onPause. Together with isPlaying it picks the branch in onItemSelected.
     */
    @JvmField var audioPaused = false
    @JvmField var reminderMillis: Long = 0
    /**
     * onActivityResult reads this as the photo's file path when a camera result returns.
     */
    var recordingPath: String? = null
    /**
     * Reset to 0 each time the image popup opens.
     */
    @JvmField var imagePosition = 0

    companion object {
        /**
         * Static, so every instance shares it. onCreate overwrites it from the arguments,
         * defaulting to true, and updateEditModeUi treats null as edit mode.
         */
        @JvmField var editMode: Boolean? = true
        /**
         * Static image list shared by the grid adapter and the popup's pager and handlers. New
         * images go in at index 0, and onDestroy empties the list.
         */
        @JvmField var imageList = ArrayList<ImageFile>()

        /** The companion itself, for the Java handlers that read it before the static fields. */
        @JvmField val companion = this

        /**
         * These static wrappers give callers that hold a NoteFragment a companion-level way to
         * reach the instance methods.
         */
        @JvmStatic
        fun showSpotlight(fragment: NoteFragment) = fragment.showSpotlight()

        @JvmStatic
        fun hasAudioPermission(fragment: NoteFragment): Boolean = fragment.hasAudioPermission()

        @JvmStatic
        fun showDuplicateNoteMessage(fragment: NoteFragment, duplicateId: Int) = fragment.showDuplicateSnackbar(duplicateId)
    }



    /** Redraws the checklist after the stored rows were loaded into checklistItems; edit mode keeps the add-more row last. */
    fun refreshChecklist() {
        // Example: in edit mode [A, B] becomes [A, B, sentinel]. A list already ending in the
        // sentinel, an empty list, or any list outside edit mode is left as it is.
        if (editMode == true && checklistItems.size > 0 && checklistItems[checklistItems.size - 1].text != "thisIsMyAddMoreCheck") {
            checklistItems.add(ChecklistEntry("thisIsMyAddMoreCheck", false))
        }
        checklistAdapter?.notifyDataSetChanged()
        updateViews()
    }

    /**
     * Main-thread handler for the playback tickers; removeCallbacksAndMessages(null) on it drops
     * every pending tick at once.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * The ticker posted last by onItemSelected, removed at the start of the next audio tap.
     */
    @JvmField var progressRunnable: Runnable = Runnable { }

    // Views of the audio item that is currently playing
    var playPauseButton: ImageView? = null
    var timerText: SaadTextView? = null
    var seekBar: SeekBar? = null
    /**
     * Chooses the filled or empty pin icon in updateViews.
     */
    @JvmField var isPinned = false

    /**
     * Reads the arguments before any view exists, so onCreateView can decide on the ad, the
     * stored-note load and the delayed runnable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity?)?.logEvent("note_oncreate")
        allowEnterTransitionOverlap = true
        allowReturnTransitionOverlap = true
        // Missing keys fall back to -1, true and false. A missing bundle makes every one of these
        // values null through the safe call.
        noteId = arguments?.getInt("noteID", -1)
        editMode = arguments?.getBoolean("editMode", true)
        checklistClicked = arguments?.getBoolean("checklistClicked", false)
        imageClicked = arguments?.getBoolean("imageClicked", false)
        audioClicked = arguments?.getBoolean("audioClicked", false)


        // A null editMode counts as not editable here.
        isEditable = editMode == true
        alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }


    /**
     * Clicks that clear isClickAllowed are re-enabled 700 ms later,
     * when allowClicks restores the flag.
     */
    fun resetClickGuard() {
        // Nothing is posted while the flag is still true, so callers clear isClickAllowed before
        // calling this.
        if (!isClickAllowed) {
            Handler(Looper.getMainLooper())
                .postDelayed({ allowClicks() }, 700L)
        }
    }

    /**
     * Shared guard for image, clip and checklist taps. An accepted tap clears it and calls
     * resetClickGuard; a rejected tap sets it back to true at once.
     */
    @JvmField var isClickAllowed = true


    fun allowClicks() {
        isClickAllowed = true
    }


    /**
     * colorIndex picks the theme colour attribute, and currentColor keeps the resolved ARGB value,
     * which also tints the image popup.
     */
    @JvmField var colorIndex: Int = 1
    @JvmField var currentColor: Int = 1
    /**
     * Indexes 1 to 10 resolve mycolor1 to mycolor10, and 0 falls back to mycolor1. Any other
     * index, or a missing context, leaves the TypedValue unresolved. tv.data then stays 0, and
     * every section is painted with colour 0, which is fully transparent.
     */
    fun applyColorTheme(index: Int) {
        val tv = TypedValue()
        when (index) {
            1 -> context?.theme?.resolveAttribute(R.attr.mycolor1, tv, true)

            2 -> context?.theme?.resolveAttribute(R.attr.mycolor2, tv, true)

            3 -> context?.theme?.resolveAttribute(R.attr.mycolor3, tv, true)

            4 -> context?.theme?.resolveAttribute(R.attr.mycolor4, tv, true)

            5 -> context?.theme?.resolveAttribute(R.attr.mycolor5, tv, true)

            6 -> context?.theme?.resolveAttribute(R.attr.mycolor6, tv, true)

            7 -> context?.theme?.resolveAttribute(R.attr.mycolor7, tv, true)

            8 -> context?.theme?.resolveAttribute(R.attr.mycolor8, tv, true)

            9 -> context?.theme?.resolveAttribute(R.attr.mycolor9, tv, true)

            10 -> context?.theme?.resolveAttribute(R.attr.mycolor10, tv, true)

            0 -> context?.theme?.resolveAttribute(R.attr.mycolor1, tv, true)

            else -> {}
        }
        val color = tv.data
        currentColor = color
        binding.noteHeader.setBackgroundColor(color)
        applyWindowColor(color)
        binding.noteScroll.setBackgroundColor(color)
        binding.noteFooter.setBackgroundColor(color)
        binding.imageLayout.setBackgroundColor(color)
        binding.audioLayout.setBackgroundColor(color)
    }

    /**
     * Colours the status and navigation bars. onStart calls it with mycolor1 and applyColorTheme
     * with the note's own colour.
     */
    fun applyWindowColor(color: Int) {
        val window = requireActivity().window

        // First ensure we can set the color
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor and navigationBarColor take effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and translucent status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Set the status bar color
        window.statusBarColor = color

        // Set the navigation bar color
        window.navigationBarColor = color
    }

    /**
     * A duplicateId of -1 shows only a toast. Any other id shows a long snackbar whose action
     * hands that id to DuplicateIdClickListener.
     */
    fun showDuplicateSnackbar(duplicateId: Int) {
        val typedValue = TypedValue()
        val theme = context?.theme
        if (duplicateId != -1) {
            val snackbar = Snackbar.make(
                binding.snackbarAnchor,
                getString(R.string.duplicte_note_snakbar),
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction(getString(R.string.view), DuplicateIdClickListener(this, duplicateId))
            snackbar.setActionTextColor(resources.getColor(R.color.Green, null))
            // The one TypedValue is reused: the background colour is read out of it before it is
            // filled again with the text colour.
            theme?.resolveAttribute(R.attr.myColorPrimary, typedValue, true)
            snackbar.view.backgroundTintList = ColorStateList.valueOf(typedValue.data)
            theme?.resolveAttribute(R.attr.myTextcolor, typedValue, true)
            val textColor = typedValue.data
            val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
            textView.maxLines = 1
            textView.setTextColor(textColor)
            snackbar.show()
            val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
            for (i in 0 until snackbarLayout.childCount) {
                val child = snackbarLayout.getChildAt(i)
                if (child is LinearLayout) {
                    child.rotation = 180f
                    break
                }
            }
            snackbar.show()
            return
        }
        Toast.makeText(requireContext(), getString(R.string.empty_note_duplicate), Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs only while the overlay is GONE, so a second call while the tour is showing starts
     * nothing. It clears MainActivity.showNoteSpotlight so onViewCreated does not arm the tour
     * again. The empty click listener makes the overlay take taps meant for the views under it.
     */
    fun showSpotlight() {
        (activity as MainActivity?)?.logEvent("note_show_spot_light")
        if (binding.spotlightOverlay.visibility == View.GONE) {
            MainActivity.showNoteSpotlight = false
            binding.spotlightOverlay.setOnClickListener { }
            // The circle is centred on noteEditmode's screen position. A 96 x 96 button at (900,
            // 100) gives an anchor of (948, 148) and a radius of 48. Before layout every one of
            // these values is 0.
            val height = binding.noteEditmode.height
            val width = binding.noteEditmode.width
            val location = IntArray(2)
            binding.noteEditmode.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val targets = ArrayList<Target>()
            val root = FrameLayout(requireContext())
            // Inflating into the throwaway FrameLayout attaches the layout and returns that
            // FrameLayout. first is therefore the root, and the findViewById calls below search
            // inside it.
            val first = layoutInflater.inflate(R.layout.spotlight_target, root)
            val firstTarget = Target.Builder()
                .setAnchor(x.toFloat() + width / 2, y.toFloat() + height / 2)
                .setShape(Circle(width.toFloat() / 2))
                .setOverlay(first)
                .setOnTargetListener(NoteTargetListener())
                .build()
            targets.add(firstTarget)
            val spotlight = Spotlight.Builder(requireActivity())
                .setTargets(targets)
                .setBackgroundColorRes(R.color.spotlight_background)
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2f))
                .setOnSpotlightListener(NoteSpotlightListener())
                .build()
            binding.spotlightOverlay.visibility = View.VISIBLE
            spotlight.start()
            // Both button handlers receive this fragment and the running spotlight.
            first.findViewById<MaterialButton>(R.id.got_it_btn)
                .setOnClickListener(SpotlightConfirmClick(this, spotlight))
            first.findViewById<TextView>(R.id.dont_show_btn)
                .setOnClickListener(SpotlightDismissClick(this, spotlight))
        }
    }

    /**
     * Order matters here: the interstitial check reads the MainActivity return flags and the home
     * tracking values before they are reset below.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The ad shows only when all of these hold: the user is not premium, the note was not
        // opened for audio or image, no home note is pending, no return flag is set and no
        // spotlight has been shown.
        if (!BillingManager.premium) {
            if (audioClicked == false && imageClicked == false) {
                if (MainActivity.homeNoteId == -1 && MainActivity.homeNotePosition == -1 && !MainActivity.returnedFromCamera && !MainActivity.returnedFromReminder && !MainActivity.returnedFromSketch && !spotlightShown && !MainActivity.returnedFromAudio && !MainActivity.returnedFromGallery) {
                    // NoopStringCallback ignores the string this call passes back.
                    InterstitialAds.showInterstitial(
                        requireActivity(),
                        AdConfig.noteInterstitial,
                        false,
                        NoopStringCallback
                    )
                }
            }
        }
        // Each return flag is consumed once, so the next creation of this fragment can show the ad
        // again.
        if (MainActivity.returnedFromReminder) {
            MainActivity.returnedFromReminder = false
        }
        if (MainActivity.returnedFromSketch) {
            MainActivity.returnedFromSketch = false
        }
        if (MainActivity.returnedFromCamera) {
            MainActivity.returnedFromCamera = false
        }
        if (MainActivity.returnedFromAudio) {
            MainActivity.returnedFromAudio = false
        }
        if (MainActivity.returnedFromGallery) {
            MainActivity.returnedFromGallery = false
        }
        // With no home note tracked, saving starts disabled. updateEditModeUi below enables it
        // again in edit mode, so it stays off only for a read-only note.
        if (MainActivity.homeNoteId == -1 && MainActivity.homeNotePosition == -1) {
            HomeFragment.saveEnabled = false
        } else {
            // Saving is enabled, and each tracking value is reset to -1 so it is acted on only
            // once.
            HomeFragment.saveEnabled = true

            // Reset home navigation tracking after processing
            if (MainActivity.homeNoteId != -1) {
                MainActivity.homeNoteId = -1
            }

            if (MainActivity.homeNotePosition != -1) {
                MainActivity.homeNotePosition = -1
            }
        }
        // Only a stored note opened read-only is loaded here. NoteLiveDataObserver receives the
        // fragment, the id and the value 2.
        if (noteId != null && noteId != -1 && editMode == false) {
            noteId?.let {
                viewModel.repository.noteDao.getNote(it).asLiveData()
                    .observe(viewLifecycleOwner, NoteLiveDataObserver(this, it, 2))
                // Runs before the observer's first emission arrives, so it shows whatever the
                // lists hold at this moment.
                updateViews()
            }
        }
        updateEditModeUi()


        // The adapter gets the shared companion imageList. The grid's four columns match the
        // imageMore button in updateViews, which appears from the fifth image on.
        imageAdapter = NoteImageAdapter(this, requireContext(), imageList, this)

        binding.imageRecyclerview.layoutManager = GridLayoutManager(context, 4)

        binding.imageRecyclerview.adapter = imageAdapter

        // ItemDragCallback drives drags on the grid, and onStartDrag starts one for a given row.
        imageAdapter?.let { adapter ->
            val callback = ItemDragCallback(adapter)
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper?.attachToRecyclerView(binding.imageRecyclerview)
        }
        // Unlike the image grid, the clip and checklist lists belong to this instance.
        audioAdapter = RecordingListAdapter(requireContext(), audioList, this)
        audioAdapter?.notifyDataSetChanged()
        binding.audioRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.audioRecyclerview.adapter = audioAdapter
        // With no item animator, notify calls redraw these rows without change animations.
        binding.audioRecyclerview.itemAnimator = null

        checklistAdapter = CheckListAdapter(requireContext(), checklistItems, this)
        checklistAdapter?.notifyDataSetChanged()
        binding.checklistRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.checklistRecyclerview.adapter = checklistAdapter
        binding.checklistRecyclerview.itemAnimator = null


        updateViews()

        // Any player left from an earlier view is released before a fresh one is made; an
        // IllegalStateException from either step is only logged.
        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace() // Log the error
        }
        binding.noteback.setOnSafeClickListener(NoteBackAction(this))
        binding.noteEditmode.setOnSafeClickListener(ColorPickerAction(this))
        binding.notePin.setOnSafeClickListener(PinToggleAction(this))
        binding.noteMore.setOnSafeClickListener(MoreMenuAction(this))
        binding.noteCamera.setOnSafeClickListener(CameraAction(this))
        binding.noteGallery.setOnSafeClickListener(NoteGalleryAction(this))
        binding.noteSketch.setOnSafeClickListener(OpenSketchAction(this))
        binding.noteRecordaudio.setOnSafeClickListener(NoteRecordAudioAction(this))
        binding.noteChecklist.setOnSafeClickListener(ChecklistToggle(this))
        binding.imageMore.setOnClickListener(IndexedClickListener(this, 1))
        binding.audioMore.setOnClickListener(ActionClickListener(this, 2))


        // At most one delayed runnable is posted, checked in the order checklist, audio, image,
        // and none once the spotlight has been shown.
        if (checklistClicked == true && !spotlightShown) {
            Handler(Looper.getMainLooper()).postDelayed(NoteRunnable(this, 6), 200L)
        } else if (audioClicked == true && !spotlightShown) {
            Handler(Looper.getMainLooper()).postDelayed(NoteRunnable(this, 5), 200L)
        } else if (imageClicked == true && !spotlightShown) {
            Handler(Looper.getMainLooper()).postDelayed(NoteRunnable(this, 0), 200L)
        }


        binding.notetitle.setOnTouchListener(NoteTouchListener(this))
        binding.notenote.setOnTouchListener(NoteTouchListener2(this))


        return binding.root
    }

    /**
     * requireActivity throws IllegalStateException once the fragment is detached, and the catch
     * absorbs it. The soft-input mode returns to ADJUST_PAN, undoing the ADJUST_RESIZE set in
     * onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity?)?.logEvent("note_ondestroy")
        try {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            mediaPlayer?.release()
        } catch (e: IllegalStateException) {
            e.printStackTrace() // Log the error
        } catch (_: Exception) {
        }
        // The companion list outlives this instance, so it is emptied here and the next note
        // starts with no images.
        imageList.clear() // Clear the static image list

    }

    /**
     * Recomputes everything derived from state: the pin icon, the colours, which attachment
     * sections are visible, both More buttons and the height of the clip list. It is called after
     * changes to the lists and on resume.
     */
    fun updateViews() {

        // Ensure the pin icon is correctly set based on the current state.
        binding.notePin.setImageResource(if (isPinned) R.drawable.note_pin_fill else R.drawable.note_pin_unfill)

        applyColorTheme(colorIndex)


        // A section is shown exactly when its list has entries, and the checklist's count includes
        // its sentinel row.
        if (imageList.size > 0) {
            binding.imageLayout.visibility = View.VISIBLE
        } else {
            binding.imageLayout.visibility = View.GONE
        }

        if (audioList.size > 0) {
            binding.audioLayout.visibility = View.VISIBLE
        } else {
            binding.audioLayout.visibility = View.GONE
        }
        if (checklistItems.size > 0) {
            // The checklist adapter is refreshed only when the section turns visible, not on every
            // call.
            if (binding.checklistLayout.visibility != View.VISIBLE) {
                binding.checklistLayout.visibility = View.VISIBLE
                binding.checklistRecyclerview.adapter?.notifyDataSetChanged()
            }
        } else {
            if (binding.checklistLayout.visibility == View.VISIBLE) {
                binding.checklistLayout.visibility = View.GONE
            }
        }
        // Show "More" button if more than 4 images
        if (imageList.size > 4) {
            binding.imageMore.visibility = View.VISIBLE
        } else {
            binding.imageMore.visibility = View.GONE
        }

// Show "More" button if more than 2 recordings
        if (audioList.size > 2) {
            binding.audioMore.visibility = View.VISIBLE
        } else {
            binding.audioMore.visibility = View.GONE
            // The button label goes back to the plain "more" string whenever the button is hidden.
            binding.audioMore.text = resources.getString(R.string.more)


            // With two or fewer clips the list gets a fixed height of 58 dp per row, for one or
            // two rows. For example, one clip at density 2.75 gives 159 px, because toInt
            // truncates 159.5. With three or more clips the height is left untouched and the More
            // button shows.
            if (audioList.size == 1) {
                binding.audioRecyclerview.layoutParams =
                    binding.audioRecyclerview.layoutParams.apply {
                        height =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 58f, resources.displayMetrics
                            ).toInt()
                        width =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics
                            ).toInt()
                    }

            } else if (audioList.size > 1) {
                binding.audioRecyclerview.layoutParams =
                    binding.audioRecyclerview.layoutParams.apply {
                        height =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 116f, resources.displayMetrics
                            ).toInt()
                        width =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics
                            ).toInt()
                    }
            }
        }
    }


    /**
     * Whole hours, minutes and seconds are cut from the ms count, and hours appear only when
     * non-zero. 3,725,000 ms gives 1 h, 2 min and 5 s, so "01:02:05"; 65,000 ms gives "01:05".
     * Counts above Int.MAX_VALUE wrap when cast to Int.
     */
    fun formatDuration(milliseconds: Long): String {
        val totalMillis = milliseconds.toInt()

        val hours = totalMillis / 3600000
        val minutes = totalMillis / 60000 % 60
        val seconds = totalMillis % 60000 / 1000

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Paints the header and system bars with mycolor1 on each start. updateViews in onResume runs
     * later and applies the note's own colorIndex.
     */
    override fun onStart() {
        super.onStart()
        val typedValue = TypedValue()
        context?.theme?.resolveAttribute(R.attr.mycolor1, typedValue, true)
        val color = typedValue.data
        binding.noteHeader.setBackgroundColor(color)
        applyWindowColor(color)
    }

    override fun onResume() {
        super.onResume()
        try {
            // A new callback is registered on every resume, with the activity as lifecycle owner.
            // onPause disables and removes the current one, so only the latest stays active.
            callback = BackPressCallback(this)
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)
            // The window resizes for the keyboard while this screen is resumed, and onDestroy
            // switches it back to ADJUST_PAN.
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // The player is recreated only when it is missing; onPause and onStop leave a stopped
            // one in place.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer().apply {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace() // Log the error
        }
        updateViews()
    }

    /**
     * Focus and the back callback are released first, so a paused screen no longer intercepts back
     * presses.
     */
    override fun onPause() {
        binding.notetitle.clearFocus()
        binding.notenote.clearFocus()
        if (::callback.isInitialized) {
            callback.isEnabled = false
            callback.remove()
        }
        try {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
            // Playback stops, and the playing row goes back to its idle look: start timer text,
            // play icon and zero progress.
            if (mediaPlayer != null) {
                mediaPlayer?.pause()
                mediaPlayer?.seekTo(0)
                mediaPlayer?.stop()
                // The stopped player cannot resume, so the next tap starts the clip afresh.
                audioPaused = false

                try {
                    handler.removeCallbacksAndMessages(null)
                } catch (_: Exception) {
                }
                // The row view references are dropped after their reset, so the next tap finds no
                // earlier row left to reset.
                timerText?.let {
                    it.text = getString(R.string.timmerstart)
                    timerText = null
                }
                playPauseButton?.let {
                    it.setImageResource(R.drawable.ic_playaudio)
                    playPauseButton = null
                }
                seekBar?.let {
                    it.setOnSeekBarChangeListener(null)
                    seekBar?.progress = 0
                    seekBar = null
                }
                audioAdapter?.notifyDataSetChanged()

            }
            handler.removeCallbacksAndMessages(null)

        } catch (_: Exception) {
        }
        super.onPause()
    }

    /**
     * stop raises IllegalStateException when the player is in a state that does not allow it, and
     * the catch logs it.
     */
    override fun onStop() {
        super.onStop()
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace() // Log the error
        }
    }

    /**
     * Opens a full-screen pager over the image list at the tapped position. A tap out of range, or
     * one made while the guard is down, only sets isClickAllowed back to true.
     */
    override fun onImageClicked(position: Int) {
        (activity as MainActivity?)?.logEvent("note_image_rv_item_clicked")

        if (position >= 0 && position < imageList.size && isClickAllowed) {

            isClickAllowed = false
            resetClickGuard()

            // If the activity is gone, the method returns with the guard already cleared, and
            // resetClickGuard re-arms it after 700 ms.
            val act = activity ?: return

            val list = imageList

            // Hide keyboard
            try {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            } catch (_: Exception) {
            }

            // Show dialog
            imagePosition = 0

            val imagePopupView =
                LayoutInflater.from(act).inflate(R.layout.imageopen_popup, null)

            val imagePopup = AlertDialog.Builder(act)
                .setView(imagePopupView)
                .create()

            // The transparent window lets the tinted popup layout provide the visible background.
            imagePopup.window?.setBackgroundDrawable(ColorDrawable(0))
            imagePopup.show()

            // Set background tint
            val parent = imagePopupView.findViewById<ConstraintLayout>(R.id.image_parent)
            parent.setBackgroundTintList(
                ColorStateList.valueOf(currentColor)
            )

            // ViewPager setup
            val helper = Ref.IntRef().apply {
                // The IntRef holds the index of the page shown, starting at the tapped position.
                // The page listener and the delete and edit handlers are all given this one box,
                // so a change made by one is seen by the others.
                element = position
            }

            val viewPager = imagePopupView.findViewById<ViewPager>(R.id.sliderviewpager)
            viewPager.setPageTransformer(true, DepthPageTransformer())
            // The pager reads the same companion list that the grid shows.
            val adapter = ImageSliderAdapter(act, list)
            viewPager.adapter = adapter

            if (position >= 0)
                viewPager.setCurrentItem(position)

            viewPager.addOnPageChangeListener(
                NotePagerListener(helper, this, viewPager, list)
            )

            val delete = imagePopupView.findViewById<ImageView>(R.id.deleteimage)
            val edit = imagePopupView.findViewById<ImageView>(R.id.editimage)
            val close = imagePopupView.findViewById<ImageView>(R.id.close)

            close.setOnClickListener { imagePopup.dismiss() }

            delete.setOnClickListener(
                ItemDeleteClick(this, helper, list, adapter, imagePopup, viewPager)
            )

            edit.setOnClickListener(
                OpenSketchClickListener(this, helper, imagePopup)
            )
        } else {
            isClickAllowed = true
        }
    }

    /**
     * Plays, pauses, resumes or switches clips using one shared MediaPlayer. isPlaying and
     * audioPaused pick the branch. Idle and not paused starts the tapped clip fresh. Idle and
     * paused resumes it if its path matches currentAudioPath, or else starts it fresh. Playing
     * pauses the same clip or switches to another. Each branch that does not return stores its
     * ticker in progressRunnable, posts it after 100 ms and records the path.
     */
    override fun onItemSelected(
        position: Int,
        playPauseView: ImageView,
        timerView: SaadTextView,
        seekBar: SeekBar
    ) {
        (activity as MainActivity?)?.logEvent("note_audio_rv_item_clicked")

        // Taps out of range, or taps made while the guard is down, only set isClickAllowed back to
        // true.
        if (position >= 0 && position < audioList.size && isClickAllowed) {

            isClickAllowed = false
            resetClickGuard()

            // Any ticker from the previous tap is removed before the playback state changes.
            try {
                handler.removeCallbacks(progressRunnable)
            } catch (_: Exception) {
            }

            try {
                val path: String
                val runnable: Runnable
                // A null mediaPlayer makes isPlaying!! throw. The outer catch swallows it, so the
                // tap does nothing and the guard waits for its 700 ms reset.
                when {

                    // Play new audio (first time)
                    !mediaPlayer?.isPlaying!! && !audioPaused -> {
                        try {
                            handler.removeCallbacksAndMessages(null)
                        } catch (_: Exception) {
                        }

                        // The row that played before goes back to idle before the new row's views
                        // are stored.
                        timerText?.let {
                            it.text = getString(R.string.timmerstart)
                            timerText = null
                        }
                        playPauseButton?.let {
                            it.setImageResource(R.drawable.ic_playaudio)
                            playPauseButton = null
                        }
                        this.seekBar?.let {
                            it.setOnSeekBarChangeListener(null)
                            this.seekBar?.progress = 0
                            this.seekBar = null
                        }

                        // A fresh player is made for each new clip. Failures in setDataSource or
                        // prepare are swallowed, and start runs regardless.
                        mediaPlayer?.reset()
                        mediaPlayer?.release()
                        mediaPlayer = MediaPlayer()

                        path = audioList[position].path

                        try { mediaPlayer?.setDataSource(path) } catch (_: Exception) {}
                        try { mediaPlayer?.prepare() } catch (_: Exception) {}

                        mediaPlayer?.start()
                        audioPaused = false

                        // The tapped row's views become the ones that later pauses, switches and
                        // onPause reset.
                        playPauseButton = playPauseView
                        timerText = timerView
                        this.seekBar = seekBar

                        playPauseView.setImageResource(R.drawable.ic_pauseaudio)
                        audioAdapter?.notifyDataSetChanged()

                        runnable =
                            SeekBarProgressTicker(this, seekBar, timerView, playPauseView)
                    }

                    // Resume paused audio (same clip)
                    !mediaPlayer?.isPlaying!! && audioPaused -> {
                        path = audioList[position].path

                        // Example: clip A is paused at 12,000 ms. Tapping A seeks to 12,000 and
                        // continues, while tapping B drops A and starts B from 0.
                        if (currentAudioPath == path) {
                            mediaPlayer?.seekTo(audioSeekPosition)
                            mediaPlayer?.start()
                            audioPaused = false

                            playPauseView.setImageResource(R.drawable.ic_pauseaudio)

                            runnable =
                                ProgressTicker(this, seekBar, playPauseView, timerView)
                        } else {
                            // Different clip selected
                            timerText?.text = getString(R.string.timmerstart)
                            playPauseButton?.setImageResource(R.drawable.ic_playaudio)

                            this.seekBar?.let {
                                it.setOnSeekBarChangeListener(null)
                                this.seekBar?.progress = 0
                                this.seekBar = null
                            }

                            mediaPlayer?.reset()
                            mediaPlayer?.release()
                            val player = MediaPlayer()
                            mediaPlayer = player

                            try { player.setDataSource(path) } catch (_: Exception) {}
                            try { mediaPlayer?.prepare() } catch (_: Exception) {}
                            mediaPlayer?.start()
                            audioPaused = false

                            playPauseButton = playPauseView
                            timerText = timerView
                            this.seekBar = seekBar

                            playPauseView.setImageResource(R.drawable.ic_pauseaudio)
                            timerView.text = getString(R.string.timmerstart)

                            audioAdapter?.notifyDataSetChanged()

                            runnable =
                                PlaybackProgressUpdater(this, seekBar, timerView, playPauseView)
                        }
                    }

                    else -> {
                        // This branch is reached only while the player is playing; if audioPaused
                        // is still set in that state, the tap is ignored.
                        if (!mediaPlayer?.isPlaying!! || audioPaused) return

                        path = audioList[position].path

                        // Pause current audio
                        if (currentAudioPath == path) {
                            mediaPlayer?.pause()
                            audioPaused = true

                            playPauseView.setImageResource(R.drawable.ic_playaudio)
                            timerView.text = getString(R.string.timmerstart)

                            if (mediaPlayer?.currentPosition != null) {
                                audioSeekPosition = mediaPlayer?.currentPosition!!
                                seekBar.progress = mediaPlayer?.currentPosition!!
                            } else {
                                seekBar.progress = 0
                            }

                            // The saved position becomes the seek bar's progress, and max is set
                            // to the clip length. The bar then marks the pause point, and the
                            // timer shows it, e.g. 12,000 ms as "00:12".
                            seekBar.progress = audioSeekPosition
                            this.seekBar?.progress = audioSeekPosition
                            seekBar.max = mediaPlayer?.duration!!
                            timerView.text = formatDuration(seekBar.progress.toLong())

                            // Pausing stops all ticks and returns without posting a new ticker;
                            // currentAudioPath already equals this path.
                            handler.removeCallbacksAndMessages(null)
                            return
                        }

                        // Another item clicked while one is playing → switch
                        try { handler.removeCallbacksAndMessages(null) } catch (_: Exception) {}

                        timerText?.let {
                            it.text = getString(R.string.timmerstart)
                            timerText = null
                        }
                        playPauseButton?.let {
                            it.setImageResource(R.drawable.ic_playaudio)
                            playPauseButton = null
                        }
                        this.seekBar?.let {
                            it.setOnSeekBarChangeListener(null)
                            this.seekBar?.progress = 0
                            this.seekBar?.isSelected = false
                            this.seekBar = null
                        }

                        // The running clip is stopped and its player released before the tapped
                        // clip starts on a new instance.
                        mediaPlayer?.pause()
                        mediaPlayer?.stop()
                        mediaPlayer?.reset()
                        mediaPlayer?.release()
                        val player = MediaPlayer()
                        mediaPlayer = player

                        try { player.setDataSource(path) } catch (_: Exception) {}
                        try { mediaPlayer?.prepare() } catch (_: Exception) {}
                        mediaPlayer?.start()
                        audioPaused = false

                        playPauseButton = playPauseView
                        timerText = timerView
                        this.seekBar = seekBar

                        playPauseView.setImageResource(R.drawable.ic_pauseaudio)
                        timerView.text = getString(R.string.timmerstart)
                        audioAdapter?.notifyDataSetChanged()

                        runnable =
                            PlaybackProgressTask(this, seekBar, timerView, playPauseView)
                    }
                }

                // Runs only after a starting branch. The ticker is kept so the next tap can remove
                // it, and the path is recorded for later pause and resume matching.
                progressRunnable = runnable
                handler.postDelayed(runnable, 100L)
                currentAudioPath = path

            } catch (_: Exception) {
            }
        } else {
            isClickAllowed = true
        }
    }

    /**
     * Deletes a checklist row, only in edit mode and only for a position in range. With two
     * entries (one real row and the add-more sentinel), the whole list is cleared and the section
     * hidden, so no lone sentinel stays. With more entries, just that row goes. A one-entry list
     * is left as it is, yet the guard still drops.
     */
    override fun onItemRemoved(itemPosition: Int) {
        (activity as MainActivity?)?.logEvent("note_checklist_rv_item_delete_clicked")

        if (itemPosition >= 0 && itemPosition < checklistItems.size && editMode == true && isClickAllowed) {

            isClickAllowed = false
            resetClickGuard()

            // Focus is cleared before the removal, so no field in the list keeps it across the
            // change; a failure while clearing does not stop the removal.
            try {
                val activity = activity
                val currentFocus = activity?.currentFocus
                currentFocus?.clearFocus()

                if (binding.checklistRecyclerview.hasFocus()) {
                    Log.d("focus_check", "onDeleteItemClickListener: has focus")
                    binding.checklistRecyclerview.clearFocus()
                }
            } catch (_: Exception) {

            }

            // Remove logic
            when {
                checklistItems.size == 2 -> {
                    checklistItems.clear()
                    checklistAdapter?.notifyDataSetChanged()
                    binding.checklistLayout.visibility = View.GONE
                }

                // removeAt shifts the later rows up, and notifyItemRemoved reports only that one
                // position.
                checklistItems.size > 2 -> {
                    checklistItems.removeAt(itemPosition)
                    checklistAdapter?.notifyItemRemoved(itemPosition)
                }
            }
        } else {
            isClickAllowed = true
        }
    }

    /**
     * The spotlight is armed only when MainActivity asks for it and the stored preference has not
     * switched it off. The global layout listener runs after layout, once noteEditmode has the
     * size and screen position that showSpotlight reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (MainActivity.showNoteSpotlight && Preferences.getBoolean(
                requireContext(), 0, "showspotlightagain", true
            )
        ) {
            val vto = binding.noteEditmode.viewTreeObserver
            vto.addOnGlobalLayoutListener(LayoutListener(this))
        }
    }

    /**
     * Adds blank checklist rows just above the add-more sentinel, in edit mode only. With [A,
     * sentinel], two rows are added, giving [A, "", "", sentinel], with inserts notified at 1 and
     * 2 and a scroll to 2. With [A, B, sentinel], one row goes in at 2 and the list scrolls to 3.
     * Fewer than two entries add nothing, but the keyboard request is still made on the root view.
     */
    override fun onItemClicked() {
        (activity as MainActivity?)?.logEvent("note_checklist_addmore_clicked")
        if (editMode == true) {
            if (checklistItems.size == 2) {
                checklistItems.add(
                    checklistItems.size - 1,
                    ChecklistEntry("", false)
                )
                checklistAdapter?.notifyItemInserted(checklistItems.size - 2)
                checklistItems.add(
                    checklistItems.size - 1,
                    ChecklistEntry("", false)
                )
                checklistAdapter?.notifyItemInserted(checklistItems.size - 2)
                binding.checklistRecyclerview.scrollToPosition(checklistItems.size - 2)
            } else if (checklistItems.size > 2) {
                checklistItems.add(
                    checklistItems.size - 1,
                    ChecklistEntry("", false)
                )
                checklistAdapter?.notifyItemInserted(checklistItems.size - 2)
                binding.checklistRecyclerview.scrollToPosition(checklistItems.size - 1)
            }
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                view,
                0
            )
        }
    }

    /**
     * IME next/done in a checklist row. From the last real row (just above the add-more row) a new
     * blank row is added, so typing can go on; the adapter then moves the focus down.
     */
    override fun onItemEditorAction() {
        // Example: for [A, B, sentinel] with B focused at position 1 (size 3 minus 2), a blank row
        // is inserted at 2 and the sentinel moves to 3. Focus on any other row adds nothing.
        val focused = binding.checklistRecyclerview.focusedChild ?: return
        val position = binding.checklistRecyclerview.getChildAdapterPosition(focused)
        if (editMode == true && checklistItems.size >= 2 && position == checklistItems.size - 2) {
            checklistItems.add(checklistItems.size - 1, ChecklistEntry("", false))
            checklistAdapter?.notifyItemInserted(checklistItems.size - 2)
            binding.checklistRecyclerview.scrollToPosition(checklistItems.size - 1)
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    /**
     * Deletes a clip in edit mode. It is refused, with the guard set back to true, when the index
     * is out of range, clicks are blocked, the player is missing or any clip is playing. With one
     * clip left, the list is cleared and the section hidden. Otherwise the row is removed and
     * updateViews resizes the list; going from three clips to two, for example, sets 116 dp.
     */
    override fun onItemClicked(itemPosition: Int, delete: ImageView) {
        (activity as MainActivity?)?.logEvent("note_audio_rv_item_cross_clicked")
        try {
            if (itemPosition !in audioList.indices
                || editMode != true
                || !isClickAllowed
            ) {
                isClickAllowed = true
                return
            }

            val player = mediaPlayer
            if (player == null || player.isPlaying) {
                isClickAllowed = true
                return
            }

            isClickAllowed = false
            resetClickGuard()

            when {
                audioList.size == 1 -> {
                    audioList.clear()
                    audioAdapter?.notifyDataSetChanged()
                    binding.audioLayout.visibility = View.GONE
                }

                audioList.size > 1 -> {
                    audioList.removeAt(itemPosition)
                    audioAdapter?.notifyDataSetChanged()
                    binding.audioLayout.visibility = View.VISIBLE
                    updateViews()
                }
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Read-only mode hides the bottom bar and disables both text fields. Any other editMode, null
     * included, enables them, allows saving and restores the add-more sentinel the way
     * refreshChecklist does.
     */
    fun updateEditModeUi() {
        if (editMode == false) {
            binding.noteEditmode.setImageResource(R.drawable.note_editmode)
            binding.bottomBar.visibility = View.GONE
            binding.notetitle.isEnabled = false
            binding.notenote.isEnabled = false
        } else {
            HomeFragment.saveEnabled = true
            binding.noteEditmode.setImageResource(R.drawable.note_note_color)
            binding.notePin.isEnabled = true
            binding.bottomBar.visibility = View.VISIBLE
            binding.notetitle.isEnabled = true
            binding.notenote.isEnabled = true

            if (checklistItems.size > 0 && checklistItems[checklistItems.size - 1].text != "thisIsMyAddMoreCheck") {
                checklistItems.add(ChecklistEntry("thisIsMyAddMoreCheck", false))
            }
            checklistAdapter?.notifyDataSetChanged()
            audioAdapter?.notifyDataSetChanged()

        }
    }


    /**
     * Handles gallery and camera returns, and only when the result is RESULT_OK. A gallery result
     * carries one uri in data or several in clipData. Each uri is resolved first with
     * FileUtils.getPath, then with getFilePathForN, and added at index 0, so the newest pick comes
     * first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == galleryRequestCode) {
                // Permissions are requested only when both checks fail, both in one request; the
                // picked images are added either way, as the picker's result grants their reading.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), permissionRequestCode
                    )
                }
                if (data != null) {
                    try {
                        if (data.data != null) {

                            // A single uri that neither helper resolves adds nothing, though the
                            // grid is still shown and refreshed.
                            if (FileUtils.getPath(context, data.data) != null) {
                                // The cap is checked before adding, so an add at size 50 is
                                // refused. The list holds at most 50 images.
                                if (imageList.size >= 50)
                                    Toast.makeText(
                                        context, getString(R.string.cannotaddmorethan50items), Toast.LENGTH_LONG
                                    ).show()
                                else {
                                    val imgUrl =
                                        FileUtils.getPath(context, data.data) // get the image path
                                    imageList.add(0, ImageFile(imgUrl!!))
                                    updateViews()
                                }

                            } else if (FileUtils.getFilePathForN(context, data.data) != null) {
                                if (imageList.size >= 50)
                                    Toast.makeText(
                                        context, getString(R.string.cannotaddmorethan50items), Toast.LENGTH_LONG
                                    ).show()
                                else {
                                    val videoUrl = FileUtils.getFilePathForN(
                                        context,
                                        data.data
                                    )
                                    imageList.add(0, ImageFile(videoUrl!!))
                                    updateViews()
                                }
                            }
                            binding.imageRecyclerview.visibility = View.VISIBLE
                            if (imageList.size > 4) {
                                binding.imageMore.visibility = View.VISIBLE

                            } else {
                                binding.imageMore.visibility = View.GONE

                            }
                            if (imageList.size <= 50) imageAdapter?.notifyDataSetChanged()

                            Log.d("imagelist", "onSelectFromGalleryResult: $imageList ")
                        } else if (data.clipData != null) {
                            Log.i("ClipData", "onSelectFromGalleryResult: " + data.clipData)
                            val mClipData = data.clipData
                            val pickCount = mClipData!!.itemCount
                            var imgUrl: String? = null
                            var videoUrl: String? = null
                            var uri: Uri? = null
                            // Example: with 48 images and 5 picked, the first two are added to
                            // reach 50, the third shows the toast and the loop stops, so the last
                            // three are skipped.
                            for (i in 0 until pickCount) {
                                uri = mClipData.getItemAt(i).uri
                                if (FileUtils.getPath(context, uri) != null) {
                                    if (imageList.size >= 50) {
                                        Toast.makeText(
                                            context,
                                            getString(R.string.cannotaddmorethan50items),
                                            Toast.LENGTH_LONG
                                        ).show()
                                        break
                                    } else {
                                        imgUrl = FileUtils.getPath(
                                            context, uri
                                        )
                                        imageList.add(0, ImageFile(imgUrl!!))
                                        updateViews()
                                    }
                                } else if (FileUtils.getFilePathForN(context, uri) != null) {
                                    if (imageList.size >= 50) {
                                        Toast.makeText(
                                            context,
                                            getString(R.string.cannotaddmorethan50items),
                                            Toast.LENGTH_LONG
                                        ).show()
                                        break
                                    } else {
                                        videoUrl = FileUtils.getFilePathForN(
                                            context, uri
                                        )
                                        imageList.add(0, ImageFile(videoUrl!!))
                                        updateViews()
                                    }
                                }
                                binding.imageRecyclerview.visibility = View.VISIBLE
                                if (imageList.size > 4)
                                binding.imageMore.visibility = View.VISIBLE

                                if (imageList.size <= 50) imageAdapter?.notifyDataSetChanged()

                            }
                        }
                    } catch (_: Exception) {
                        // Any exception while reading the result ends here with this toast, and
                        // images already added stay in the list.
                        Toast.makeText(
                            requireContext(), getString(R.string.unable_to_pick_data), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else if (requestCode == cameraRequestCode) {

                // The photo path is taken from recordingPath and added only if that file exists,
                // so a path with no written file adds nothing.
                val filePath = recordingPath
                if (filePath != null) {
                    // The More button is set once before the add and again after it, so its final
                    // state counts the new image.
                    if (imageList.size > 4) {
                        binding.imageMore.visibility = View.VISIBLE
                    } else {
                        binding.imageMore.visibility = View.GONE
                    }
                    // The same cap of 50 applies: at 49 images the photo is added, and at 50 it is
                    // refused with the toast.
                    if (imageList.size < 50) {
                        val file = File(filePath)
                        if (file.exists()) {
                            imageList.add(0, ImageFile(filePath))
                            updateViews()
                        }
                    } else {
                        Toast.makeText(
                            context, getString(R.string.cannotaddmorethan50items), Toast.LENGTH_LONG
                        ).show()
                    }
                }
                binding.imageRecyclerview.visibility = View.VISIBLE
                if (imageList.size > 4) {
                    binding.imageMore.visibility = View.VISIBLE
                } else {
                    binding.imageMore.visibility = View.GONE
                }
                if (imageList.size <= 50) {
                    imageAdapter?.notifyDataSetChanged()
                }
            }
        }

    }


    /**
     * PendingIntent matching ignores extras, so an intent for MyBroadcastReceiver with the note id
     * as request code finds the alarm that scheduleReminder set for that id. Without an activity,
     * or with a null id, nothing is cancelled.
     */
    @JvmOverloads
    fun cancelReminder(alarmNoteId: Int? = noteId) {
        activity?.let {
            val myIntent = Intent(
                it.applicationContext, MyBroadcastReceiver::class.java
            )
            if (alarmNoteId != null) {
                val pendingIntent = PendingIntent.getBroadcast(
                    it.applicationContext,
                    alarmNoteId,

                    myIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                if (pendingIntent != null) alarmManager?.cancel(pendingIntent)
            }
        }
    }

    /**
     * Cancels the note's reminder, then either deletes the note outright, when the "trashenabled"
     * preference (default true) is false, or moves it to the trash. A null noteId skips both
     * steps. The pop happens only while noteFragment is still the current destination, so a repeat
     * call cannot pop another screen.
     */
    fun finishNote() {


        HomeFragment.saveEnabled = true

        // Delete the note, or move it to the trash when the trash is enabled
        noteId?.let { id ->
            cancelReminder()
            if (!Preferences.getBoolean(
                    requireContext(), 0, "trashenabled", true)) {
                viewModel.deleteNote(id)
            } else {
                viewModel.moveToTrash(id, true)
            }
        }

        if (findNavController().currentDestination?.id == R.id.noteFragment) {
            findNavController().popBackStack()
        }
    }


    /**
     * itemId serves both as the alarmId extra and as the request code, matching cancelReminder.
     * The seven day flags are read with !!, so reminder and each flag must be non-null. The alarm
     * text is the custom phrase when phraseFlag is on and the phrase is non-empty. Otherwise it is
     * the note's title and body, with default strings when they are empty.
     */
    fun scheduleReminder(itemId: Int, timeInMillis: Long) {

        val context = activity ?: return
        val intent = Intent(context, MyBroadcastReceiver::class.java).apply {
            putExtra("alarmId", itemId)
            putExtra("monday", reminder?.monday!!)
            putExtra("tuesday", reminder?.tuesday!!)
            putExtra("wednesday", reminder?.wednesday!!)
            putExtra("thursday", reminder?.thursday!!)
            putExtra("friday", reminder?.friday!!)
            putExtra("saturday", reminder?.saturday!!)
            putExtra("sunday", reminder?.sunday!!)

            if (reminder?.phraseFlag == true && reminder?.phrase != null && reminder?.phrase != "") {
                putExtra("title", requireContext().getString(R.string.notepad_reminder))
                putExtra("phrase", reminder?.phrase!!)
            } else {
                putExtra(
                    "title",
                    if (binding.notetitle.text.isNotEmpty()) binding.notetitle.text.toString() else requireContext().getString(
                        R.string.notepad_reminder
                    )
                )
                putExtra(
                    "phrase",
                    if (binding.notenote.text.isNotEmpty()) binding.notenote.text.toString() else getString(R.string.tap_to_open_note)
                )

            }
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so rescheduling refreshes the text and days. FLAG_IMMUTABLE supplies the
        // mutability flag that recent Android versions require.
        val alarmPendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            itemId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // No day selected gives one exact alarm that may fire in idle mode. Any selected day gives
        // an alarm repeating every day from timeInMillis, with the day flags carried as extras.
        // For example, Monday alone still takes the repeating path.
        if (reminder?.monday == false && reminder?.tuesday == false && reminder?.wednesday == false && reminder?.thursday == false && reminder?.friday == false && reminder?.saturday == false && reminder?.sunday == false) {
            alarmManager?.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, timeInMillis, alarmPendingIntent
            )
        } else {
            alarmManager?.setRepeating(
                AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_DAY, alarmPendingIntent
            )
        }
    }

    /**
     * Whitespace-only text counts as blank; for example, "   " trims to empty.
     */
    fun isTextBlank(editText: EditText): Boolean {
        val text = editText.text.toString().trim()
        return text.isEmpty()
    }

    /**
     * Writes the note only while saving is enabled. isEditable picks the path: a note opened in
     * edit mode is always inserted as a new row, whatever noteId holds, and one opened read-only
     * with an id is updated. Content decides the record. A non-blank title or body, images or
     * checklist text keep the given title, and audio alone gets the title "Audio Note". With no
     * content at all, the insert path pops back and the update path deletes or trashes the note
     * through finishNote.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun saveNote(
        noteId: Int?,
        title: String,
        note: String,
        isPinned: Boolean,
        color: Int,
        hasImage: Boolean,
        hasAudio: Boolean,
        isChecklist: Boolean,
        hasReminder: Boolean
    ) {
        // Nothing is saved once saving has been turned off
        if (!HomeFragment.saveEnabled) return

        // Clear any previously set reminder if the reminder toggle is OFF
        if (!hasReminder) reminder = null
        if (isEditable) {
            val noteEntity: NoteEntity
            val onInserted: (Int) -> Unit
            // Text counts only when both checks hold: the passed string is not empty and the
            // matching field is not blank. A field holding only spaces therefore does not count.
            if ((title != "" && !isTextBlank(binding.notetitle)) || (note != "" && !isTextBlank(
                    binding.notenote
                )) || hasImage || isChecklist && checklistAdapter?.isAllEmpty() == false // Note has checklist items with text
            ) {
                noteEntity = NoteEntity(
                    title, note, isPinned, color, hasImage, hasAudio, isChecklist, hasReminder
                )
                // The insert callback receives the new row's id and hands it to a GlobalScope
                // coroutine, which is not tied to this fragment's lifecycle.
                onInserted = { id ->
                    GlobalScope.launch {
                        this@NoteFragment.noteId = id
                        // Schedules the new note's reminder, then leaves the editor.
                        InsertOrUpdateNoteCoroutine(this@NoteFragment, id)
                    }
                }
            } else if (hasAudio) { // Note has only an audio recording
                noteEntity = NoteEntity(
                    "Audio Note", note, isPinned, color, hasImage, hasAudio, isChecklist, hasReminder
                )
                onInserted = { id ->
                    GlobalScope.launch {
                        this@NoteFragment.noteId = id
                        // Schedules the new note's reminder, then leaves the editor.
                        InsertOrUpdateNoteCoroutine(this@NoteFragment, id)
                    }
                }
            } else {
                // With nothing worth saving, the editor closes without an insert, and a navigation
                // failure is ignored.
                try {
                    if (findNavController().currentDestination?.id == R.id.noteFragment) {
                        findNavController().popBackStack()
                    }
                } catch (_: Exception) {
                }
                return
            }

            // The view model receives the current image, clip and checklist lists together with
            // the reminder, which is null when hasReminder is false.
            viewModel.insertNote(
                noteEntity,  // Note entity to be inserted
                imageList,  // List of attached images
                audioList,  // List of attached audio files
                checklistItems,  // List of checklist items
                reminder,  // Reminder details
                onInserted
            )

        } else if (noteId != null) {

            val noteEntity: UpdateByIdModel
            if ((title != "" && !isTextBlank(binding.notetitle)) || (note != "" && !isTextBlank(
                    binding.notenote
                )) || hasImage || isChecklist && !checklistAdapter?.isAllEmpty()!! // Note has checklist items with text
            ) {
                noteEntity = UpdateByIdModel(
                    noteId, title, note, isPinned, color, hasImage, hasAudio, isChecklist, hasReminder
                )
            } else if (hasAudio) { // Note has only an audio recording
                noteEntity = UpdateByIdModel(
                    noteId, "Audio Note", note, isPinned, color, hasImage, hasAudio, isChecklist, hasReminder
                )
            } else {
                // An existing note emptied of all content is removed through finishNote instead of
                // being saved blank.
                finishNote()
                return
            }

            // For a note updated while in read-only mode, the add-more sentinel is appended to the
            // checklist rows before they are passed on.
            if (checklistItems.size > 0 && editMode == false && checklistItems[checklistItems.size - 1].text != "thisIsMyAddMoreCheck") checklistItems.add(
                ChecklistEntry("thisIsMyAddMoreCheck", false)
            )

            // The update carries the same four collections as the insert, but no callback.
            viewModel.updateNote(
                noteEntity, imageList, audioList, checklistItems, reminder
            )
        }

    }

    /**
     * With the permission missing, this only asks MainActivity to request it and returns true.
     * With it granted, a short probe opens the microphone at 44,100 Hz mono with a 44,100-byte
     * buffer. The probe reports false when the new record is not STOPPED, or does not reach
     * RECORDING after start.
     */
    fun hasAudioPermission(): Boolean {
        var granted = true
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            (requireActivity() as MainActivity).requestAudioPermission()
        } else {
            // Check that the microphone can actually be used
            val audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_DEFAULT,
                44100
            )
            // The record is released in finally on every path; an exception from startRecording
            // passes to the caller after that release.
            try {
                if (audioRecord.recordingState != AudioRecord.RECORDSTATE_STOPPED) {
                    granted = false
                }
                audioRecord.startRecording()
                if (audioRecord.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop()
                    granted = false
                }
                audioRecord.stop()
            } finally {
                audioRecord.release()
            }
        }
        return granted
    }

}
