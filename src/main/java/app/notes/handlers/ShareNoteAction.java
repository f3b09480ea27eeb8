/*
 * Shares the open note through the system chooser. After logging, it applies the same emptiness
 * test as delete and duplicate. A non-empty note turns its existing image and audio files into
 * content URIs and sends them, with the title as subject and the body as text, in one
 * SEND_MULTIPLE intent. An empty note only gets a short toast.
 */
package app.notes.handlers;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import entity.AttachmentEntity;
import entity.ImageFile;

import java.io.File;
import java.util.ArrayList;

public final class ShareNoteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NoteFragment fragment;

    public ShareNoteAction(NoteFragment noteFragment) {
        super(0);
        this.fragment = noteFragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("note_dialog_share_clicked");
        }
        // Any title or body length above zero counts, so whitespace-only text still shares, and so
        // does a note whose only content is checklist rows.
        boolean hasContent = false;
        CharSequence text = this.fragment.getBinding().notetitle.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "binding.notetitle.text");
        if ((text.length() > 0) == true) {
            hasContent = true;
        } else {
            CharSequence noteBodyText = this.fragment.getBinding().notenote.getText();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noteBodyText, "binding.notenote.text");
            if ((noteBodyText.length() > 0) == true) {
                hasContent = true;
            } else {
                if (NoteFragment.imageList.size() > 0) {
                    hasContent = true;
                } else if (this.fragment.audioList.size() > 0) {
                    hasContent = true;
                } else if (this.fragment.checklistItems.size() > 0) {
                    hasContent = true;
                }
            }
        }
        if (hasContent) {
            ArrayList uris = new ArrayList();
            // Files missing from disk are skipped, and an image whose URI cannot be built is
            // dropped silently by the empty catch.
            for (ImageFile imageFile : NoteFragment.imageList) {
                File file = new File(imageFile.path);
                if (file.exists()) {
                    try {
                        // The authority is the package name plus ".provider", which has to match a
                        // FileProvider declared for this app, or getUriForFile throws.
                        uris.add(FileProvider.getUriForFile(this.fragment.requireContext(), this.fragment.requireContext().getPackageName() + ".provider", file));
                    } catch (Exception unused) {
                    }
                }
            }
            // Audio files are checked for existence too, but here a getUriForFile failure is not
            // caught and leaves invoke().
            for (AttachmentEntity attachmentEntity : this.fragment.audioList) {
                File audioFile = new File(attachmentEntity.path);
                if (audioFile.exists()) {
                    uris.add(FileProvider.getUriForFile(this.fragment.requireContext(), this.fragment.requireContext().getPackageName() + ".provider", audioFile));
                }
            }
            // The wildcard type lets images and audio go in one intent, and the intent is still
            // sent when the URI list ends up empty.
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("*/*");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            intent.putExtra("android.intent.extra.SUBJECT", this.fragment.getBinding().notetitle.getText().toString());
            intent.putExtra("android.intent.extra.TEXT", this.fragment.getBinding().notenote.getText().toString());
            // createChooser shows the share_note string as its title instead of opening a default
            // handler directly.
            this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.share_note)));
        } else {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.note_is_empty), 0).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
