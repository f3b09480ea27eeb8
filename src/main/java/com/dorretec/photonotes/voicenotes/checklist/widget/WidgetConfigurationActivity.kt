/*
 * Configures a home-screen note widget that the host places, then finishes. onCreate first reports
 * a cancelled result, reads the widget id from the launch intent and wires the choice buttons to
 * click listeners. Picking a mode goes through selectType, and picking a single note goes through
 * onItemClick. Each stores a value under "widgetnoteid" in the package-named preferences, redraws
 * that widget, returns RESULT_OK with the id and closes. The companion extension gathers notes
 * from the repository flow for the list.
 */
package com.dorretec.photonotes.voicenotes.checklist.widget

import app.adapters.ActionClickListener
import app.adapters.NoteListAdapter
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import notes.listener.NoteListener
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.notepad.NoteDB
import widget.ConfigToggleListener
import widget.ConfigureNotesClickListener
import widget.NoteDataCollector
import app.core.BillingManager
import kotlinx.coroutines.flow.catch
import listeners.ListClickListener
import notes.model.NoteMainModel
import repository.NoteRepository
import app.ui.ClickHandler

class WidgetConfigurationActivity : Activity(), NoteListener {

    /**
     * Set in onCreate; selectType and onItemClick use it to redraw the widget and to tag the
     * result.
     */
    var appWidgetId = DEFAULT_TYPE
    @JvmField var widgetAdapter: NoteListAdapter? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var noNotesImage: ImageView? = null
    @JvmField var noNotesText: TextView? = null

    private val noteDatabase by lazy { NoteDB.provider.getInstance(applicationContext) }
    val noteRepository by lazy { NoteRepository(noteDatabase.noteDao()) }

    /**
     * onItemClick reads this list at the clicked position, so its order must match the list the
     * user clicks.
     */
    @JvmField var noteList: ArrayList<NoteMainModel> = arrayListOf()
    /**
     * getNoteDataForHomeFragment returns this list after collection, so whatever fills it must do
     * so while the flow is collected.
     */
    @JvmField val unpinnedList: ArrayList<NoteMainModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_configuration)

        // Set first so that leaving the screen early tells the host no widget was configured; only
        // selectType and onItemClick replace it with RESULT_OK.
        setResult(RESULT_CANCELED)

        // Any exception from building BillingManager is printed and setup carries on.
        try {
            BillingManager(applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reset before reading extras so that an absent extra, or an absent extras bundle, leaves
        // the id invalid.
        appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
        intent.extras?.let { extras ->
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                finish()
            }

            var typeSelectionLayout = findViewById<ConstraintLayout>(R.id.configure_types_selection)
            var customSelectionLayout = findViewById<ConstraintLayout>(R.id.configure_custom_selection)

            // The screen opens on the type choice, and the custom note selection stays hidden
            // until toggled.
            typeSelectionLayout.visibility = View.VISIBLE
            customSelectionLayout.visibility = View.GONE

            noNotesImage = findViewById(R.id.comfigure_nonotes_im)
            noNotesText = findViewById(R.id.comfigure_nonotes_tv)


            val cancelTV: TextView = findViewById(R.id.configure_cancel)
            cancelTV.setOnClickListener(ActionClickListener(this, 4))

            val backTV: ImageView = findViewById(R.id.configure_back)
            backTV.setOnClickListener(ConfigToggleListener(typeSelectionLayout, customSelectionLayout))

            val allNotesTV: TextView = findViewById(R.id.configure_allnotes)
            allNotesTV.setOnClickListener(ListClickListener(this, 1))

            val pinnedNoteTV: TextView = findViewById(R.id.configure_pinnednotes)
            pinnedNoteTV.setOnClickListener(ClickHandler(this, 2))

            val selectNotesTV: TextView = findViewById(R.id.configure_selectnotes)
            selectNotesTV.setOnClickListener(
                ConfigureNotesClickListener(
                    typeSelectionLayout,
                    customSelectionLayout,
                    this
                )
            )
        }
    }


    /**
     * Type 1 stores -1 and type 2 stores -2; any other value leaves the stored choice unchanged
     * but still redraws the widget and returns OK.
     */
    fun selectType(type: Int) {
        when (type) {
            1 -> {
                val sharedPref =
                    this.getSharedPreferences(this.packageName, Context.MODE_PRIVATE).edit()
                        .putInt(
                            "widgetnoteid",
                            -1
                        )
                // apply writes to disk later, but SharedPreferences updates its in-memory values
                // at once, so the redraw below reads the new value.
                sharedPref.apply()
            }
            2 -> {
                val sharedPref =
                    this.getSharedPreferences(this.packageName, Context.MODE_PRIVATE).edit()
                        .putInt(
                            "widgetnoteid",
                            -2
                        )
                sharedPref.apply()
            }
        }

        val appWidgetManager = AppWidgetManager.getInstance(this)
        val remoteViews = RemoteViews(this.packageName, R.layout.notes_app_widget)
        // Redraws only this widget id before finishing, so the placed widget shows the choice
        // straight away.
        NotesAppWidget.updateWidget(this, appWidgetManager, appWidgetId)

        // The host keeps the widget only when RESULT_OK comes with EXTRA_APPWIDGET_ID.
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }

    /**
     * Stores the chosen note's own id; for example, noteId 12 stores 12, unlike the -1 and -2 mode
     * markers. A position outside noteList throws IndexOutOfBoundsException.
     */
    override fun onItemClick(position: Int): Boolean {
        val noteId = noteList[position].noteId
        val sharedPref = getSharedPreferences(this.packageName, Context.MODE_PRIVATE).edit()
            .putInt("widgetnoteid", noteId)
        sharedPref.apply()

        val appWidgetManager = AppWidgetManager.getInstance(this)
        RemoteViews(packageName, R.layout.notes_app_widget)
        NotesAppWidget.updateWidget(this, appWidgetManager, appWidgetId)

        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
        return false
    }

    /**
     * Long presses are ignored.
     */
    override fun onItemLongClick(position: Int): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * collect suspends until the flow completes, and flow errors are caught and logged, so the
         * caller gets whatever unpinnedList holds at that point.
         */
        internal suspend fun WidgetConfigurationActivity.getNoteDataForHomeFragment(pin: Boolean): ArrayList<NoteMainModel> {
            val flow = getRepository().getNotes(pin)
            Log.d("widgetList", "getNoteDataForHomeFragment: $flow")
            flow.catch {
                Log.d("NoteDataErrorColl", "flow error occurred ${it.message}")
            }.collect(NoteDataCollector(this))
            Log.d("widgetList"," modellist unpinned : "+unpinnedList)
            return unpinnedList
        }
    }

    /**
     * The first call builds the NoteDB instance and the repository lazily.
     */
    fun getRepository(): NoteRepository = noteRepository
}
