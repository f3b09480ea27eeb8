/*
 * Drawer action that, when isReady is true, clears it, calls rearmDrawerClicks and shows a rating
 * dialog built from the rateus_poup layout, closing the drawer once the dialog is visible. Rating
 * changes go to RatingChangeListener, the not-now text goes to DialogButtonListener with type 1,
 * and the rate-now button goes to RateUsSubmitListener. A call that finds isReady false only sets
 * it back to true.
 */
package app.hilt;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateUsDrawerAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public RateUsDrawerAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.logEvent("main_activity_drawer_rateus");
        MainActivity mainActivity = activity;
        if (mainActivity.isReady) {
            mainActivity.isReady = false;
            MainActivity.rearmDrawerClicks(mainActivity);

            MainActivity mainActivity2 = activity;
            // Fails with NullPointerException before any view is built if the activity is null.
            Objects.requireNonNull(mainActivity2);
            final LayoutInflater li = LayoutInflater.from(mainActivity2);
            // The layout is inflated without a parent, so root layout params from the XML are not
            // applied; the lint warning for that is suppressed.
            @SuppressLint("InflateParams") final View prompt = li.inflate(R.layout.rateus_poup, null);
            AlertDialog rateusDialog = new AlertDialog.Builder(mainActivity2)
                    .setView(prompt)
                    .create();
            Window window = rateusDialog.getWindow();
            if (window != null) {
                // Color value 0 is fully transparent, so only the inflated layout's own drawing
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            rateusDialog.show();
            rateusDialog.setCancelable(true);
            mainActivity2.getBinding().drawerLayout.closeDrawers();

            // Views are looked up on the inflated layout, which exists independently of show. The
            // listeners are attached after the dialog is already visible.
            Button rateNow = prompt.findViewById(R.id.rateus_ratenow);
            SaadTextView notNow = prompt.findViewById(R.id.rateus_notnow);
            SaadTextView feedbackTxt = prompt.findViewById(R.id.rateus_text);
            RatingBar ratingBar = prompt.findViewById(R.id.ratingBar);

            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(mainActivity2, rateusDialog));

            // Type 1 dismisses the dialog without triggering any cancel listener.
            notNow.setOnClickListener(new DialogButtonListener(rateusDialog, 1));

            rateNow.setOnClickListener(new RateUsSubmitListener(ratingBar, rateusDialog, mainActivity2, feedbackTxt));
        } else {
            mainActivity.isReady = true;
        }
        return Unit.INSTANCE;
    }
}
