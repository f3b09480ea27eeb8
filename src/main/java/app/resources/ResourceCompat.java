/*
 * Resolves a ColorStateList for a resource ID against a context's resources and theme, and hands
 * out drawables through a delegate. Lookups first check a shared cache keyed by resources and
 * theme, then by resource ID, and reuse a hit only while the configuration and theme still match.
 * On a miss, non-color values are inflated from XML and cached. Anything else goes to the
 * framework lookup.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.t0_2;

import res.ColorStateListInflater;
import res.ResourcesCompat;

import content.ColorUtils;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {

    public static ColorStateList getColorStateList(Context context, int resId) {
        Object lock = ColorUtils.lock;
        ColorStateList colorStateList = null;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal<TypedValue> threadLocal = ResourcesCompat.typedValueCache;
        ResourcesCompat.ResourcesKey resourcesKey = new ResourcesCompat.ResourcesKey(resources, theme);
        synchronized (ResourcesCompat.colorStateListCacheLock) {
            SparseArray<ResourcesCompat.ColorStateListCacheEntry> sparseArray = ResourcesCompat.colorStateListCaches.get(resourcesKey);
            if (sparseArray != null && sparseArray.size() > 0) {
                ResourcesCompat.ColorStateListCacheEntry colorStateListCacheEntry = sparseArray.get(resId);
                if (colorStateListCacheEntry != null) {
                    // A hit needs an equal configuration and one of two theme cases: no theme with
                    // a stored hash of 0, or a stored hash equal to the theme's hashCode. Any
                    // mismatch evicts the entry, so a fresh one is stored below.
                    if (colorStateListCacheEntry.configuration.equals(resources.getConfiguration()) && ((theme == null && colorStateListCacheEntry.themeHash == 0) || (theme != null && colorStateListCacheEntry.themeHash == theme.hashCode()))) {
                        colorStateList = colorStateListCacheEntry.colorStateList;
                    } else {
                        sparseArray.remove(resId);
                    }
                }
            }
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        // The TypedValue is reused per thread so that each call doesn't allocate a new one.
        // Passing true to getValue follows references to the final value.
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        resources.getValue(resId, typedValue, true);
        int type = typedValue.type;
        // Plain color values are left to the framework instead of being inflated from XML
        boolean isColorInt = false;
        // 28 to 31 is the framework's range of color integer types. A value such as #FF0000
        // resolves into that range and skips the XML parse.
        if (type >= 28 && type <= 31) {
            isColorInt = true;
        }
        ColorStateList inflated = null;
        if (!isColorInt) {
            XmlResourceParser xml = resources.getXml(resId);
            try {
                inflated = ColorStateListInflater.createFromXml(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (inflated != null) {
            // The lock is held only around the lookup and the store, so the parsing above runs
            // without it. append adds the entry for resId, or replaces one already there.
            synchronized (ResourcesCompat.colorStateListCacheLock) {
                WeakHashMap<ResourcesCompat.ResourcesKey, SparseArray<ResourcesCompat.ColorStateListCacheEntry>> caches = ResourcesCompat.colorStateListCaches;
                SparseArray<ResourcesCompat.ColorStateListCacheEntry> sparseArray = caches.get(resourcesKey);
                if (sparseArray == null) {
                    sparseArray = new SparseArray<>();
                    caches.put(resourcesKey, sparseArray);
                }
                sparseArray.append(resId, new ResourcesCompat.ColorStateListCacheEntry(inflated, resourcesKey.resources.getConfiguration(), theme));
            }
            return inflated;
        }
        return ResourcesCompat.FrameworkColors.getColorStateList(resources, resId, theme);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return t0_2.d().f(context, resId);
    }
}
