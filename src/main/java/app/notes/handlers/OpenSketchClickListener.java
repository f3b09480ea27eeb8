/*
 * Click handler that turns on edit mode if it is off and, for a valid image position, closes the
 * dialog and navigates from the note screen to the sketch screen with that image index.
 */
package app.notes.handlers;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Opens the sketch screen for the image at the chosen position, switching the note into
 * edit mode first if needed.
 */
public final class OpenSketchClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final NoteFragment fragment;
    public final Ref.IntRef position;

    public OpenSketchClickListener(NoteFragment noteFragment, Ref.IntRef intRef, AlertDialog alertDialog) {
        this.fragment = noteFragment;
        this.position = intRef;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // editMode is a static Boolean; comparing with FALSE leaves a null value unchanged and
        // only flips an explicit false.
        if (Intrinsics.areEqual(NoteFragment.editMode, Boolean.FALSE)) {
            NoteFragment.editMode = Boolean.TRUE;
            fragment.updateEditModeUi();
        }
        // Out-of-range positions, such as -1 or a value equal to imageList.size(), do nothing and
        // leave the dialog open.
        if (position.element >= 0 && position.element < NoteFragment.imageList.size()) {
            dialog.dismiss();
            Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("fromOutside", Boolean.FALSE), new Pair("newSketch", Boolean.FALSE), new Pair("imageindex", Integer.valueOf(position.element))});
            NavDestination navdestination = FragmentKt.findNavController(fragment).getCurrentDestination();
            // Navigation is skipped unless the current destination is the note screen, so no
            // action runs from any other destination.
            if (navdestination != null && navdestination.getId() == R.id.noteFragment) {
                FragmentKt.findNavController(fragment).navigate(R.id.noteFragment_to_sketch, bundle);
            }
        }
    }
}
