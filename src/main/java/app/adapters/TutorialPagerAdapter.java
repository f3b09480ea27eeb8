/*
 * Supplies the pages of a four-step tutorial pager, one inflated image page per step. Each page
 * picks its picture from the dark or light drawable array by the "darkmode" preference, read when
 * that page is created. The view returned by instantiateItem is also the key object, which
 * destroyItem removes and isViewFromObject compares.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.dorretec.photonotes.voicenotes.checklist.R;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialPagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public int[] lightIcons = {
            R.drawable.step1,
            R.drawable.step2,
            R.drawable.step3,
            R.drawable.step4
    };
    /**
     * Indexed like lightIcons; getCount uses lightIcons only, so a shorter darkIcons leaves later
     * pages without a picture in dark mode.
     */
    public int[] darkIcons = {
            R.drawable.step1_dark,
            R.drawable.step2_dark,
            R.drawable.step3_dark,
            R.drawable.step4_dark
    };

    public TutorialPagerAdapter(Context context) {
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(mContext)");
        this.inflater = from;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The cast requires the page view made in instantiateItem to be a ConstraintLayout.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public final int getCount() {
        return this.lightIcons.length;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        View inflate = this.inflater.inflate(R.layout.item_widget_tutorial, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "mLayoutInflater.inflate(\u2026torial, container, false)");
        View findViewById = inflate.findViewById(R.id.image_tutorial);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image_tutorial)");
        ImageView imageView = (ImageView) findViewById;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Read on every page creation, so a changed setting applies to pages created afterwards,
        // while pages already built keep their picture.
        boolean darkMode = context.getSharedPreferences(context.getPackageName(), 0).getBoolean("darkmode", false);
        int intValue;
        if (darkMode) {
            // Indices outside the array leave the image view empty, and an exception from
            // setImageResource does the same.
            if (position >= 0) {
                if (position < this.darkIcons.length) {
                    try {
                        intValue = this.darkIcons[position];
                        imageView.setImageResource(intValue);
                    } catch (Exception unused) {
                    }
                }
            }
        } else if (position >= 0) {
            if (position < this.lightIcons.length) {
                try {
                    intValue = this.lightIcons[position];
                    imageView.setImageResource(intValue);
                } catch (Exception unused2) {
                }
            }
        }
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // True only for the page view returned by instantiateItem, since View equality is
        // identity.
        return Intrinsics.areEqual(view, object);
    }
}
