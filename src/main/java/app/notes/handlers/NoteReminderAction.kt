/*
 * Opens the reminder editor for the current note from a popup menu action, or shows a toast when
 * the note has nothing in it. It seeds the date, time, phrase and weekday-repeat controls from the
 * fragment's stored reminder, defaulting to the present moment. The chosen date and time live in
 * five shared integer cells. Picker handlers write those cells, and SaveReminderAction reads them,
 * together with the phrase switch and text, when OK is pressed. Weekday labels show their repeat
 * state by text color, and each label gets its own listener object.
 */
package app.notes.handlers

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapters.NoteClickListener
import app.adapters.NoteSelectListener
import extensions.setOnSafeClickListener as click
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import java.util.Calendar

class NoteReminderAction(
    private val fragment: NoteFragment,
    private val popupWindow: PopupWindow
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {
        (fragment.activity as? com.dorretec.photonotes.voicenotes.checklist.MainActivity)?.logEvent("note_dialog_reminder_clicked")

        // Equivalent to isAdded && !isRemoving && !isDetached. The menu popup is dismissed only
        // while the fragment is attached, but the rest of invoke runs either way.
        if (!(!fragment.isAdded || fragment.isRemoving || fragment.isDetached)) {
            popupWindow.dismiss()
        }
        // Any one of these is enough: a title, body text, an image in the static imageList, an
        // audio item or a checklist item.
        if (fragment.binding.notetitle.text.isNotEmpty() || fragment.binding.notenote.text.isNotEmpty() ||
            NoteFragment.imageList.isNotEmpty() || fragment.audioList.isNotEmpty() || fragment.checklistItems.isNotEmpty()
        ) {
            // Set before the dialog is shown, so the home list is flagged for reload even if the
            // user then cancels.
            com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment.shouldLoadNotes = true
            val context: Context = fragment.requireContext()
            try {
                val inputMethodManager =
                    fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            } catch (ignored: Exception) {
            }

            // Reset to 0 each time the editor opens for a non-empty note.
            fragment.imagePosition = 0
            val layoutInflater = LayoutInflater.from(context)
            val reminderLayout = layoutInflater.inflate(R.layout.reminder_popup, null)
            val reminderPopupWindow = AlertDialog.Builder(context).setView(reminderLayout).create()

            reminderPopupWindow.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            reminderPopupWindow.show()
            // Called after show() and still applied to the shown dialog, so back presses and
            // outside touches do not close it.
            reminderPopupWindow.setCancelable(false)

            val parent =
                reminderLayout.findViewById<ConstraintLayout>(R.id.reminder_parent)
            parent.backgroundTintList = ColorStateList.valueOf(fragment.currentColor)

            // Shared with the picker and save handlers, which update and read them
            val currentYear = Ref.IntRef()
            val currentMonth = Ref.IntRef()
            val currentDay = Ref.IntRef()
            val currentHour = Ref.IntRef()
            val currentMin = Ref.IntRef()

            val okButton = reminderLayout.findViewById<ConstraintLayout>(R.id.reminder_ok)
            val addText = reminderLayout.findViewById<SaadTextView>(R.id.tv_add_reminder)
            val removeText = reminderLayout.findViewById<SaadTextView>(R.id.tv_remove_reminder)

            // With an existing reminder the two buttons read update and remove; otherwise they
            // read add and cancel.
            addText.text = if (fragment.reminderSet) {
                fragment.getText(R.string.update)
            } else {
                fragment.getString(R.string.add)
            }
            removeText.text = if (fragment.reminderSet) {
                fragment.getText(R.string.remove)
            } else {
                fragment.getString(R.string.cancel)
            }

            val dateTime = reminderLayout.findViewById<SaadTextView>(R.id.reminder_date_time)
            val phrase = reminderLayout.findViewById<SaadTextView>(R.id.reminder_phrase_tab)
            val dateTimeLayout = reminderLayout.findViewById<ConstraintLayout>(R.id.date_time_setter_layout)
            val phraseLayout = reminderLayout.findViewById<ConstraintLayout>(R.id.phrase_setter_layout)

            val dateLayout = reminderLayout.findViewById<ConstraintLayout>(R.id.date_layout)
            val timeLayout = reminderLayout.findViewById<ConstraintLayout>(R.id.time_layout)
            val date = reminderLayout.findViewById<SaadTextView>(R.id.tv_date)
            val time = reminderLayout.findViewById<SaadTextView>(R.id.tv_time)
            val phraseSwitch = reminderLayout.findViewById<SwitchCompat>(R.id.phrase_switch)
            val enteredPhrase = reminderLayout.findViewById<EditText>(R.id.reminder_Phrase)

            val cancelButton = reminderLayout.findViewById<ImageView>(R.id.close)
            // The close icon uses a plain click listener, not the safe-click extension used for
            // the other controls.
            cancelButton.setOnClickListener(DialogClickHandler(fragment, reminderPopupWindow, 1))

            // Defaults to the current time. A stored reminder replaces it only when reminderSet is
            // true and its time is non-null.
            val calendar = Calendar.getInstance()
            if (fragment.reminderSet) {
                if (fragment.reminder?.time != null) {
                    calendar.timeInMillis = fragment.reminder?.time!!
                }
                if (fragment.reminder?.phrase != null) {
                    enteredPhrase.setText(fragment.reminder?.phrase!!)
                }
                if (fragment.reminder?.phraseFlag != null) {
                    // The switch is only turned on here, never off, so otherwise its starting
                    // state comes from the layout.
                    if (fragment.reminder?.phraseFlag == true) phraseSwitch.isChecked = true
                }
            }
            currentYear.element = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so January is stored as 0 and the cell keeps that
            // convention for the handlers.
            currentMonth.element = calendar.get(Calendar.MONTH)
            currentDay.element = calendar.get(Calendar.DAY_OF_MONTH)
            val dayName = DateFormat.format("yyyy, EEEE", calendar.time)
            val dateName = DateFormat.format("dd MMMM", calendar.time)
            // The label joins the two patterns as two-digit day and full month name, then year and
            // full weekday name.
            date.text = "$dateName $dayName"

            currentHour.element = calendar.get(Calendar.HOUR_OF_DAY)
            currentMin.element = calendar.get(Calendar.MINUTE)
            var am = ""
            // Converts the hour to the 12-hour clock
            if (currentHour.element <= 12) {
                am = "AM"
                // Worked cases: 0 becomes 12 AM, 9 stays 9 AM, 12 becomes 12 PM, and 15 becomes 3
                // PM.
                if (currentHour.element == 0) currentHour.element += 12 else if (currentHour.element == 12) am = "PM"
            } else {
                currentHour.element -= 12
                am = "PM"
            }
            // Minutes under 10 get a leading zero, so hour 15 and minute 7 show as 3:07 PM.
            val fullTime = if (currentMin.element < 10) "0${currentMin.element}" else currentMin.element.toString()
            time.text = "${currentHour.element}:$fullTime $am"
            // The label is 12-hour, but the handlers get the 0-23 hour that the save stores.
            currentHour.element = calendar.get(Calendar.HOUR_OF_DAY)


            // Both tab handlers receive the same two tabs and two layouts; only the handler class
            // differs.
            dateTime.click(ShowGreenLabelAction(dateTime, fragment, phrase, dateTimeLayout, phraseLayout))
            phrase.click(ShowGrayLabelAction(dateTime, fragment, phrase, dateTimeLayout, phraseLayout))
            // Each picker handler gets the label it updates along with the cells it shares with
            // the save handler.
            dateLayout.click(DatePickerAction(fragment, date, currentYear, currentMonth, currentDay))
            timeLayout.click(TimePickerAction(fragment, time, currentHour, currentMin))

            // With resolveRefs true, references are followed, so data holds the resolved value of
            // myTextcolor. The weekday listeners receive it as colors.
            val typedValue = TypedValue()
            val theme = context.theme
            theme?.resolveAttribute(R.attr.myTextcolor, typedValue, true)
            val colors = typedValue.data

            val repeatSun = reminderLayout.findViewById<SaadTextView>(R.id.repeat_sunday)
            val repeatMon = reminderLayout.findViewById<SaadTextView>(R.id.repeat_monday)
            val repeatTue = reminderLayout.findViewById<SaadTextView>(R.id.repeat_tuesday)
            val repeatWed = reminderLayout.findViewById<SaadTextView>(R.id.repeat_wednesday)
            val repeatThu = reminderLayout.findViewById<SaadTextView>(R.id.repeat_thursday)
            val repeatFri = reminderLayout.findViewById<SaadTextView>(R.id.repeat_friday)
            val repeatSat = reminderLayout.findViewById<SaadTextView>(R.id.repeat_saturday)

            // Each weekday label starts green only when its fragment flag is exactly true; null
            // counts as off. Sunday uses repeatSunday, then repeatMonday, repeatTuesday,
            // repeatWednesday, repeatThursday, repeatFriday, and repeatSaturday for Saturday.
            if (fragment.repeatSunday == true) repeatSun.setTextColor(
                fragment.resources.getColor(
                    R.color.Green
                )
            )
            if (fragment.repeatMonday == true) repeatMon.setTextColor(
                fragment.resources.getColor(
                    R.color.Green
                )
            )
            if (fragment.repeatTuesday == true) repeatTue.setTextColor(
                fragment.resources.getColor(
                    R.color.Green
                )
            )
            if (fragment.repeatWednesday == true) repeatWed.setTextColor(
                fragment.resources.getColor(
                    R.color.Green
                )
            )
            if (fragment.repeatThursday == true) repeatThu.setTextColor(
                fragment.resources.getColor(
                    R.color.Green
                )
            )
            if (fragment.repeatFriday == true) repeatFri.setTextColor(
                fragment.resources.getColor(
                    R.color.Green
                )
            )
            if (fragment.repeatSaturday == true) repeatSat.setTextColor(
                fragment.resources.getColor(
                    R.color.Green
                )
            )

            // The listeners are not all one class. Sunday and Friday use TextColorToggle with last
            // arguments 0 and 1, Monday and Saturday use SwitchClickListener with 0 and 1, and
            // Tuesday to Thursday each use a different class.
            repeatSun.setOnClickListener(TextColorToggle(fragment, repeatSun, colors, 0))
            repeatMon.setOnClickListener(SwitchClickListener(fragment, repeatMon, colors, 0))
            repeatTue.setOnClickListener(NoteSelectListener(fragment, repeatTue, colors))
            repeatWed.setOnClickListener(NoteClickListener(fragment, repeatWed, colors))
            repeatThu.setOnClickListener(ColorToggleClick(fragment, repeatThu, colors))
            repeatFri.setOnClickListener(TextColorToggle(fragment, repeatFri, colors, 1))
            repeatSat.setOnClickListener(SwitchClickListener(fragment, repeatSat, colors, 1))

            val cancelText = reminderLayout.findViewById<ConstraintLayout>(R.id.reminder_cancel)
            // The cancel area uses DismissDialogAction through the safe-click extension, while the
            // close icon uses DialogClickHandler.
            cancelText.click(DismissDialogAction(fragment, reminderPopupWindow))

            // The save handler receives the cells, not their values, so any date or time chosen in
            // the pickers after this point is what it reads. The hour cell holds the 0-23 value
            // here.
            okButton.click(SaveReminderAction(
                fragment,
                currentYear,
                currentMonth,
                currentDay,
                currentHour,
                currentMin,
                phraseSwitch,
                enteredPhrase,
                reminderPopupWindow
            ))
        } else {
            // An empty note gets only this toast; no dialog is built, and shouldLoadNotes and
            // imagePosition are left unchanged.
            Toast.makeText(
                fragment.requireContext(),
                fragment.getText(R.string.note_is_empty),
                Toast.LENGTH_SHORT
            ).show()
        }
        return Unit
    }
}
