package app.adapters;

import kotlin.Unit;
import app.functions.ZeroArgFunction;
import kotlin.jvm.internal.Lambda;

/**
 * Click action that passes the image position captured at bind time to onImageClicked and returns
 * Unit.
 */
public final class ImageRefreshAction extends Lambda implements ZeroArgFunction {
    public final NoteImageAdapter adapter;
    public final int position;

    public ImageRefreshAction(NoteImageAdapter noteImageAdapter, int i) {
        super(0);
        this.adapter = noteImageAdapter;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        this.adapter.listener.onImageClicked(this.position);
        return Unit.INSTANCE;
    }
}
