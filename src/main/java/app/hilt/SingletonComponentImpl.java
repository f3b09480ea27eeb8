/*
 * Assembles the dependency-injection component tree for the app's Android scopes and fills each
 * screen fragment's view binding from its layout. The singleton component, built around an
 * ApplicationContextModule, hands out a builder for a retained component. That component builds
 * activity components, and they build fragment components; each builder that takes an Activity,
 * Fragment or SavedStateHandle must get it before build() or it throws. Activity components reach
 * the singleton and retained parents they were built with, so they share one application module
 * and one memoized lifecycle. Fragment injectors inflate a layout with the host MainActivity's
 * inflater, require every listed child view, then store a new binding or throw.
 */
package app.hilt;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.MyApplication;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.pandaCustomViews.canvas.CanvasPad;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.language.LanguageFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.widgetTutorial.WidgetTutorialFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;
import com.dorretec.photonotes.voicenotes.checklist.utils.VeryBadNestedScrollView;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import databinding.FragmentLanguageBinding;
import databinding.HomeFragmentBinding;
import databinding.NoteFragmentBinding;
import databinding.PinLockBinding;
import databinding.SettingsBinding;
import databinding.SketchBinding;
import databinding.TrashFragmentBinding;
import databinding.WidgetTutorialFragmentBinding;
import di.FragmentModule;
import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Root of the component tree for the application scope. It carries the ApplicationContextModule
 * from which activity components read the Application, and every retained component it builds
 * keeps a reference back to it. The nested classes below are static, so none of them reaches this
 * instance through an implicit outer reference. Each builder and component is instead wired to its
 * parents explicitly through constructor parameters, and a chain from here to a fragment injector
 * passes the same singleton object all the way down.
 */
public final class SingletonComponentImpl extends DaggerPandaApplication_HiltComponents_SingletonC {
  /**
   * Supplies the Application. ActivityCImpl.getHiltInternalFactoryFactory reads it through its
   * singletonCImpl field each time it builds a factory, so it must stay usable for the whole life
   * of the component. It is final and set only in the constructor, so it cannot change after
   * construction.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Alias of this, so code here can pass singletonCImpl to builders the same way the nested
   * components pass their own parent fields. It is the same object as this, not a copy, and every
   * builder created from this component receives it.
   */
  public final SingletonComponentImpl singletonCImpl = this;

