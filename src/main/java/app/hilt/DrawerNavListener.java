/*
 * Click listener with three shared instances, one for each section number 0, 1 and 2. Every
 * onClick branch only reads a companion object and returns.
 */
package app.hilt;

import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment;

public final class DrawerNavListener implements View.OnClickListener {

    public static final DrawerNavListener MAIN_LISTENER = new DrawerNavListener(0);
    public static final DrawerNavListener HOME_LISTENER = new DrawerNavListener(1);
    public static final DrawerNavListener TRASH_LISTENER = new DrawerNavListener(2);
    public final int section;

    public DrawerNavListener(int section) {
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        // Section 0 reads MainActivity's companion and 1 reads HomeFragment's. Any other number,
        // such as TRASH_LISTENER's 2 or an unexpected 5, falls to the default and reads
        // TrashFragment's.
        switch (section) {
            case 0: {
                MainActivity.Companion companion = MainActivity.companion;
                return;
            }
            case 1: {
                HomeFragment.Companion companion = HomeFragment.Companion;
                return;
            }
            default: {
                TrashFragment.Companion companion = TrashFragment.Companion;
                return;
            }

        }

    }

}
