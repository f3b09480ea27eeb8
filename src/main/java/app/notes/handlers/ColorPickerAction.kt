/*
 * Handles a tap on the note's edit/colour control. When the note is not yet in edit mode, the tap
 * only switches edit mode on. When it is already in edit mode, the tap opens a non-cancelable
 * dialog of ten colour swatches. In that dialog the current colour index is ticked, and each
 * swatch, the OK button and the cancel button get their own listener objects. The swatch listeners
 * and the OK listener share one mutable IntRef holding the selected position, so a value that a
 * swatch writes there is what OK later sees. The whole action is wrapped in the fragment's shared
 * click guard.
 */
package app.notes.handlers

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ColorPickerAction(private val fragment: NoteFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        (fragment.activity as MainActivity?)?.logEvent("note_editmode_clicked")

        // The guard flag is shared with the other note actions: a tap that finds it closed does
        // nothing except reopen it (see the else branch at the end).
        if (fragment.isClickAllowed) {
            fragment.isClickAllowed = false
            // editMode is kept on the NoteFragment class rather than on this fragment instance,
            // and only a true value opens the picker.
            if (NoteFragment.editMode==true) {
                val context = fragment.context
                var imm: InputMethodManager? = null
                // If the input service is missing or cannot be cast, the !! or the cast throws and
                // the empty catch swallows it, so the dialog still opens with the keyboard left
                // up.
                try {
                    imm = fragment.requireContext()
                        .getSystemService("input_method") as InputMethodManager?
                    imm!!.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
                } catch (e: Exception) {
                }
                val inflaterColorPicker =
                    LayoutInflater.from(context).inflate(R.layout.notecolor_popup, null)
                val builderColorPicker =
                    AlertDialog.Builder(context).setView(inflaterColorPicker).create()
                // A transparent window background lets the inflated layout's own shape and tint
                // show instead of the default dialog frame.
                builderColorPicker.window?.setBackgroundDrawable(ColorDrawable(0))
                builderColorPicker.show()
                // Once set, the back key and outside taps no longer close the dialog, so it stays
                // open until one of its own controls acts.
                builderColorPicker.setCancelable(false)
                val color_parent: ConstraintLayout =
                    inflaterColorPicker.findViewById(R.id.color_parent)
                // The dialog is tinted with the note's current colour when it opens.
                color_parent.backgroundTintList = ColorStateList.valueOf(fragment.currentColor)
                // This is a mutable box rather than a plain Int, so the swatch listeners and
                // ColorConfirmListener read and write the same value after this method returns. It
                // starts at the fragment's current index.
                val saved_color_position = Ref.IntRef()
                saved_color_position.element = fragment.colorIndex
                val cancel_color: ConstraintLayout =
                    inflaterColorPicker.findViewById(R.id.cancelcolor)
                val ok_color: ConstraintLayout = inflaterColorPicker.findViewById(R.id.okcolor)
                // The cancel control is given the dialog itself together with the number 0.
                cancel_color.setOnClickListener(DialogClickHandler(fragment, builderColorPicker, 0))
                ok_color.setOnClickListener(
                    ColorConfirmListener(
                        fragment,
                        saved_color_position,
                        builderColorPicker
                    )
                )
                val color1: View = inflaterColorPicker.findViewById(R.id.color1)
                val color2: View = inflaterColorPicker.findViewById(R.id.color2)
                val color3: View = inflaterColorPicker.findViewById(R.id.color3)
                val color4: View = inflaterColorPicker.findViewById(R.id.color4)
                val color5: View = inflaterColorPicker.findViewById(R.id.color5)
                val color6: View = inflaterColorPicker.findViewById(R.id.color6)
                val color7: View = inflaterColorPicker.findViewById(R.id.color7)
                val color8: View = inflaterColorPicker.findViewById(R.id.color8)
                val color9: View = inflaterColorPicker.findViewById(R.id.color9)
                val color10: View = inflaterColorPicker.findViewById(R.id.color10)
                val color1tick: ImageView = inflaterColorPicker.findViewById(R.id.color1tick)
                val color2tick: ImageView = inflaterColorPicker.findViewById(R.id.color2tick)
                val color3tick: ImageView = inflaterColorPicker.findViewById(R.id.color3tick)
                val color4tick: ImageView = inflaterColorPicker.findViewById(R.id.color4tick)
                val color5tick: ImageView = inflaterColorPicker.findViewById(R.id.color5tick)
                val color6tick: ImageView = inflaterColorPicker.findViewById(R.id.color6tick)
                val color7tick: ImageView = inflaterColorPicker.findViewById(R.id.color7tick)
                val color8tick: ImageView = inflaterColorPicker.findViewById(R.id.color8tick)
                val color9tick: ImageView = inflaterColorPicker.findViewById(R.id.color9tick)
                val color10tick: ImageView = inflaterColorPicker.findViewById(R.id.color10tick)
                // Only indexes 1 to 10 tick a swatch (index 4 shows color4tick, for example); any
                // other value leaves all ten ticks hidden.
                when (fragment.colorIndex) {
                    1 -> {
                        color1tick.visibility = View.VISIBLE
                    }
                    2 -> {
                        color2tick.visibility = View.VISIBLE
                    }
                    3 -> {
                        color3tick.visibility = View.VISIBLE
                    }
                    4 -> {
                        color4tick.visibility = View.VISIBLE
                    }
                    5 -> {
                        color5tick.visibility = View.VISIBLE
                    }
                    6 -> {
                        color6tick.visibility = View.VISIBLE
                    }
                    7 -> {
                        color7tick.visibility = View.VISIBLE
                    }
                    8 -> {
                        color8tick.visibility = View.VISIBLE
                    }
                    9 -> {
                        color9tick.visibility = View.VISIBLE
                    }
                    10 -> {
                        color10tick.visibility = View.VISIBLE
                    }
                }
                // Each swatch gets a fresh listener that holds the fragment, the tinted dialog
                // root, the shared position box and all ten tick views, so it can change any tick
                // and not just its own.
                color1.setOnClickListener(
                    ColorPickerClickListener(

                        fragment,
                        color_parent,
                        saved_color_position,
                        color1tick,
                        color2tick,
                        color3tick,
                        color4tick,
                        color5tick,
                        color6tick,
                        color7tick,
                        color8tick,
                        color9tick,
                        color10tick,
                        0
                    )
                )
                // The listener classes and trailing numbers differ from swatch to swatch (here
                // ColorPickClickListener with 0), so changing what one swatch does means changing
                // the class or number passed here, not the view.
                color2.setOnClickListener(
                    ColorPickClickListener(

                        fragment,
                        color_parent,
                        saved_color_position,
                        color1tick,
                        color2tick,
                        color3tick,
                        color4tick,
                        color5tick,
                        color6tick,
                        color7tick,
                        color8tick,
                        color9tick,
                        color10tick,
                        0
                    )
                )
                color3.setOnClickListener(
                    NoteColorClick(

                        fragment,
                        color_parent,
                        saved_color_position,
                        color1tick,
                        color2tick,
                        color3tick,
                        color4tick,
                        color5tick,
                        color6tick,
                        color7tick,
                        color8tick,
                        color9tick,
                        color10tick,
                        1
                    )
                )
                color4.setOnClickListener(
                    NoteColorClickAlt(

                        fragment,
                        color_parent,
                        saved_color_position,
                        color1tick,
                        color2tick,
                        color3tick,
                        color4tick,
                        color5tick,
                        color6tick,
                        color7tick,
                        color8tick,
                        color9tick,
                        color10tick,
                        1
                    )
                )
                // color5 is the only swatch whose listener takes no trailing number.
                color5.setOnClickListener(
                    NoteColorPickListener(

                        fragment,
                        color_parent,
                        saved_color_position,
                        color1tick,
                        color2tick,
                        color3tick,
                        color4tick,
                        color5tick,
                        color6tick,
                        color7tick,
                        color8tick,
                        color9tick,
                        color10tick
                    )
                )
                color6.setOnClickListener(
                    ColorPickerClickListener(

                        fragment,
                        color_parent,
                        saved_color_position,
                        color1tick,
                        color2tick,
                        color3tick,
                        color4tick,
                        color5tick,
                        color6tick,
                        color7tick,
                        color8tick,
                        color9tick,
                        color10tick,
                        1
                    )
                )
                color7.setOnClickListener(
                    ColorPickClickListener(

                        fragment,
                        color_parent,
                        saved_color_position,
                        color1tick,
                        color2tick,
                        color3tick,
                        color4tick,
                        color5tick,
                        color6tick,
                        color7tick,
                        color8tick,
                        color9tick,
                        color10tick,
                        1
                    )
                )
                color8.setOnClickListener(
                    NoteColorClick(

                        fragment,
                        color_parent,
                        saved_color_position,
                        color1tick,
                        color2tick,
                        color3tick,
                        color4tick,
                        color5tick,
                        color6tick,
                        color7tick,
                        color8tick,
                        color9tick,
                        color10tick,
                        2
                    )
                )
                color9.setOnClickListener(
                    NoteColorClick(

                        fragment,
                        color_parent,
                        saved_color_position,
                        color1tick,
                        color2tick,
                        color3tick,
                        color4tick,
                        color5tick,
                        color6tick,
                        color7tick,
                        color8tick,
                        color9tick,
                        color10tick,
                        0
                    )
                )
                color10.setOnClickListener(
                    NoteColorClickAlt(

                        fragment,
                        color_parent,
                        saved_color_position,
                        color1tick,
                        color2tick,
                        color3tick,
                        color4tick,
                        color5tick,
                        color6tick,
                        color7tick,
                        color8tick,
                        color9tick,
                        color10tick,
                        0
                    )
                )
            } else {
                // The first tap outside edit mode only switches the mode on and refreshes the UI;
                // a second tap is needed to open the colour dialog.
                NoteFragment.editMode = true
                fragment.updateEditModeUi()
            }
            // This is reached on both paths, after the dialog is shown or after edit mode is
            // enabled.
            fragment.resetClickGuard()
        } else {
            fragment.isClickAllowed = true
        }
    }
}