  /**
   * Stores the module as given; nothing here checks it for null. A null module therefore does not
   * fail at construction; the failure comes later, when an activity component asks the module for
   * the Application while building a view model factory.
   */
  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * Returns the set of Boolean flags bound for the fragment getContext behaviour. No value is
   * contributed to that set here, so every caller sees an empty set.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Collections.emptySet returns a shared immutable instance, so repeated calls allocate
    // nothing. Any caller that tries to add to the returned set gets
    // UnsupportedOperationException.
    return Collections.emptySet();
  }

  // No members to inject.
  @Override
  public void injectMyApplication(MyApplication application) {}

  /**
   * Entry point from the application scope down to the activity-level scopes. The returned builder
   * takes no inputs, so build() can be called on it directly with no precondition to satisfy
   * first.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder is made on each call, and each of its build() calls yields a fresh
    // ActivityRetainedCImpl with its own memoizing lifecycle provider. Two calls here therefore
    // lead to two independent retained components whose lifecycles are two distinct objects, even
    // though both components point back to this same singleton.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  /**
   * Collects the SavedStateHandle that a view model component requires. ActivityCImpl creates
   * instances both for the view model factory it assembles and for getViewModelComponentBuilder.
   * An instance is used in order: set the handle, then call build(). Calling build() first throws.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Parent references handed in by the activity component that made this builder. Both are final
     * and fixed at construction, so one builder always belongs to exactly one singleton and one
     * retained component.
     */
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle() is called. build() tests exactly this field, so a builder
     * whose setter was never called cannot produce a component.
     */
    public SavedStateHandle savedStateHandle;

    /**
     * Takes the two enclosing components and leaves the handle unset. The caller must supply the
     * handle before build().
     */
    public ViewModelCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Preconditions.checkNotNull throws NullPointerException for a null handle. A null is
      // therefore never stored here, and the field is null only when the setter was never called,
      // which is the state build() checks for.
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      // Returns this same builder so that setting the handle and calling build() can be chained in
      // one expression; no copy of the builder is made.
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Throws IllegalStateException naming SavedStateHandle when the handle was never set. For
      // example, new ViewModelCBuilder(s, r).build() fails here before any component object
      // exists.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // The component returned keeps none of this builder's fields, so the check above only
      // enforces the call order. Each build() creates a new instance, and two calls return two
      // distinct components.
      return new ViewModelCImpl();
    }
  }

  /**
   * View model component. It exposes a map from view model key to provider, and here that map has
   * no entries. This matches the empty key set that ActivityCImpl reports, so no view model key
   * can be resolved through this component.
   */
  public static final class ViewModelCImpl extends DaggerPandaApplication_HiltComponents_ViewModelC {
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Returns an immutable empty map. Any get returns null, and any put throws
      // UnsupportedOperationException.
      return Collections.emptyMap();
    }
  }

  /**
   * Builder for the retained component. It needs only the singleton, so there is nothing to check
   * before build(). It is obtained from SingletonComponentImpl.retainedComponentBuilder.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build() creates a new retained component, even when called again on the same builder.
      // Calling it twice yields two components, each with its own lifecycle, that share only the
      // singleton.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Collects the Activity for which an activity component is built. It is obtained from
   * ActivityRetainedCImpl.activityComponentBuilder, and activity() must be called before build().
   * The builder holds the singleton and retained components it was made from and passes both on
   * unchanged.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called. Once built, it becomes ActivityCImpl.activity, which every
     * fragment injector later casts to MainActivity. Whatever Activity is set here therefore
     * decides whether fragment injection can succeed at all.
     */
    public Activity activity;

    public ActivityCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once with NullPointerException. As a result, build() can only fail because
      // the call was skipped, never because a null argument was stored.
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException naming Activity when activity() was never called on this
      // builder.
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new component shares this builder's singleton and retained components. All activities
      // built from one retained component therefore see the same retained lifecycle object.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Collects the Fragment for which a fragment component is built. It comes from
   * ActivityCImpl.fragmentComponentBuilder and holds all three ancestor components, but only the
   * activity component is handed on to FragmentCImpl.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity component given to FragmentCImpl. Through it the fragment component reaches the
     * host Activity used for inflation and the view model factory method.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called, and required by build().
     */
    public Fragment fragment;

    public FragmentCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment is refused here with NullPointerException instead of being left for
      // build() to reject.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException naming Fragment if fragment() was skipped. The stored
      // fragment is not passed on: the fragment whose binding is filled arrives again as the
      // argument of each inject call on the component.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new FragmentModule is made for each fragment component, so no module instance is shared
      // between fragments. FragmentCImpl reaches the singleton and retained components only
      // through activityCImpl.
      return new FragmentCImpl(activityCImpl, new FragmentModule());
    }
  }

  /**
   * Activity-scoped component. It holds the Activity it was built for, which the fragment
   * components it builds use for inflation. It also assembles view model factory holders and
   * builders for that activity from its parents' state.
   */
  public static final class ActivityCImpl extends DaggerPandaApplication_HiltComponents_ActivityC {
    /**
     * The singleton this activity component descends from. getHiltInternalFactoryFactory reads its
     * applicationContextModule on every call.
     */
    public final SingletonComponentImpl singletonCImpl;

    /**
     * The retained component this activity belongs to. It is handed to every view model builder
     * and fragment builder made here, which ties all of them to one retained lifecycle.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Alias of this, passed to FragmentCBuilder so fragment components hold this exact activity
     * component rather than a copy.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * The Activity given to ActivityCBuilder. Fragment injectors read it directly and cast it to
     * MainActivity, so a component built for any other activity class fails each injection with
     * ClassCastException.
     */
    public final Activity activity;

    /**
     * Stores the three references without checks. ActivityCBuilder.build() has already ensured
     * that the activity is non-null before calling this constructor.
     */
    public ActivityCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    /**
     * No field of MainActivity is filled; the call returns immediately. Adding an injected member
     * to MainActivity would need code here, since nothing else in this component writes to it.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Builds a view model factory holder from the Application, the empty key set and a fresh
     * ViewModelCBuilder. Nothing is cached, so each call makes new objects. FragmentCImpl
     * delegates here, so fragments get an equivalent but distinct holder each time they ask.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Obtains the Application from the singleton's ApplicationContextModule through the factory
      // class's static method, without creating or going through a Provider object.
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
      // If the module yields a null Application, this throws NullPointerException with this
      // message before any factory is built.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // An empty key set means no view model class is listed as one that the view model component
      // builds. This is consistent with the empty map that ViewModelCImpl returns.
      Set<String> viewModelKeys = Collections.emptySet();
      // This builder is handed over without a handle set. Whoever later builds a view model
      // component from it must set a SavedStateHandle first, or build() throws
      // IllegalStateException.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
      // newInstance constructs the holder directly from the three values given; no provider or
      // caching sits in between.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelCBuilder);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder bound to this activity component. fragment() must be
      // called on it before build().
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The keys of the Hilt view models (none), for HiltViewModelFactory's activity creator entry
     * point; the same empty set getHiltInternalFactoryFactory passes.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return Collections.emptySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh builder on each call, sharing this component's singleton and retained
      // parents. It has no SavedStateHandle yet, so build() on it throws until one is set.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }
  }

  // Each injector inflates its layout; every lookup stores its id first so a missing view can be named in the error.
  public static final class FragmentCImpl extends DaggerPandaApplication_HiltComponents_FragmentC {
    /**
     * The parent activity component. Its activity field is the host that every injector below
     * inflates with, and its factory method backs getHiltInternalFactoryFactory. In every injector
     * the lookups check ids in lexicographic order of their names, for example imageView27 before
     * imageView3, and search_color10 before search_color2. A new lookup inserted elsewhere in a
     * chain changes which missing view is reported when several are absent.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * The module made in FragmentCBuilder.build(). Each injector checks that it is non-null before
     * inflating anything.
     */
    public final FragmentModule fragmentModule;

    /**
     * Stores the parents without checks. A null activityCImpl would surface as a
     * NullPointerException on the first read of its activity field in an injector.
     */
    public FragmentCImpl(ActivityCImpl activityCImpl, FragmentModule fragmentModule) {
      this.activityCImpl = activityCImpl;
      this.fragmentModule = fragmentModule;
    }

    /**
     * Inflates note_fragment and fills fragment.binding with a NoteFragmentBinding. The lookups
     * run in a fixed order, and the first one that returns null ends the chain, so control drops
     * through the closing braces to the throw at the end. Views such as addimgage, guideline19 and
     * textView21 must also exist, even though the binding does not receive them.
     */
    @Override
    public void onNoteFragment(NoteFragment fragment) {
        // The module and activity are read into locals first. The activity must be a MainActivity,
        // or the cast two lines below throws ClassCastException before anything is inflated.
        FragmentModule module = this.fragmentModule;
        Activity activity = this.activityCImpl.activity;
        // A null fragmentModule makes this throw NullPointerException before any layout is
        // inflated, so a failed check leaves no half-built view tree behind.
        Objects.requireNonNull(module);
        // Uses the host activity's LayoutInflater, so the layout is inflated against the
        // activity's context and theme rather than a context belonging to the fragment.
        LayoutInflater layoutInflater = ((MainActivity) activity).getLayoutInflater();
        // With a null parent and attachToRoot false, the returned view is the layout's own root
        // and stays detached. No layout parameters are generated for the root, because there is no
        // parent to generate them from.
        View inflate = layoutInflater.inflate(R.layout.note_fragment, (ViewGroup) null, false);
        // If this assignment were moved below its lookup, a failed lookup would report the
        // previous view's name, or for this first lookup the name of whatever id was held before.
        int id = R.id.addimgage;
        // ViewBindings.findChildViewById searches the children of the inflated root and their
        // descendants, not the root itself, and returns null when nothing carries the id. The cast
        // throws ClassCastException if the view found is of another class; that failure is not
        // turned into the missing-view message.
        SaadTextView saadTextView = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.addimgage);
        if (saadTextView != null) {
            id = R.id.audio_recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.audio_recyclerview);
            if (recyclerView != null) {
                id = R.id.audiomore;
                SaadTextView saadTextView2 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.audiomore);
                if (saadTextView2 != null) {
                    id = R.id.checklist;
                    SaadTextView saadTextView3 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.checklist);
                    if (saadTextView3 != null) {
                        id = R.id.checklist_recyclerview;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.checklist_recyclerview);
                        if (recyclerView2 != null) {
                            id = R.id.guideline19;
                            // A Guideline counts like any other view here. If guideline19 is
                            // absent, injection throws and names it, even though the binding is
                            // built without it.
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline19);
                            if (guideline != null) {
                                id = R.id.images_recyclerview;
                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.images_recyclerview);
                                if (recyclerView3 != null) {
                                    id = R.id.imagesmore;
                                    SaadTextView saadTextView4 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.imagesmore);
                                    if (saadTextView4 != null) {
                                        id = R.id.nestedscrollview;
                                        // nestedscrollview must be a VeryBadNestedScrollView or a
                                        // subclass of it; a plain scroll view at that id fails the
                                        // cast with ClassCastException.
                                        VeryBadNestedScrollView veryBadNestedScrollView = (VeryBadNestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nestedscrollview);
                                        if (veryBadNestedScrollView != null) {
                                            id = R.id.note_attachments_layout;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_attachments_layout);
                                            if (constraintLayout != null) {
                                                id = R.id.note_audio_container;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_audio_container);
                                                if (constraintLayout2 != null) {
                                                    id = R.id.note_audioimg;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.note_audioimg);
                                                    if (imageView != null) {
                                                        id = R.id.note_camera;
                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_camera);
                                                        if (constraintLayout3 != null) {
                                                            id = R.id.note_cameraimg;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.note_cameraimg);
                                                            if (imageView2 != null) {
                                                                id = R.id.note_checklist;
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_checklist);
                                                                if (constraintLayout4 != null) {
                                                                    id = R.id.note_checklist_container;
                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_checklist_container);
                                                                    if (constraintLayout5 != null) {
                                                                        id = R.id.note_checklistimg;
                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.note_checklistimg);
                                                                        if (imageView3 != null) {
                                                                            id = R.id.note_editmode;
                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.note_editmode);
                                                                            if (imageView4 != null) {
                                                                                id = R.id.note_gallery;
                                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_gallery);
                                                                                if (constraintLayout6 != null) {
                                                                                    id = R.id.note_galleryimg;
                                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.note_galleryimg);
                                                                                    if (imageView5 != null) {
                                                                                        id = R.id.note_images_container;
                                                                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_images_container);
                                                                                        if (constraintLayout7 != null) {
                                                                                            id = R.id.note_more;
                                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.note_more);
                                                                                            if (imageView6 != null) {
                                                                                                id = R.id.note_pin;
                                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.note_pin);
                                                                                                if (imageView7 != null) {
                                                                                                    id = R.id.note_recordaudio;
                                                                                                    ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_recordaudio);
                                                                                                    if (constraintLayout8 != null) {
                                                                                                        id = R.id.note_sketch;
                                                                                                        ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_sketch);
                                                                                                        if (constraintLayout9 != null) {
                                                                                                            id = R.id.note_sketchimg;
                                                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.note_sketchimg);
                                                                                                            if (imageView8 != null) {
                                                                                                                id = R.id.note_title_container;
                                                                                                                ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_title_container);
                                                                                                                if (constraintLayout10 != null) {
                                                                                                                    id = R.id.note_toolbar;
                                                                                                                    ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.note_toolbar);
                                                                                                                    if (constraintLayout11 != null) {
                                                                                                                        id = R.id.noteback;
                                                                                                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.noteback);
                                                                                                                        if (imageView9 != null) {
                                                                                                                            // The root is cast only at this point, partway down
                                                                                                                            // the chain. If the layout root is not a
                                                                                                                            // ConstraintLayout, ClassCastException occurs here
                                                                                                                            // once every earlier lookup has succeeded; a missing
                                                                                                                            // earlier view is still reported first, with the
                                                                                                                            // missing-view exception.
                                                                                                                            ConstraintLayout constraintLayout12 = (ConstraintLayout) inflate;
                                                                                                                            id = R.id.notenote;
                                                                                                                            // notenote and notetitle are cast to EditText. With
                                                                                                                            // both absent, the chain stops at notenote, and only
                                                                                                                            // that id appears in the error.
                                                                                                                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.notenote);
                                                                                                                            if (editText != null) {
                                                                                                                                id = R.id.notetitle;
                                                                                                                                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.notetitle);
                                                                                                                                if (editText2 != null) {
                                                                                                                                    id = R.id.recordaudio;
                                                                                                                                    SaadTextView saadTextView5 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.recordaudio);
                                                                                                                                    if (saadTextView5 != null) {
                                                                                                                                        id = R.id.sketch;
                                                                                                                                        SaadTextView saadTextView6 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.sketch);
                                                                                                                                        if (saadTextView6 != null) {
                                                                                                                                            id = R.id.snackbar_layout;
                                                                                                                                            // snackbar_layout must be a CoordinatorLayout, and
                                                                                                                                            // spotlight_container, found next, a FrameLayout.
                                                                                                                                            // Both are passed to the binding as its last two
                                                                                                                                            // arguments.
                                                                                                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.snackbar_layout);
                                                                                                                                            if (coordinatorLayout != null) {
                                                                                                                                                id = R.id.spotlight_container;
                                                                                                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.spotlight_container);
                                                                                                                                                if (frameLayout != null) {
                                                                                                                                                    id = R.id.takephoto;
                                                                                                                                                    SaadTextView saadTextView7 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.takephoto);
                                                                                                                                                    if (saadTextView7 != null) {
                                                                                                                                                        id = R.id.textView21;
                                                                                                                                                        SaadTextView saadTextView8 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView21);
                                                                                                                                                        if (saadTextView8 != null) {
                                                                                                                                                            // The root is passed twice: once as the first
                                                                                                                                                            // argument and again right after noteback's
                                                                                                                                                            // ImageView, so both slots hold the same object.
                                                                                                                                                            // Each call inflates a fresh view tree, and the
                                                                                                                                                            // assignment replaces any binding the fragment
                                                                                                                                                            // already had.
                                                                                                                                                            fragment.binding = new NoteFragmentBinding(constraintLayout12, recyclerView, saadTextView2, recyclerView2, recyclerView3, saadTextView4, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, imageView3, imageView4, constraintLayout6, constraintLayout7, imageView6, imageView7, constraintLayout8, constraintLayout9, constraintLayout10, constraintLayout11, imageView9, constraintLayout12, editText, editText2, coordinatorLayout, frameLayout);
                                                                                                                                                            // This is the only normal return. Every other path
                                                                                                                                                            // falls through all the closing braces to the throw
                                                                                                                                                            // below.
                                                                                                                                                            return;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so id holds that view's id. getResourceName
        // gives the form package:id/entry; for example, a missing note_pin yields
        // "<package>:id/note_pin". An id unknown to the resources would make this call throw
        // Resources.NotFoundException instead.
        String resourceName = inflate.getResources().getResourceName(id);
        // No binding has been stored on this path, so fragment.binding keeps whatever value it had
        // before the call. The exception reaches whoever triggered the injection.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates trash_fragment and fills fragment.binding with a TrashFragmentBinding. Ten lookups
     * run in order and all must succeed. The binding receives the root plus seven of them;
     * constraintLayout5, imageView9 and textView22 only have to be present.
     */
    @Override
    public void inject(TrashFragment fragment) {
        FragmentModule module = this.fragmentModule;
        Activity activity = this.activityCImpl.activity;
        Objects.requireNonNull(module);
        // The same host requirement applies as in the other injectors: an activity that is not a
        // MainActivity fails with ClassCastException before inflation.
        LayoutInflater layoutInflater = ((MainActivity) activity).getLayoutInflater();
        // Inflated detached from any parent, so the binding's root is the layout root with no
        // parent attached. A new tree is created on every call.
        View inflate = layoutInflater.inflate(R.layout.trash_fragment, (ViewGroup) null, false);
        // Worked case: if trash_recover is absent, the five lookups before it succeed, id becomes
        // R.id.trash_recover, its lookup returns null, and the throw below reports trash_recover.
        int id = R.id.constraintLayout5;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout5);
        if (constraintLayout != null) {
            id = R.id.imageView9;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView9);
            if (imageView != null) {
                id = R.id.textView22;
                SaadTextView saadTextView = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView22);
                if (saadTextView != null) {
                    id = R.id.trash_delete;
                    SaadTextView saadTextView2 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.trash_delete);
                    if (saadTextView2 != null) {
                        id = R.id.trash_empty_layout;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.trash_empty_layout);
                        if (constraintLayout2 != null) {
                            id = R.id.trash_recover;
                            SaadTextView saadTextView3 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.trash_recover);
                            if (saadTextView3 != null) {
                                id = R.id.trash_select_mode_background;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.trash_select_mode_background);
                                if (constraintLayout3 != null) {
                                    id = R.id.trash_selectall;
                                    SaadTextView saadTextView4 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.trash_selectall);
                                    if (saadTextView4 != null) {
                                        id = R.id.trashback;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.trashback);
                                        if (imageView2 != null) {
                                            id = R.id.trashrv;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.trashrv);
                                            if (recyclerView != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all ten lookups succeed. A root of any other class
                                                // throws ClassCastException here rather than the
                                                // missing-view exception.
                                                fragment.binding = new TrashFragmentBinding((ConstraintLayout) inflate, saadTextView2, constraintLayout2, saadTextView3, constraintLayout3, saadTextView4, imageView2, recyclerView);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The last recorded id is turned into its resource name for the message, as in the
        // trash_recover case traced above. The fragment's binding is left as it was before the
        // call.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates fragment_language and fills fragment.binding with a FragmentLanguageBinding of the
     * root and five views: language_rv, language_search_icon, languageback, search_language and
     * selectedlanguage. The other six lookups (constraintLayout4, guideline16, textView4,
     * textView6, toolbar and view2) must still succeed before the binding is made.
     */
    @Override
    public void injectLanguageFragment(LanguageFragment fragment) {
        FragmentModule module = this.fragmentModule;
        Activity activity = this.activityCImpl.activity;
        Objects.requireNonNull(module);
        LayoutInflater layoutInflater = ((MainActivity) activity).getLayoutInflater();
        // Every id below is searched for only inside this freshly inflated fragment_language tree.
        // The same id name in another layout does not satisfy the lookup.
        View inflate = layoutInflater.inflate(R.layout.fragment_language, (ViewGroup) null, false);
        int id = R.id.constraintLayout4;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout4);
        if (constraintLayout != null) {
            id = R.id.guideline16;
            // guideline16 is also required in fragment_home. Each method searches only its own
            // inflated root, so the two requirements are independent.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline16);
            if (guideline != null) {
                id = R.id.language_rv;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.language_rv);
                if (recyclerView != null) {
                    id = R.id.language_search_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.language_search_icon);
                    if (imageView != null) {
                        id = R.id.languageback;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.languageback);
                        if (imageView2 != null) {
                            id = R.id.search_language;
                            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.search_language);
                            if (editText != null) {
                                id = R.id.selectedlanguage;
                                SaadTextView saadTextView = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.selectedlanguage);
                                if (saadTextView != null) {
                                    id = R.id.textView4;
                                    SaadTextView saadTextView2 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView4);
                                    if (saadTextView2 != null) {
                                        id = R.id.textView6;
                                        SaadTextView saadTextView3 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView6);
                                        if (saadTextView3 != null) {
                                            id = R.id.toolbar;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                            if (constraintLayout2 != null) {
                                                id = R.id.view2;
                                                // Found as a plain View with no cast, so any view
                                                // class carrying the id view2 satisfies this step.
                                                View view2 = ViewBindings.findChildViewById(inflate, R.id.view2);
                                                if (view2 != null) {
                                                    // Reached only after view2, the eleventh and last
                                                    // lookup, succeeds. The root cast runs here once,
                                                    // and a non-ConstraintLayout root fails with
                                                    // ClassCastException.
                                                    fragment.binding = new FragmentLanguageBinding((ConstraintLayout) inflate, recyclerView, imageView, imageView2, editText, saadTextView);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // No binding is stored on this path. The exception carries the name of the first absent id
        // in the order above; for example, a missing toolbar with every earlier view present names
        // toolbar.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates fragment_pin_lock and fills fragment.binding with a PinLockBinding. The lookups
     * cover the digit-named layouts, the fingerprint views, four guidelines, several image views
     * and the verifpin Button. Every one must be found in the order written, including those the
     * binding constructor does not take.
     */
    @Override
    public void inject(PinLockFragment fragment) {
        FragmentModule module = this.fragmentModule;
        Activity activity = this.activityCImpl.activity;
        Objects.requireNonNull(module);
        LayoutInflater layoutInflater = ((MainActivity) activity).getLayoutInflater();
        // Every id below is searched for inside this fragment_pin_lock tree only. A lookup that
        // finds nothing ends the injection with the missing-view exception.
        View inflate = layoutInflater.inflate(R.layout.fragment_pin_lock, (ViewGroup) null, false);
        int id = R.id.cancel;
        SaadTextView saadTextView = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.cancel);
        if (saadTextView != null) {
            id = R.id.confirmpin;
            SaadTextView saadTextView2 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.confirmpin);
            if (saadTextView2 != null) {
                id = R.id.eight;
                // The digit-named ids follow the lexicographic chain order rather than numeric
                // order: eight and five come before four, and zero comes last. With both eight and
                // zero absent, eight is reported.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.eight);
                if (constraintLayout != null) {
                    id = R.id.fingerprint;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.fingerprint);
                    if (constraintLayout2 != null) {
                        id = R.id.fingerprintimage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.fingerprintimage);
                        if (imageView != null) {
                            id = R.id.fingerprintlayout;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.fingerprintlayout);
                            if (constraintLayout3 != null) {
                                id = R.id.five;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.five);
                                if (constraintLayout4 != null) {
                                    id = R.id.forgotpin;
                                    SaadTextView saadTextView3 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.forgotpin);
                                    if (saadTextView3 != null) {
                                        id = R.id.four;
                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.four);
                                        if (constraintLayout5 != null) {
                                            id = R.id.guideline18;
                                            // Four guidelines in a row are required. With
                                            // guideline22 missing, for example, guideline18 and
                                            // guideline20 succeed, id is set to R.id.guideline22,
                                            // and the throw names guideline22.
                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline18);
                                            if (guideline != null) {
                                                id = R.id.guideline20;
                                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline20);
                                                if (guideline2 != null) {
                                                    id = R.id.guideline22;
                                                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline22);
                                                    if (guideline3 != null) {
                                                        id = R.id.guideline28;
                                                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline28);
                                                        if (guideline4 != null) {
                                                            id = R.id.imageView19;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView19);
                                                            if (imageView2 != null) {
                                                                id = R.id.imageView20;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView20);
                                                                if (imageView3 != null) {
                                                                    id = R.id.imageView21;
                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView21);
                                                                    if (imageView4 != null) {
                                                                        id = R.id.imageView22;
                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView22);
                                                                        if (imageView5 != null) {
                                                                            id = R.id.imageView23;
                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView23);
                                                                            if (imageView6 != null) {
                                                                                id = R.id.imageView24;
                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView24);
                                                                                if (imageView7 != null) {
                                                                                    id = R.id.nine;
                                                                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.nine);
                                                                                    if (constraintLayout6 != null) {
                                                                                        id = R.id.one;
                                                                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.one);
                                                                                        if (constraintLayout7 != null) {
                                                                                            id = R.id.pinlayout;
                                                                                            ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.pinlayout);
                                                                                            if (constraintLayout8 != null) {
                                                                                                id = R.id.pinlockback;
                                                                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pinlockback);
                                                                                                if (imageView8 != null) {
                                                                                                    id = R.id.pinlocktoolbar;
                                                                                                    ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.pinlocktoolbar);
                                                                                                    if (constraintLayout9 != null) {
                                                                                                        id = R.id.pinsettingtext;
                                                                                                        SaadTextView saadTextView4 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.pinsettingtext);
                                                                                                        if (saadTextView4 != null) {
                                                                                                            id = R.id.remove;
                                                                                                            ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.remove);
                                                                                                            if (constraintLayout10 != null) {
                                                                                                                id = R.id.seven;
                                                                                                                ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.seven);
                                                                                                                if (constraintLayout11 != null) {
                                                                                                                    id = R.id.six;
                                                                                                                    ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.six);
                                                                                                                    if (constraintLayout12 != null) {
                                                                                                                        id = R.id.textView26;
                                                                                                                        SaadTextView saadTextView5 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView26);
                                                                                                                        if (saadTextView5 != null) {
                                                                                                                            id = R.id.three;
                                                                                                                            ConstraintLayout constraintLayout13 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.three);
                                                                                                                            if (constraintLayout13 != null) {
                                                                                                                                id = R.id.two;
                                                                                                                                ConstraintLayout constraintLayout14 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.two);
                                                                                                                                if (constraintLayout14 != null) {
                                                                                                                                    id = R.id.verifpin;
                                                                                                                                    // If verifpin exists but is some other kind of view,
                                                                                                                                    // the Button cast fails with ClassCastException
                                                                                                                                    // rather than the missing-view message.
                                                                                                                                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.verifpin);
                                                                                                                                    if (button != null) {
                                                                                                                                        id = R.id.zero;
                                                                                                                                        ConstraintLayout constraintLayout15 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.zero);
                                                                                                                                        if (constraintLayout15 != null) {
                                                                                                                                            // Built from the root and the found views. The
                                                                                                                                            // Button, the four guidelines, imageView19,
                                                                                                                                            // imageView24 and textView26 are left out of the
                                                                                                                                            // constructor but had to be present. The root cast
                                                                                                                                            // happens here, after all lookups have passed.
                                                                                                                                            fragment.binding = new PinLockBinding((ConstraintLayout) inflate, saadTextView, saadTextView2, constraintLayout, constraintLayout2, imageView, constraintLayout3, constraintLayout4, saadTextView3, constraintLayout5, imageView3, imageView4, imageView5, imageView6, constraintLayout6, constraintLayout7, constraintLayout8, imageView8, constraintLayout9, saadTextView4, constraintLayout10, constraintLayout11, constraintLayout12, constraintLayout13, constraintLayout14, constraintLayout15);
                                                                                                                                            return;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failure is raised as a NullPointerException whose message starts with "Missing
        // required view with ID: ". That prefix is what distinguishes it from other null failures
        // raised during injection.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates fragment_settings and fills fragment.binding with a SettingsBinding of the root and
     * twelve found views. The chain also requires guidelines, image views, text views and the
     * plain views view2, view3, view5 and view6, so the layout must contain each of them for
     * injection to finish.
     */
    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
        FragmentModule module = this.fragmentModule;
        Activity activity = this.activityCImpl.activity;
        Objects.requireNonNull(module);
        LayoutInflater layoutInflater = ((MainActivity) activity).getLayoutInflater();
        // Inflation uses the activity's inflater, as in every injector. The ids below are resolved
        // only against this fragment_settings tree.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings, (ViewGroup) null, false);
        int id = R.id.addnewitemlayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.addnewitemlayout);
        if (constraintLayout != null) {
            id = R.id.addnewitemstatus;
            SaadTextView saadTextView = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.addnewitemstatus);
            if (saadTextView != null) {
                id = R.id.addnewtobottomswitch;
                // The switches are cast to SwitchCompat; a view of another class at
                // addnewtobottomswitch, movetotrashswitch or pinlockswitch raises
                // ClassCastException instead of the missing-view error.
                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.addnewtobottomswitch);
                if (switchCompat != null) {
                    id = R.id.constraintLayout5;
                    // The id constraintLayout5 is also required in trash_fragment. Each lookup is
                    // scoped to the root it searches, so finding it there does not satisfy this
                    // one.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout5);
                    if (constraintLayout2 != null) {
                        id = R.id.constraintLayout8;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout8);
                        if (constraintLayout3 != null) {
                            id = R.id.fontlayout;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.fontlayout);
                            if (constraintLayout4 != null) {
                                id = R.id.fontstatus;
                                SaadTextView saadTextView2 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.fontstatus);
                                if (saadTextView2 != null) {
                                    id = R.id.guideline2;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline2);
                                    if (guideline != null) {
                                        id = R.id.guideline21;
                                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline21);
                                        if (guideline2 != null) {
                                            id = R.id.guideline23;
                                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline23);
                                            if (guideline3 != null) {
                                                id = R.id.guideline24;
                                                Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline24);
                                                if (guideline4 != null) {
                                                    id = R.id.guideline25;
                                                    Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline25);
                                                    if (guideline5 != null) {
                                                        id = R.id.guideline26;
                                                        Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline26);
                                                        if (guideline6 != null) {
                                                            id = R.id.guideline27;
                                                            Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline27);
                                                            if (guideline7 != null) {
                                                                id = R.id.guideline29;
                                                                Guideline guideline8 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline29);
                                                                if (guideline8 != null) {
                                                                    id = R.id.guideline32;
                                                                    Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline32);
                                                                    if (guideline9 != null) {
                                                                        id = R.id.guideline34;
                                                                        Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline34);
                                                                        if (guideline10 != null) {
                                                                            id = R.id.imageView25;
                                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView25);
                                                                            if (imageView != null) {
                                                                                id = R.id.imageView26;
                                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView26);
                                                                                if (imageView2 != null) {
                                                                                    id = R.id.imageView5;
                                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView5);
                                                                                    if (imageView3 != null) {
                                                                                        id = R.id.imageView6;
                                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView6);
                                                                                        if (imageView4 != null) {
                                                                                            id = R.id.imageView7;
                                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView7);
                                                                                            if (imageView5 != null) {
                                                                                                id = R.id.imageView8;
                                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView8);
                                                                                                if (imageView6 != null) {
                                                                                                    id = R.id.imageView9;
                                                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView9);
                                                                                                    if (imageView7 != null) {
                                                                                                        id = R.id.movetotrashstatus;
                                                                                                        SaadTextView saadTextView3 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.movetotrashstatus);
                                                                                                        if (saadTextView3 != null) {
                                                                                                            id = R.id.movetotrashswitch;
                                                                                                            SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.movetotrashswitch);
                                                                                                            if (switchCompat2 != null) {
                                                                                                                id = R.id.pinlocklayout;
                                                                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.pinlocklayout);
                                                                                                                if (constraintLayout5 != null) {
                                                                                                                    id = R.id.pinlockstatus;
                                                                                                                    SaadTextView saadTextView4 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.pinlockstatus);
                                                                                                                    if (saadTextView4 != null) {
                                                                                                                        id = R.id.pinlockswitch;
                                                                                                                        SwitchCompat switchCompat3 = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.pinlockswitch);
                                                                                                                        if (switchCompat3 != null) {
                                                                                                                            id = R.id.recoveryemaillayout;
                                                                                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.recoveryemaillayout);
                                                                                                                            if (constraintLayout6 != null) {
                                                                                                                                id = R.id.recoveryemailstatus;
                                                                                                                                SaadTextView saadTextView5 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.recoveryemailstatus);
                                                                                                                                if (saadTextView5 != null) {
                                                                                                                                    id = R.id.settingsback;
                                                                                                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.settingsback);
                                                                                                                                    if (imageView8 != null) {
                                                                                                                                        id = R.id.textView16;
                                                                                                                                        SaadTextView saadTextView6 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView16);
                                                                                                                                        if (saadTextView6 != null) {
                                                                                                                                            id = R.id.textView17;
                                                                                                                                            SaadTextView saadTextView7 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView17);
                                                                                                                                            if (saadTextView7 != null) {
                                                                                                                                                id = R.id.textView18;
                                                                                                                                                SaadTextView saadTextView8 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView18);
                                                                                                                                                if (saadTextView8 != null) {
                                                                                                                                                    id = R.id.textView19;
                                                                                                                                                    SaadTextView saadTextView9 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView19);
                                                                                                                                                    if (saadTextView9 != null) {
                                                                                                                                                        id = R.id.textView20;
                                                                                                                                                        SaadTextView saadTextView10 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView20);
                                                                                                                                                        if (saadTextView10 != null) {
                                                                                                                                                            id = R.id.view2;
                                                                                                                                                            // view2, view3, view5 and view6 are taken as plain
                                                                                                                                                            // Views; the only requirement is that something
                                                                                                                                                            // carries the id.
                                                                                                                                                            View view2 = ViewBindings.findChildViewById(inflate, R.id.view2);
                                                                                                                                                            if (view2 != null) {
                                                                                                                                                                id = R.id.view3;
                                                                                                                                                                View view3 = ViewBindings.findChildViewById(inflate, R.id.view3);
                                                                                                                                                                if (view3 != null) {
                                                                                                                                                                    id = R.id.view5;
                                                                                                                                                                    View view5 = ViewBindings.findChildViewById(inflate, R.id.view5);
                                                                                                                                                                    if (view5 != null) {
                                                                                                                                                                        id = R.id.view6;
                                                                                                                                                                        View view6 = ViewBindings.findChildViewById(inflate, R.id.view6);
                                                                                                                                                                        if (view6 != null) {
                                                                                                                                                                            // The binding is built only after view6, the last
                                                                                                                                                                            // lookup, is found, and the root cast to
                                                                                                                                                                            // ConstraintLayout happens at this point.
                                                                                                                                                                            fragment.binding = new SettingsBinding((ConstraintLayout) inflate, saadTextView, switchCompat, constraintLayout4, saadTextView2, saadTextView3, switchCompat2, constraintLayout5, saadTextView4, switchCompat3, constraintLayout6, saadTextView5, imageView8);
                                                                                                                                                                            return;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // As in the other injectors, a missing id leaves fragment.binding untouched and ends the
        // call with this exception, naming the first id in chain order that could not be found.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates fragment_home and fills fragment.binding with a HomeFragmentBinding. The chain
     * includes the expandable FAB and its layout, five FAB options, the search and colour filter
     * layouts, a ProgressBar and many text views. Each must be present, in the order listed,
     * before the binding is made.
     */
    @Override
    public void inject(HomeFragment fragment) {
        FragmentModule module = this.fragmentModule;
        Activity activity = this.activityCImpl.activity;
        Objects.requireNonNull(module);
        LayoutInflater layoutInflater = ((MainActivity) activity).getLayoutInflater();
        // Home is inflated the same way as the other screens: detached, with the host
        // MainActivity's inflater. A fragment hosted in any other activity class cannot be
        // injected.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, (ViewGroup) null, false);
        int id = R.id.constraintLayout2;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout2);
        if (constraintLayout != null) {
            id = R.id.drawertoggle;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.drawertoggle);
            if (imageView != null) {
                id = R.id.emptynoteslayout;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.emptynoteslayout);
                if (constraintLayout2 != null) {
                    id = R.id.expandable_fab;
                    // The ExpandableFab, FabOption and ExpandableFabLayout casts require those
                    // widget classes, or subclasses of them, at these ids. Any other class raises
                    // ClassCastException.
                    ExpandableFab expandableFab = (ExpandableFab) ViewBindings.findChildViewById(inflate, R.id.expandable_fab);
                    if (expandableFab != null) {
                        id = R.id.fab_audio;
                        FabOption fabOption = (FabOption) ViewBindings.findChildViewById(inflate, R.id.fab_audio);
                        if (fabOption != null) {
                            id = R.id.fab_blank;
                            FabOption fabOption2 = (FabOption) ViewBindings.findChildViewById(inflate, R.id.fab_blank);
                            if (fabOption2 != null) {
                                id = R.id.fab_checklist;
                                FabOption fabOption3 = (FabOption) ViewBindings.findChildViewById(inflate, R.id.fab_checklist);
                                if (fabOption3 != null) {
                                    id = R.id.fab_image;
                                    FabOption fabOption4 = (FabOption) ViewBindings.findChildViewById(inflate, R.id.fab_image);
                                    if (fabOption4 != null) {
                                        id = R.id.fab_layout;
                                        // fab_layout is looked up after the first four options and
                                        // before fab_sketck. If both fab_layout and fab_sketck are
                                        // missing, the error names fab_layout.
                                        ExpandableFabLayout expandableFabLayout = (ExpandableFabLayout) ViewBindings.findChildViewById(inflate, R.id.fab_layout);
                                        if (expandableFabLayout != null) {
                                            id = R.id.fab_sketck;
                                            FabOption fabOption5 = (FabOption) ViewBindings.findChildViewById(inflate, R.id.fab_sketck);
                                            if (fabOption5 != null) {
                                                id = R.id.filter_search_layout;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.filter_search_layout);
                                                if (constraintLayout3 != null) {
                                                    id = R.id.guideline14;
                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline14);
                                                    if (guideline != null) {
                                                        id = R.id.guideline15;
                                                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline15);
                                                        if (guideline2 != null) {
                                                            id = R.id.guideline16;
                                                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline16);
                                                            if (guideline3 != null) {
                                                                id = R.id.guideline39;
                                                                Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline39);
                                                                if (guideline4 != null) {
                                                                    id = R.id.guideline50;
                                                                    Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline50);
                                                                    if (guideline5 != null) {
                                                                        id = R.id.guideline51;
                                                                        Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline51);
                                                                        if (guideline6 != null) {
                                                                            id = R.id.home_delete;
                                                                            SaadTextView saadTextView = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.home_delete);
                                                                            if (saadTextView != null) {
                                                                                id = R.id.home_selectall;
                                                                                SaadTextView saadTextView2 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.home_selectall);
                                                                                if (saadTextView2 != null) {
                                                                                    id = R.id.home_selected;
                                                                                    SaadTextView saadTextView3 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.home_selected);
                                                                                    if (saadTextView3 != null) {
                                                                                        id = R.id.home_share;
                                                                                        SaadTextView saadTextView4 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.home_share);
                                                                                        if (saadTextView4 != null) {
                                                                                            id = R.id.imageView27;
                                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView27);
                                                                                            if (imageView2 != null) {
                                                                                                id = R.id.imageView28;
                                                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView28);
                                                                                                if (imageView3 != null) {
                                                                                                    id = R.id.imageView29;
                                                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView29);
                                                                                                    if (imageView4 != null) {
                                                                                                        id = R.id.imageView3;
                                                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView3);
                                                                                                        if (imageView5 != null) {
                                                                                                            id = R.id.loading_notes;
                                                                                                            // loading_notes must be a ProgressBar or a subclass;
                                                                                                            // the cast is checked as soon as the lookup returns
                                                                                                            // a view.
                                                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loading_notes);
                                                                                                            if (progressBar != null) {
                                                                                                                id = R.id.no_notes;
                                                                                                                SaadTextView saadTextView5 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.no_notes);
                                                                                                                if (saadTextView5 != null) {
                                                                                                                    id = R.id.notepad_heading;
                                                                                                                    SaadTextView saadTextView6 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.notepad_heading);
                                                                                                                    if (saadTextView6 != null) {
                                                                                                                        id = R.id.notesrv;
                                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.notesrv);
                                                                                                                        if (recyclerView != null) {
                                                                                                                            id = R.id.open_search;
                                                                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.open_search);
                                                                                                                            if (imageView6 != null) {
                                                                                                                                id = R.id.premium_button;
                                                                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.premium_button);
                                                                                                                                if (imageView7 != null) {
                                                                                                                                    id = R.id.search_audios;
                                                                                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_audios);
                                                                                                                                    if (constraintLayout4 != null) {
                                                                                                                                        id = R.id.search_checklist;
                                                                                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_checklist);
                                                                                                                                        if (constraintLayout5 != null) {
                                                                                                                                            id = R.id.search_color1;
                                                                                                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_color1);
                                                                                                                                            if (constraintLayout6 != null) {
                                                                                                                                                // search_color10 is checked right after
                                                                                                                                                // search_color1 and before search_color2. With both
                                                                                                                                                // search_color10 and search_color2 missing, the
                                                                                                                                                // error names search_color10.
                                                                                                                                                id = R.id.search_color10;
                                                                                                                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_color10);
                                                                                                                                                if (constraintLayout7 != null) {
                                                                                                                                                    id = R.id.search_color2;
                                                                                                                                                    ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_color2);
                                                                                                                                                    if (constraintLayout8 != null) {
                                                                                                                                                        id = R.id.search_color3;
                                                                                                                                                        ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_color3);
                                                                                                                                                        if (constraintLayout9 != null) {
                                                                                                                                                            id = R.id.search_color4;
                                                                                                                                                            ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_color4);
                                                                                                                                                            if (constraintLayout10 != null) {
                                                                                                                                                                id = R.id.search_color5;
                                                                                                                                                                ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_color5);
                                                                                                                                                                if (constraintLayout11 != null) {
                                                                                                                                                                    id = R.id.search_color6;
                                                                                                                                                                    ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_color6);
                                                                                                                                                                    if (constraintLayout12 != null) {
                                                                                                                                                                        id = R.id.search_color7;
                                                                                                                                                                        ConstraintLayout constraintLayout13 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_color7);
                                                                                                                                                                        if (constraintLayout13 != null) {
                                                                                                                                                                            id = R.id.search_color8;
                                                                                                                                                                            ConstraintLayout constraintLayout14 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_color8);
                                                                                                                                                                            if (constraintLayout14 != null) {
                                                                                                                                                                                id = R.id.search_color9;
                                                                                                                                                                                ConstraintLayout constraintLayout15 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_color9);
                                                                                                                                                                                if (constraintLayout15 != null) {
                                                                                                                                                                                    id = R.id.search_icon;
                                                                                                                                                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.search_icon);
                                                                                                                                                                                    if (imageView8 != null) {
                                                                                                                                                                                        id = R.id.search_images;
                                                                                                                                                                                        ConstraintLayout constraintLayout16 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_images);
                                                                                                                                                                                        if (constraintLayout16 != null) {
                                                                                                                                                                                            id = R.id.search_layout;
                                                                                                                                                                                            ConstraintLayout constraintLayout17 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.search_layout);
                                                                                                                                                                                            if (constraintLayout17 != null) {
                                                                                                                                                                                                id = R.id.searchnote;
                                                                                                                                                                                                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.searchnote);
                                                                                                                                                                                                if (editText != null) {
                                                                                                                                                                                                    id = R.id.select_mode_background;
                                                                                                                                                                                                    ConstraintLayout constraintLayout18 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.select_mode_background);
                                                                                                                                                                                                    if (constraintLayout18 != null) {
                                                                                                                                                                                                        id = R.id.tap;
                                                                                                                                                                                                        SaadTextView saadTextView7 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.tap);
                                                                                                                                                                                                        if (saadTextView7 != null) {
                                                                                                                                                                                                            id = R.id.textView31;
                                                                                                                                                                                                            SaadTextView saadTextView8 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView31);
                                                                                                                                                                                                            if (saadTextView8 != null) {
                                                                                                                                                                                                                id = R.id.textView32;
                                                                                                                                                                                                                SaadTextView saadTextView9 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView32);
                                                                                                                                                                                                                if (saadTextView9 != null) {
                                                                                                                                                                                                                    id = R.id.textView33;
                                                                                                                                                                                                                    SaadTextView saadTextView10 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView33);
                                                                                                                                                                                                                    if (saadTextView10 != null) {
                                                                                                                                                                                                                        id = R.id.textView34;
                                                                                                                                                                                                                        SaadTextView saadTextView11 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView34);
                                                                                                                                                                                                                        if (saadTextView11 != null) {
                                                                                                                                                                                                                            id = R.id.textView35;
                                                                                                                                                                                                                            SaadTextView saadTextView12 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView35);
                                                                                                                                                                                                                            if (saadTextView12 != null) {
                                                                                                                                                                                                                                id = R.id.to_make_notes;
                                                                                                                                                                                                                                SaadTextView saadTextView13 = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.to_make_notes);
                                                                                                                                                                                                                                if (saadTextView13 != null) {
                                                                                                                                                                                                                                    // The binding takes the root and most of the found
                                                                                                                                                                                                                                    // views. constraintLayout2, the six guidelines,
                                                                                                                                                                                                                                    // imageView27, imageView28, imageView29, imageView3
                                                                                                                                                                                                                                    // and textView31 to textView35 are required but not
                                                                                                                                                                                                                                    // passed. The root cast happens here.
                                                                                                                                                                                                                                    fragment.binding = new HomeFragmentBinding((ConstraintLayout) inflate, imageView, constraintLayout2, expandableFab, fabOption, fabOption2, fabOption3, fabOption4, expandableFabLayout, fabOption5, constraintLayout3, saadTextView, saadTextView2, saadTextView3, saadTextView4, progressBar, saadTextView5, saadTextView6, recyclerView, imageView6, imageView7, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, constraintLayout11, constraintLayout12, constraintLayout13, constraintLayout14, constraintLayout15, imageView8, constraintLayout16, constraintLayout17, editText, constraintLayout18, saadTextView7, saadTextView13);
                                                                                                                                                                                                                                    return;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup above. With no binding stored, the fragment field keeps
        // its earlier value, and the message names one id only.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates fragment_sketch and fills fragment.binding with a SketchBinding. Besides the
     * constraint layouts and images, the chain requires a RelativeLayout container, a CanvasPad,
     * and the plain Views eraserview, highlighterview, markerview, pencilview and weirdpenview.
     * Those five plain Views are all passed to the binding.
     */
    @Override
    public void injectSketchFragment(SketchFragment fragment) {
        FragmentModule module = this.fragmentModule;
        Activity activity = this.activityCImpl.activity;
        Objects.requireNonNull(module);
        LayoutInflater layoutInflater = ((MainActivity) activity).getLayoutInflater();
        // Inflating here also constructs the CanvasPad found below, as part of the view tree
        // created from fragment_sketch. A new canvas view is therefore made on every call.
        View inflate = layoutInflater.inflate(R.layout.fragment_sketch, (ViewGroup) null, false);
        int id = R.id.bottomseletorlayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bottomseletorlayout);
        if (constraintLayout != null) {
            id = R.id.canvas_container;
            // canvas_container must be a RelativeLayout; unlike the other containers in this
            // layout, it is not cast to ConstraintLayout.
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.canvas_container);
            if (relativeLayout != null) {
                id = R.id.canvas_pad;
                // The cast succeeds only if the layout places CanvasPad, or a subclass of it, at
                // canvas_pad. Otherwise it throws ClassCastException rather than reporting a
                // missing view.
                CanvasPad canvasPad = (CanvasPad) ViewBindings.findChildViewById(inflate, R.id.canvas_pad);
                if (canvasPad != null) {
                    id = R.id.clearcanvaslayout;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clearcanvaslayout);
                    if (constraintLayout2 != null) {
                        id = R.id.colorandsizelayout;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.colorandsizelayout);
                        if (constraintLayout3 != null) {
                            id = R.id.colorblack;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.colorblack);
                            if (constraintLayout4 != null) {
                                id = R.id.colorblue;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.colorblue);
                                if (constraintLayout5 != null) {
                                    id = R.id.colorbrown;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.colorbrown);
                                    if (constraintLayout6 != null) {
                                        id = R.id.colorgreen;
                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.colorgreen);
                                        if (constraintLayout7 != null) {
                                            id = R.id.colorpink;
                                            ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.colorpink);
                                            if (constraintLayout8 != null) {
                                                id = R.id.colorred;
                                                ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.colorred);
                                                if (constraintLayout9 != null) {
                                                    id = R.id.coloryellow;
                                                    ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.coloryellow);
                                                    if (constraintLayout10 != null) {
                                                        id = R.id.eraserimg;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.eraserimg);
                                                        if (imageView != null) {
                                                            id = R.id.eraserlayout;
                                                            ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.eraserlayout);
                                                            if (constraintLayout11 != null) {
                                                                id = R.id.eraserview;
                                                                // eraserview is kept as a plain View, so any view
                                                                // class with that id passes this step. It is both
                                                                // required and passed to the binding.
                                                                View eraserView = ViewBindings.findChildViewById(inflate, R.id.eraserview);
                                                                if (eraserView != null) {
                                                                    id = R.id.guideline30;
                                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline30);
                                                                    if (guideline != null) {
                                                                        id = R.id.guideline31;
                                                                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline31);
                                                                        if (guideline2 != null) {
                                                                            id = R.id.highlighterimg;
                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.highlighterimg);
                                                                            if (imageView2 != null) {
                                                                                id = R.id.highlighterlayout;
                                                                                ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.highlighterlayout);
                                                                                if (constraintLayout12 != null) {
                                                                                    id = R.id.highlighterview;
                                                                                    View highlighterView = ViewBindings.findChildViewById(inflate, R.id.highlighterview);
                                                                                    if (highlighterView != null) {
                                                                                        id = R.id.img_canvas;
                                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_canvas);
                                                                                        if (imageView3 != null) {
                                                                                            id = R.id.imgcolorblack;
                                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgcolorblack);
                                                                                            if (imageView4 != null) {
                                                                                                id = R.id.imgcolorblue;
                                                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgcolorblue);
                                                                                                if (imageView5 != null) {
                                                                                                    id = R.id.imgcolorbrown;
                                                                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgcolorbrown);
                                                                                                    if (imageView6 != null) {
                                                                                                        id = R.id.imgcolorgreen;
                                                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgcolorgreen);
                                                                                                        if (imageView7 != null) {
                                                                                                            id = R.id.imgcolorpink;
                                                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgcolorpink);
                                                                                                            if (imageView8 != null) {
                                                                                                                id = R.id.imgcolorred;
                                                                                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgcolorred);
                                                                                                                if (imageView9 != null) {
                                                                                                                    id = R.id.imgcoloryellow;
                                                                                                                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgcoloryellow);
                                                                                                                    if (imageView10 != null) {
                                                                                                                        // The seven imgsize images are looked up in sequence
                                                                                                                        // and all are required, but the binding receives the
                                                                                                                        // size layouts rather than these images.
                                                                                                                        id = R.id.imgsize1;
                                                                                                                        ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgsize1);
                                                                                                                        if (imageView11 != null) {
                                                                                                                            id = R.id.imgsize2;
                                                                                                                            ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgsize2);
                                                                                                                            if (imageView12 != null) {
                                                                                                                                id = R.id.imgsize3;
                                                                                                                                ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgsize3);
                                                                                                                                if (imageView13 != null) {
                                                                                                                                    id = R.id.imgsize4;
                                                                                                                                    ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgsize4);
                                                                                                                                    if (imageView14 != null) {
                                                                                                                                        id = R.id.imgsize5;
                                                                                                                                        ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgsize5);
                                                                                                                                        if (imageView15 != null) {
                                                                                                                                            id = R.id.imgsize6;
                                                                                                                                            ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgsize6);
                                                                                                                                            if (imageView16 != null) {
                                                                                                                                                id = R.id.imgsize7;
                                                                                                                                                ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgsize7);
                                                                                                                                                if (imageView17 != null) {
                                                                                                                                                    id = R.id.markerimg;
                                                                                                                                                    ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.markerimg);
                                                                                                                                                    if (imageView18 != null) {
                                                                                                                                                        id = R.id.markerlayout;
                                                                                                                                                        ConstraintLayout constraintLayout13 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.markerlayout);
                                                                                                                                                        if (constraintLayout13 != null) {
                                                                                                                                                            id = R.id.markerview;
                                                                                                                                                            View markerView = ViewBindings.findChildViewById(inflate, R.id.markerview);
                                                                                                                                                            if (markerView != null) {
                                                                                                                                                                id = R.id.pencilimg;
                                                                                                                                                                ImageView imageView19 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pencilimg);
                                                                                                                                                                if (imageView19 != null) {
                                                                                                                                                                    id = R.id.pencillayout;
                                                                                                                                                                    ConstraintLayout constraintLayout14 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.pencillayout);
                                                                                                                                                                    if (constraintLayout14 != null) {
                                                                                                                                                                        id = R.id.pencilview;
                                                                                                                                                                        View pencilView = ViewBindings.findChildViewById(inflate, R.id.pencilview);
                                                                                                                                                                        if (pencilView != null) {
                                                                                                                                                                            id = R.id.redo;
                                                                                                                                                                            ImageView imageView20 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.redo);
                                                                                                                                                                            if (imageView20 != null) {
                                                                                                                                                                                id = R.id.size1;
                                                                                                                                                                                ConstraintLayout constraintLayout15 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.size1);
                                                                                                                                                                                if (constraintLayout15 != null) {
                                                                                                                                                                                    id = R.id.size2;
                                                                                                                                                                                    ConstraintLayout constraintLayout16 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.size2);
                                                                                                                                                                                    if (constraintLayout16 != null) {
                                                                                                                                                                                        id = R.id.size3;
                                                                                                                                                                                        ConstraintLayout constraintLayout17 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.size3);
                                                                                                                                                                                        if (constraintLayout17 != null) {
                                                                                                                                                                                            id = R.id.size4;
                                                                                                                                                                                            ConstraintLayout constraintLayout18 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.size4);
                                                                                                                                                                                            if (constraintLayout18 != null) {
                                                                                                                                                                                                id = R.id.size5;
                                                                                                                                                                                                ConstraintLayout constraintLayout19 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.size5);
                                                                                                                                                                                                if (constraintLayout19 != null) {
                                                                                                                                                                                                    id = R.id.size6;
                                                                                                                                                                                                    ConstraintLayout constraintLayout20 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.size6);
                                                                                                                                                                                                    if (constraintLayout20 != null) {
                                                                                                                                                                                                        id = R.id.size7;
                                                                                                                                                                                                        ConstraintLayout constraintLayout21 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.size7);
                                                                                                                                                                                                        if (constraintLayout21 != null) {
                                                                                                                                                                                                            id = R.id.sketchback;
                                                                                                                                                                                                            ImageView imageView21 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.sketchback);
                                                                                                                                                                                                            if (imageView21 != null) {
                                                                                                                                                                                                                // textView17 is also an id used in
                                                                                                                                                                                                                // fragment_settings; here it is searched for only
                                                                                                                                                                                                                // inside the sketch layout.
                                                                                                                                                                                                                id = R.id.textView17;
                                                                                                                                                                                                                SaadTextView saadTextView = (SaadTextView) ViewBindings.findChildViewById(inflate, R.id.textView17);
                                                                                                                                                                                                                if (saadTextView != null) {
                                                                                                                                                                                                                    id = R.id.toptoolbar;
                                                                                                                                                                                                                    ConstraintLayout constraintLayout22 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toptoolbar);
                                                                                                                                                                                                                    if (constraintLayout22 != null) {
                                                                                                                                                                                                                        id = R.id.undo;
                                                                                                                                                                                                                        ImageView imageView22 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.undo);
                                                                                                                                                                                                                        if (imageView22 != null) {
                                                                                                                                                                                                                            id = R.id.weirdpenimg;
                                                                                                                                                                                                                            ImageView imageView23 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.weirdpenimg);
                                                                                                                                                                                                                            if (imageView23 != null) {
                                                                                                                                                                                                                                id = R.id.weirdpenlayout;
                                                                                                                                                                                                                                ConstraintLayout constraintLayout23 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.weirdpenlayout);
                                                                                                                                                                                                                                if (constraintLayout23 != null) {
                                                                                                                                                                                                                                    id = R.id.weirdpenview;
                                                                                                                                                                                                                                    View weirdpenView = ViewBindings.findChildViewById(inflate, R.id.weirdpenview);
                                                                                                                                                                                                                                    if (weirdpenView != null) {
                                                                                                                                                                                                                                        // Built from the root and most of the found views.
                                                                                                                                                                                                                                        // bottomseletorlayout, the two guidelines, the
                                                                                                                                                                                                                                        // imgsize images, textView17 and toptoolbar are
                                                                                                                                                                                                                                        // required but left out. The root is cast here,
                                                                                                                                                                                                                                        // after weirdpenview, the last lookup, succeeds.
                                                                                                                                                                                                                                        fragment.binding = new SketchBinding((ConstraintLayout) inflate, relativeLayout, canvasPad, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, imageView, constraintLayout11, eraserView, imageView2, constraintLayout12, highlighterView, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView18, constraintLayout13, markerView, imageView19, constraintLayout14, pencilView, imageView20, constraintLayout15, constraintLayout16, constraintLayout17, constraintLayout18, constraintLayout19, constraintLayout20, constraintLayout21, imageView21, imageView22, imageView23, constraintLayout23, weirdpenView);
                                                                                                                                                                                                                                        return;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failing id is whichever was assigned last. For example, a layout lacking undo
        // reports undo even if weirdpenimg is also absent, because undo comes first in the chain.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates fragment_widget_tutorail and fills fragment.binding with a
     * WidgetTutorialFragmentBinding of the root plus nine views. Eleven lookups run; guideline56
     * and guideline57 only have to exist.
     */
    @Override
    public void injectWidgetTutorialFragment(WidgetTutorialFragment fragment) {
        FragmentModule module = this.fragmentModule;
        Activity activity = this.activityCImpl.activity;
        Objects.requireNonNull(module);
        LayoutInflater layoutInflater = ((MainActivity) activity).getLayoutInflater();
        // The view tree is created anew on each call. A second injection into the same fragment
        // replaces the first binding and every view it referenced.
        View inflate = layoutInflater.inflate(R.layout.fragment_widget_tutorail, (ViewGroup) null, false);
        int id = R.id.guideline56;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline56);
        if (guideline != null) {
            id = R.id.guideline57;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline57);
            if (guideline2 != null) {
                id = R.id.my_view_pager;
                // my_view_pager must be an androidx ViewPager or a subclass of it, matching the
                // class imported here. Any other class at that id fails the cast.
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.my_view_pager);
                if (viewPager != null) {
                    id = R.id.naxt;
                    // The four step views are cast to the platform TextView, so any TextView or
                    // subclass of it at these ids passes.
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.naxt);
                    if (textView != null) {
                        id = R.id.previous;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.previous);
                        if (textView2 != null) {
                            id = R.id.step_counter;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.step_counter);
                            if (textView3 != null) {
                                id = R.id.step_description;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.step_description);
                                if (textView4 != null) {
                                    id = R.id.tab1;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tab1);
                                    if (imageView != null) {
                                        id = R.id.tab2;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tab2);
                                        if (imageView2 != null) {
                                            id = R.id.tab3;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tab3);
                                            if (imageView3 != null) {
                                                id = R.id.tab4;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tab4);
                                                if (imageView4 != null) {
                                                    // Only reached when tab4, the last lookup, is found.
                                                    // tab1 to tab4 are passed in order after the four
                                                    // text views.
                                                    fragment.binding = new WidgetTutorialFragmentBinding((ConstraintLayout) inflate, viewPager, textView, textView2, textView3, textView4, imageView, imageView2, imageView3, imageView4);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With guideline56 missing, the very first lookup fails, id still holds its initial value
        // R.id.guideline56, and that name is reported.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component. A fragment's factory is therefore built from the same
      // Application, the same empty key set and a fresh ViewModelCBuilder tied to the activity's
      // retained component; no fragment-specific state goes into it.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    // No members to inject.
    @Override
    public void injectFragment() {
    }
  }

  /**
   * Retained component. It holds one memoized ActivityRetainedLifecycle and builds activity
   * components that share it. Each instance comes from ActivityRetainedCBuilder.build() and refers
   * back to the singleton it was built from.
   */
  public static final class ActivityRetainedCImpl extends DaggerPandaApplication_HiltComponents_ActivityRetainedC {
    public final SingletonComponentImpl singletonCImpl;

    /**
     * Alias of this, passed to ActivityCBuilder so that activity components hold this exact
     * retained component.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set once, in the constructor. Every getActivityRetainedLifecycle call goes through this
     * provider.
     */
    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Wires the lifecycle provider eagerly but creates no lifecycle yet; the first get() on the
     * wrapper does that.
     */
    public ActivityRetainedCImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // Type inference makes this a ViewModelC0 of ActivityRetainedLifecycle. On its own it would
      // create a new lifecycle on every get().
      Provider<ActivityRetainedLifecycle> lifecycleProvider = new ViewModelC0<>();
      // DoubleCheck.provider wraps the raw provider so that the first get() creates the lifecycle
      // and every later get() returns that same object. Its locking ensures that concurrent first
      // calls still yield a single instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(lifecycleProvider);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call. Activities built from it share this retained component
      // and therefore its single lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Delegates to the memoized provider: two calls on one component return the identical
      // lifecycle, while two different retained components return two different ones.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider that makes a new ActivityRetainedLifecycle instance on every call. Keeping one
     * instance is left to the DoubleCheck wrapper in the enclosing constructor.
     */
    public static final class ViewModelC0<T> implements Provider<T> {
      /**
       * The cast to T is unchecked because generic types are erased. If T were not a supertype of
       * the created lifecycle type, the ClassCastException would appear at the caller, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // newInstance constructs the lifecycle object directly; no injection or provider lookup
        // takes part in creating it.
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }
}
