/*
 * Shows one row per recorded audio attachment in a RecyclerView. onCreateViewHolder inflates
 * recording_rv_item into a RecordingViewHolder. onBindViewHolder reads the clip's length from its
 * file through the shared MediaMetadataRetriever and writes it as text via formatDuration. It also
 * shows the delete button only while NoteFragment.editMode is TRUE, and attaches click listeners
 * that get this adapter, the row position and the holder. The retriever is released and replaced
 * after every bind, so each bind starts with a new instance.
 */
package app.adapters;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import entity.AttachmentEntity;
import app.listeners.RecordingListener;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class RecordingListAdapter extends RecyclerView.Adapter {
   public final Context context;
   /**
    * The list passed in is kept by reference and read directly by getItemCount and
    * onBindViewHolder, so later changes the caller makes to it appear on the next bind.
    */
   public final ArrayList<AttachmentEntity> recordings;
   public final RecordingListener listener;
   /**
    * Not final because onBindViewHolder releases it after each use and stores a new instance here.
    */
   public MediaMetadataRetriever retriever;

   public RecordingListAdapter(Context context, ArrayList<AttachmentEntity> recordinglist, RecordingListener listener) {
      super();
      // Only recordinglist and listener are checked for null; context is stored as given and is
      // first used when a bind calls setDataSource.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordinglist, "recordinglist");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
      this.context = context;
      this.recordings = recordinglist;
      this.listener = listener;
      this.retriever = new MediaMetadataRetriever();
   }

   @Override
   public final int getItemCount() {
      return this.recordings.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recording_rv_item, parent, false);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "v");
      return new RecordingViewHolder(v);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder returns nothing but RecordingViewHolder
      // instances.
      RecordingViewHolder recordingHolder = (RecordingViewHolder)holder;
      File songFile = null;

      try {
         songFile = new File(this.recordings.get(position).path);
         // A missing file skips the metadata lookup and leaves durationText as it was.
         if (songFile.exists()) {
            // The absolute path is parsed as a Uri with no scheme and passed to setDataSource
            // together with the adapter's context.
            Uri songUri = Uri.parse(songFile.getAbsolutePath());
            if (songUri != null) {
               MediaMetadataRetriever metadataRetriever = this.retriever;
               metadataRetriever.setDataSource(this.context, songUri);
               // 9 is the duration key
               String durationValue = metadataRetriever.extractMetadata(9);
               if (durationValue != null) {
                  // The value is a decimal string of milliseconds; a non-numeric value throws
                  // NumberFormatException, which the catch below swallows like any other failure.
                  long audioDuration = Long.parseLong(durationValue);
                  recordingHolder.durationText.setText(this.formatDuration(audioDuration));
               }
            }
         }
      } catch (Exception ignored) {
         // an unreadable file just leaves the duration empty
      } finally {
         // Done in finally so the retriever is released whether reading worked or not; a released
         // retriever is not used again, hence the new instance on the next line.
         try { this.retriever.release(); } catch (java.io.IOException ignored) { }
         this.retriever = new MediaMetadataRetriever();
      }

      // areEqual against Boolean.TRUE treats a null editMode like false, so the button is hidden.
      if (kotlin.jvm.internal.Intrinsics.areEqual(NoteFragment.editMode, Boolean.TRUE)) {
         // 0 is View.VISIBLE and 8 is View.GONE, so a hidden delete button takes no layout space.
         recordingHolder.deleteButton.setVisibility(0);
      } else {
         recordingHolder.deleteButton.setVisibility(8);
      }

      // Each listener captures the position given to this bind, not one looked up at click time.
      recordingHolder.play_pause_button.setOnClickListener(new NoteSelectListener(this, position, recordingHolder));
      recordingHolder.deleteButton.setOnClickListener(new NoteClickListener(this, position, recordingHolder));
   }

   @Override
   public final int getItemViewType(int position) {
      // Returning the position gives every row its own view type, so RecyclerView reuses a holder
      // only for the same position it was created for.
      return position;
   }

   public final String formatDuration(long milliseconds) {
      // Narrowing to int keeps the arithmetic exact for values up to Integer.MAX_VALUE
      // milliseconds.
      int totalMs = (int)milliseconds;
      // Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 5000 / 1000 = 5,
      // formatted as 01:02:05; 65,000 ms gives 0, 1 and 5 and takes the short branch as 01:05.
      int hours = totalMs / 3600000;
      int minutes = totalMs / 60000 % 60;
      int seconds = totalMs % 60000 / 1000;
      String pattern;
      // Hours appear only when nonzero; %02d pads to two digits but does not cut longer values, so
      // 100 hours prints as 100.
      if (hours > 0) {
         pattern = "%02d:%02d:%02d";
         Object[] args = new Object[]{hours, minutes, seconds};
         String formatted = String.format(pattern, Arrays.copyOf(args, args.length));
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
         return formatted;
      } else {
         pattern = "%02d:%02d";
         Object[] args = new Object[]{minutes, seconds};
         String formatted = String.format(pattern, Arrays.copyOf(args, args.length));
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
         return formatted;
      }
   }

   public final class RecordingViewHolder extends RecyclerView.ViewHolder {
      public final ImageView play_pause_button;
      public final SaadTextView durationText;
      public final ImageView deleteButton;
      public final SeekBar seekBar;

      /**
       * Each lookup is null-checked and then cast to the widget type the layout must supply; a
       * missing id or a different view type throws here when the row is created.
       */
      public RecordingViewHolder(View itemview) {
         super(itemview);
         View found = itemview.findViewById(R.id.recordingitem);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.recordingitem)");
         ConstraintLayout itemLayout = (ConstraintLayout)found;
         found = itemview.findViewById(R.id.recordingitemplaypause);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.recordingitemplaypause)");
         this.play_pause_button = (ImageView)found;
         found = itemview.findViewById(R.id.recordingitemchoronomerter);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.\u2026cordingitemchoronomerter)");
         this.durationText = (SaadTextView)found;
         found = itemview.findViewById(R.id.recordingitemcross);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.recordingitemcross)");
         this.deleteButton = (ImageView)found;
         found = itemview.findViewById(R.id.recordingitemseekBar);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.recordingitemseekBar)");
         this.seekBar = (SeekBar)found;
      }
   }
}
