/*
 * Shows a purchase screen for a one-time in-app product, hides the system bars for a fullscreen
 * look, and records screen events to Firebase Analytics. onCreate inflates the layout, requires
 * every view in it, builds the binding and wires a close icon and a buy button. The buy action
 * either queries SKU details for fullproduct through the static BillingClient in BillingManager or
 * starts a billing connection, and then finishes the activity. Bar visibility runs through one
 * main-thread Handler: onPostCreate queues the hide sequence, and onBackPressed cancels any
 * pending hide and queues the show step before leaving. The runnables and the back handler all
 * read the binding field, so they rely on onCreate having assigned it first.
 */
package com.dorretec.photonotes.voicenotes.checklist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.core.BillingManager;
import app.core.DebouncedClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.viewbinding.ViewBindings;

import app.hilt.ClickHandler;

import androidx.appcompat.app.AppCompatActivity;

import databinding.PremiumBinding;

import kotlin.Unit;

import listeners.BillingResultListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;

/**
 * All UI state lives in the fields below and is filled in onCreate, so the other methods assume
 * onCreate has completed without throwing.
 */
public final class PremiumActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in onCreate only after every view check passes; until then it is null and logEvent
     * drops events.
     */
    public FirebaseAnalytics analytics;
    /**
     * Holds the root plus the price text, close icon and buy container. hideSystemBars and
     * onBackPressed read it and throw UninitializedPropertyAccessException through Intrinsics if
     * it is still null.
     */
    public PremiumBinding binding;
    /**
     * Bound to the main looper, so every posted runnable touches views on the UI thread.
     * Cancelling works because removeCallbacks matches the exact Runnable objects stored in the
     * fields below, so those fields must not be replaced.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Delegates to the static hideSystemBars with this activity. delayedHideUiRunnable posts it
     * and onBackPressed cancels it.
     */
    @SuppressLint("InlinedApi")
    public final Runnable hideUiRunnable = () -> hideSystemBars(this);
    /**
     * Shows the action bar again and is queued by onBackPressed. When getSupportActionBar returns
     * null there is no action bar and the step does nothing.
     */
    public final Runnable showUiRunnable = () -> {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    };
    /** Hides the action bar at once and the system bars 300 ms later (the fullscreen template). */
    public final Runnable delayedHideUiRunnable = () -> {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Drops a pending show step so it cannot undo this hide when both were queued close
        // together.
        handler.removeCallbacks(showUiRunnable);
        // Timeline from onPostCreate: the action bar disappears about 100 ms after that call and
        // the system bars about 400 ms after it.
        handler.postDelayed(hideUiRunnable, 300);
    };

    /**
     * Static and taking the activity explicitly, so the lambda field can call it. The work splits
     * on API level because WindowInsetsController exists only from API 30.
     */
    public static void hideSystemBars(PremiumActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // API 30 and up: the root view's insets controller hides status and navigation bars in one
        // call, with the two type masks ORed together.
        if (Build.VERSION.SDK_INT >= 30) {
            PremiumBinding binding = activity.binding;
            // A null binding here means the runnable fired before onCreate set it. Intrinsics
            // always throws, so the following throw null is never reached and only satisfies
            // Java's flow rules.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            WindowInsetsController controller = binding.root.getWindowInsetsController();
            // getWindowInsetsController returns null while the view is not attached to a window.
            // In that case nothing is hidden and no retry is scheduled.
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            }
        } else {
            // Below API 30 the setSystemUiVisibility path is used, writing one combined flag value
            // on the root view.
            PremiumBinding binding2 = activity.binding;
            if (binding2 != null) {
                // Immersive sticky full screen with hidden navigation and status bars
                binding2.root.setSystemUiVisibility(4871);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Reverses the fullscreen state before leaving. It restores the bars, cancels a pending hide
     * and queues the action-bar show, and only then lets the superclass handle the back press.
     */
    @Override
    public final void onBackPressed() {
        // Same API split as hideSystemBars, with the same null-binding failure on each branch.
        if (Build.VERSION.SDK_INT >= 30) {
            PremiumBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Mirror of hideSystemBars: the same two inset types are shown instead of hidden, and
            // a null controller again means nothing happens.
            WindowInsetsController controller = binding.root.getWindowInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            }
        } else {
            PremiumBinding binding2 = this.binding;
            if (binding2 != null) {
                // setSystemUiVisibility overwrites rather than merges, so this value replaces the
                // whole flag set that hideSystemBars wrote.
                binding2.root.setSystemUiVisibility(1536);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        // Cancelling first matters, because a hide still waiting from the onPostCreate sequence
        // would otherwise fire after the bars were restored.
        handler.removeCallbacks(hideUiRunnable);
        // Queued with a 10 ms delay instead of run inline, so the action bar is shown on a later
        // pass of the main loop after this method returns.
        handler.postDelayed(showUiRunnable, 10);

        super.onBackPressed();
    }



    /**
     * Builds the screen. If any listed view is absent from activity_premium, the method throws
     * before setContentView and before any listener is attached.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first so AppCompat sets up its delegate before getSupportActionBar and
        // setContentView are used below.
        super.onCreate(savedInstanceState);

        // Called before setContentView so the flag applies from the first layout pass. setFlags
        // changes only the bits inside the mask, here the single bit 0x400.
        getWindow().setFlags(0x400, 0x400);

        // Inflated with no parent and attachToRoot false, so the view tree stays detached until
        // setContentView installs it.
        View view = getLayoutInflater().inflate(R.layout.activity_premium, null, false);
        // Every view of the layout is required; a missing one is reported by its resource name.
        int id = R.id.billingprice;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.billingprice);
        if (textView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        // From here the id variable is set before each lookup, so a failed check that falls out of
        // the nested ifs is reported by that exact view. For example, a missing guideline3 leaves
        // id at R.id.guideline3 when the final throw runs.
        id = R.id.constraintLayout3;
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout3);
        if (constraintLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        // The first two views throw inline. From cross onward, a failed check instead falls
        // through every enclosing if to the single throw at the end of the method.
        id = R.id.cross;
        ImageView cross = (ImageView) ViewBindings.findChildViewById(view, R.id.cross);
        if (cross != null) {
            id = R.id.guideline17;
            // The guidelines, images, text views and containers from here on are only checked for
            // presence and then discarded. Only the root, billingprice, cross and premiumBuy reach
            // the binding.
            androidx.constraintlayout.widget.Guideline guideline17 = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(view, R.id.guideline17);
            if (guideline17 != null) {
                id = R.id.guideline3;
                androidx.constraintlayout.widget.Guideline guideline3 = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(view, R.id.guideline3);
                if (guideline3 != null) {
                    id = R.id.guideline52;
                    androidx.constraintlayout.widget.Guideline guideline52 = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(view, R.id.guideline52);
                    if (guideline52 != null) {
                        id = R.id.guideline53;
                        androidx.constraintlayout.widget.Guideline guideline53 = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(view, R.id.guideline53);
                        if (guideline53 != null) {
                            id = R.id.guideline54;
                            androidx.constraintlayout.widget.Guideline guideline54 = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(view, R.id.guideline54);
                            if (guideline54 != null) {
                                id = R.id.guideline55;
                                androidx.constraintlayout.widget.Guideline guideline55 = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(view, R.id.guideline55);
                                if (guideline55 != null) {
                                    id = R.id.imageView33;
                                    ImageView imageView33 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView33);
                                    if (imageView33 != null) {
                                        id = R.id.imageView34;
                                        ImageView imageView34 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView34);
                                        if (imageView34 != null) {
                                            id = R.id.imageView35;
                                            ImageView imageView35 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView35);
                                            if (imageView35 != null) {
                                                id = R.id.imageView36;
                                                ImageView imageView36 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView36);
                                                if (imageView36 != null) {
                                                    id = R.id.imageView37;
                                                    ImageView imageView37 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView37);
                                                    if (imageView37 != null) {
                                                        id = R.id.imageView38;
                                                        ImageView imageView38 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView38);
                                                        if (imageView38 != null) {
                                                            id = R.id.imageView39;
                                                            ImageView imageView39 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView39);
                                                            if (imageView39 != null) {
                                                                id = R.id.imageView40;
                                                                ImageView imageView40 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView40);
                                                                if (imageView40 != null) {
                                                                    id = R.id.imageView41;
                                                                    ImageView imageView41 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView41);
                                                                    if (imageView41 != null) {
                                                                        id = R.id.imageView42;
                                                                        ImageView imageView42 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView42);
                                                                        if (imageView42 != null) {
                                                                            id = R.id.imageView43;
                                                                            ImageView imageView43 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView43);
                                                                            if (imageView43 != null) {
                                                                                id = R.id.imageView44;
                                                                                ImageView imageView44 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView44);
                                                                                if (imageView44 != null) {
                                                                                    id = R.id.imageView47;
                                                                                    ImageView imageView47 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView47);
                                                                                    if (imageView47 != null) {
                                                                                        id = R.id.noads_container;
                                                                                        androidx.constraintlayout.widget.ConstraintLayout noadsContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.noads_container);
                                                                                        if (noadsContainer != null) {
                                                                                            id = R.id.premiumBuy;
                                                                                            androidx.constraintlayout.widget.ConstraintLayout premiumBuy = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.premiumBuy);
                                                                                            if (premiumBuy != null) {
                                                                                                id = R.id.sticky_container;
                                                                                                androidx.constraintlayout.widget.ConstraintLayout stickyContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.sticky_container);
                                                                                                if (stickyContainer != null) {
                                                                                                    id = R.id.textView3;
                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView3);
                                                                                                    if (textView3 != null) {
                                                                                                        id = R.id.textView30;
                                                                                                        TextView textView30 = (TextView) ViewBindings.findChildViewById(view, R.id.textView30);
                                                                                                        if (textView30 != null) {
                                                                                                            id = R.id.textView38;
                                                                                                            TextView textView38 = (TextView) ViewBindings.findChildViewById(view, R.id.textView38);
                                                                                                            if (textView38 != null) {
                                                                                                                id = R.id.textView4;
                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
                                                                                                                if (textView4 != null) {
                                                                                                                    id = R.id.textView47;
                                                                                                                    TextView textView47 = (TextView) ViewBindings.findChildViewById(view, R.id.textView47);
                                                                                                                    if (textView47 != null) {
                                                                                                                        id = R.id.textView48;
                                                                                                                        TextView textView48 = (TextView) ViewBindings.findChildViewById(view, R.id.textView48);
                                                                                                                        if (textView48 != null) {
                                                                                                                            id = R.id.textView5;
                                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
                                                                                                                            if (textView5 != null) {
                                                                                                                                id = R.id.textView7;
                                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.textView7);
                                                                                                                                if (textView7 != null) {
                                                                                                                                    id = R.id.unlimited_container;
                                                                                                                                    androidx.constraintlayout.widget.ConstraintLayout unlimitedContainer = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.unlimited_container);
                                                                                                                                    if (unlimitedContainer != null) {

                                                                                                                                        // The inflated root is cast to ConstraintLayout, so
                                                                                                                                        // the layout's top element must be one or a
                                                                                                                                        // ClassCastException is thrown here.
                                                                                                                                        binding = new PremiumBinding((androidx.constraintlayout.widget.ConstraintLayout)view,
                                                                                                                                                textView,
                                                                                                                                                cross,
                                                                                                                                                premiumBuy);
                                                                                                                                        // Installed before the listeners and before
                                                                                                                                        // onPostCreate, so the later bar-hiding code finds a
                                                                                                                                        // non-null binding and a root inside the window.
                                                                                                                                        setContentView(binding.root);

                                                                                                                                        // Enables the up affordance only when the theme
                                                                                                                                        // supplies an action bar; null means there is none
                                                                                                                                        // and the step is skipped.
                                                                                                                                        ActionBar actionBar = getSupportActionBar();
                                                                                                                                        if (actionBar != null) {
                                                                                                                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                                                        }

                                                                                                                                        // Assigned after the view checks, so a layout
                                                                                                                                        // failure above leaves analytics null and no event
                                                                                                                                        // is logged.
                                                                                                                                        analytics = FirebaseAnalytics.getInstance(this);

                                                                                                                                        // The close icon gets a ClickHandler built with this
                                                                                                                                        // activity and 0; what the click does is decided
                                                                                                                                        // inside ClickHandler.
                                                                                                                                        binding.cross.setOnClickListener(new ClickHandler(this, 0));

                                                                                                                                        // Any exception while building or setting the price
                                                                                                                                        // leaves the label with the text the layout gave it,
                                                                                                                                        // and the screen still opens.
                                                                                                                                        try
                                                                                                                                        {
                                                                                                                                            // Joins the localized label, one space and
                                                                                                                                            // BillingManager.productPrice as read at this
                                                                                                                                            // moment; the label is not refreshed if the price
                                                                                                                                            // changes later. For example, a price of 2.99 yields
                                                                                                                                            // the label text, a space, then 2.99.
                                                                                                                                            String priceText = getString(R.string.one_time_purchase) + " " + BillingManager.productPrice;
                                                                                                                                            binding.billingprice.setText(priceText);
                                                                                                                                        }
                                                                                                                                        catch (Exception ignored)
                                                                                                                                        {

                                                                                                                                        }

                                                                                                                                        // Local class implementing Kotlin's Function0 so
                                                                                                                                        // DebouncedClickListener can call it as a
                                                                                                                                        // no-argument action; super(0) records that arity.
                                                                                                                                        final class BuyClickAction extends Lambda implements Function0 {
                                                                                                                                            BuyClickAction() {
                                                                                                                                                super(0);
                                                                                                                                            }

                                                                                                                                            @Override
                                                                                                                                            public final Object invoke() {
                                                                                                                                                // Logged first, so the click is recorded even if a
                                                                                                                                                // billing step below throws out of invoke.
                                                                                                                                                PremiumActivity.this.logEvent("premium_buy_clicked");

                                                                                                                                                // Built on each click. Only the branch that starts a
                                                                                                                                                // connection uses this instance; the ready branch
                                                                                                                                                // reads the static billingClient instead.
                                                                                                                                                BillingManager mBillingManager = new BillingManager(PremiumActivity.this);
                                                                                                                                                PremiumActivity activity = PremiumActivity.this;
                                                                                                                                                Intrinsics.checkNotNullParameter(activity, "activity");
                                                                                                                                                // Ready branch: queries details for the single SKU
                                                                                                                                                // fullproduct as an in-app product, not a
                                                                                                                                                // subscription. The listener receives the activity
                                                                                                                                                // so it can act on the result.
                                                                                                                                                if (BillingManager.billingReady) {
                                                                                                                                                    Activity facade = activity;
                                                                                                                                                    ArrayList skuList = new ArrayList();
                                                                                                                                                    skuList.add("fullproduct");
                                                                                                                                                    // The builder gets a second ArrayList copied from
                                                                                                                                                    // skuList, still holding only fullproduct.
                                                                                                                                                    ArrayList skuDetailsParams = new ArrayList(skuList);
                                                                                                                                                    BillingClient client = BillingManager.billingClient;
                                                                                                                                                    // If the ready flag is set but no client exists,
                                                                                                                                                    // nothing is queried and the click still ends with
                                                                                                                                                    // the activity finishing.
                                                                                                                                                    if (client != null) {
                                                                                                                                                        SkuDetailsParams queryParams = SkuDetailsParams.newBuilder()
                                                                                                                                                                .setType(BillingClient.SkuType.INAPP)
                                                                                                                                                                .setSkusList(skuDetailsParams).build();
                                                                                                                                                        // The query is asynchronous, so the listener runs
                                                                                                                                                        // after invoke has returned and after finish below
                                                                                                                                                        // has been called.
                                                                                                                                                        client.querySkuDetailsAsync(queryParams, new BillingResultListener(facade));
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // Not-ready branch: startConnection is called with
                                                                                                                                                    // the activity, and this click makes no SKU query.
                                                                                                                                                    mBillingManager.startConnection(activity);
                                                                                                                                                }

                                                                                                                                                // Runs on both branches, so the screen closes
                                                                                                                                                // straight after the query or connection attempt
                                                                                                                                                // begins.
                                                                                                                                                PremiumActivity.this.finish();
                                                                                                                                                // Function0 must return an object, so Kotlin's Unit
                                                                                                                                                // singleton is returned because the action has no
                                                                                                                                                // result.
                                                                                                                                                return Unit.INSTANCE;
                                                                                                                                            }
                                                                                                                                        }

                                                                                                                                        // The buy container gets a DebouncedClickListener
                                                                                                                                        // built with 800L and the action above, which runs
                                                                                                                                        // through its invoke method.
                                                                                                                                        binding.premiumBuy.setOnClickListener(new DebouncedClickListener(800L, new BuyClickAction()));

                                                                                                                                        // Logged last, only after every view was found and
                                                                                                                                        // both listeners were set.
                                                                                                                                        logEvent("premium_oncreate");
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
        // Reached only when a lookup in the chain from cross onward returned null. id then holds
        // that view's id, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Per the Activity lifecycle this runs after onCreate and onStart, so the hide sequence is
     * queued only once the content view is installed.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Removing first ensures only one copy of the hide sequence is pending on the handler.
        handler.removeCallbacks(delayedHideUiRunnable);
        // After 100 ms the action bar hides, and 300 ms after that the system bars hide.
        handler.postDelayed(delayedHideUiRunnable, 100);
    }

    /**
     * Sends an event whose one parameter uses the event name as both key and value. For
     * premium_oncreate, the bundle maps premium_oncreate to premium_oncreate.
     */
    public final void logEvent(String event) {
        Bundle bundle = new Bundle();
        bundle.putString(event, event);
        // Before onCreate assigns analytics, or if onCreate threw first, the event is dropped
        // without error.
        if (analytics != null) analytics.logEvent(event, bundle);
    }
}
