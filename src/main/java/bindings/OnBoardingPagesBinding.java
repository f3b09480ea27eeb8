/*
 * Holds one image and one tappable layout for each font option: fourteen final references, set
 * once in the constructor. The fields and constructor parameters run in layout order (2, 3, 4, 1,
 * 7, 5, 6), not font order. imagesByFontIndex is the only place that puts them back in order, so
 * code that needs index 0 to 6 should go through it.
 */
package bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the onboarding page layout included in the onboarding screen: the seven font
 * options, each an image (selected state) inside a tappable layout. glyph1 is Karla (font index 0)
 * through glyph7, Peasone (index 6).
 */
public final class OnBoardingPagesBinding {
    public final ImageView glyph2Image;
    public final ConstraintLayout glyph2Layout;
    public final ImageView glyph3Image;
    public final ConstraintLayout glyph3Layout;
    public final ImageView glyph4Image;
    public final ConstraintLayout glyph4Layout;
    public final ImageView glyph1Image;
    public final ConstraintLayout glyph1Layout;
    public final ImageView glyph7Image;
    public final ConstraintLayout glyph7Layout;
    public final ImageView glyph5Image;
    public final ConstraintLayout glyph5Layout;
    public final ImageView glyph6Image;
    public final ConstraintLayout glyph6Layout;

    /**
     * The parameter order must match the field order above, not font order. Swapping two arguments
     * of the same type still compiles and silently moves an option.
     */
    public OnBoardingPagesBinding(ImageView glyph2Image, ConstraintLayout glyph2Layout, ImageView glyph3Image,
            ConstraintLayout glyph3Layout, ImageView glyph4Image, ConstraintLayout glyph4Layout,
            ImageView glyph1Image, ConstraintLayout glyph1Layout, ImageView glyph7Image,
            ConstraintLayout glyph7Layout, ImageView glyph5Image, ConstraintLayout glyph5Layout,
            ImageView glyph6Image, ConstraintLayout glyph6Layout) {
        this.glyph2Image = glyph2Image;
        this.glyph2Layout = glyph2Layout;
        this.glyph3Image = glyph3Image;
        this.glyph3Layout = glyph3Layout;
        this.glyph4Image = glyph4Image;
        this.glyph4Layout = glyph4Layout;
        this.glyph1Image = glyph1Image;
        this.glyph1Layout = glyph1Layout;
        this.glyph7Image = glyph7Image;
        this.glyph7Layout = glyph7Layout;
        this.glyph5Image = glyph5Image;
        this.glyph5Layout = glyph5Layout;
        this.glyph6Image = glyph6Image;
        this.glyph6Layout = glyph6Layout;
    }

    /** The option images in font-index order (glyph1 = index 0). */
    public ImageView[] imagesByFontIndex() {
        // Builds a new array on each call. Position i is font index i, so glyph4Image, for
        // example, sits at [3].
        return new ImageView[] {glyph1Image, glyph2Image, glyph3Image, glyph4Image, glyph5Image, glyph6Image, glyph7Image};
    }
}
