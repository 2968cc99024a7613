/*
 * Inflates the extension screen's layout and builds an AppExtensionBinding from it, checking that
 * every required view is present and throwing with the resource name of the first one that is not.
 * initViews then reads that binding back through getBinding and gives the back button and seven
 * rows each a click listener built from this activity and a distinct index. createBinding and
 * initViews must agree on the binding type, since initViews casts to it. openPlayStore opens this
 * app's store page through the Play Store package, or through any app that handles the link if
 * that package is not installed.
 */
package com.lanvatro.fenrivio.ui.activity;

import base.NavigationHost;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.AppExtensionBinding;
import app.ui.listeners.ExtensionClickListener;

import com.bumptech.glide.d_2;
import com.lanvatro.fenrivio.R;

import androidx.viewbinding.ViewBinding;

/**
 * Its members are two state constants, the two overridden NavigationHost methods and the store
 * helper.
 */
public final class AppExtensionActivity extends NavigationHost {
   /**
    * Assigned in the static block instead of in its declaration, so it is not a compile-time
    * constant: other classes read its value at run time, whereas STATIC_INIT is copied into
    * callers when they are compiled.
    */
   public static final int DEFAULT_STATE;
   /** The same value, under the name the listeners read. */
   public static final int STATIC_INIT = 0;

   static {
      // A blank static final must be assigned exactly once before class initialization ends, and
      // this block is its only assignment.
      DEFAULT_STATE = 0;
   }

   @Override
   public final ViewBinding createBinding() {
      // With a null parent and attachToRoot false, the inflated root is returned detached, and
      // layout parameters declared on the root element are not applied, since there is no parent
      // to build them from.
      View rootView = this.getLayoutInflater().inflate(R.layout.activity_app_extension, null, false);
      // Tracks the view being looked up so the first missing one can be reported.
      int missingId = R.id.bt_back;
      // Each step sets missingId before its lookup and continues only on a non-null result, so the
      // first null ends the chain with missingId naming that view. For example, if cl_feedback is
      // absent, missingId is set to R.id.cl_feedback, its lookup returns null, every later check
      // is skipped, and control reaches the throw below with a message ending in "id/cl_feedback".
      AppCompatImageButton btBack = (AppCompatImageButton)d_2.i(rootView, R.id.bt_back);
      if (btBack != null) {
         missingId = R.id.cl_about_us;
         ConstraintLayout clAboutUs = (ConstraintLayout)d_2.i(rootView, R.id.cl_about_us);
         if (clAboutUs != null) {
            missingId = R.id.cl_feedback;
            ConstraintLayout clFeedback = (ConstraintLayout)d_2.i(rootView, R.id.cl_feedback);
            if (clFeedback != null) {
               missingId = R.id.cl_more_app;
               ConstraintLayout clMoreApp = (ConstraintLayout)d_2.i(rootView, R.id.cl_more_app);
               if (clMoreApp != null) {
                  missingId = R.id.cl_privacy_policy;
                  ConstraintLayout clPrivacyPolicy = (ConstraintLayout)d_2.i(rootView, R.id.cl_privacy_policy);
                  if (clPrivacyPolicy != null) {
                     missingId = R.id.cl_rate_app;
                     ConstraintLayout clRateApp = (ConstraintLayout)d_2.i(rootView, R.id.cl_rate_app);
                     if (clRateApp != null) {
                        missingId = R.id.cl_select_language;
                        ConstraintLayout clSelectLanguage = (ConstraintLayout)d_2.i(rootView, R.id.cl_select_language);
                        if (clSelectLanguage != null) {
                           missingId = R.id.cl_share_app;
                           ConstraintLayout clShareApp = (ConstraintLayout)d_2.i(rootView, R.id.cl_share_app);
                           if (clShareApp != null) {
                              missingId = R.id.cv_logo_app;
                              // The logo card, the icons, the arrows and the row labels are
                              // checked only for presence. None of them is kept or passed to the
                              // binding, yet removing any of them from the layout still makes this
                              // method throw.
                              if ((CardView)d_2.i(rootView, R.id.cv_logo_app) != null) {
                                 missingId = R.id.iv_about_us;
                                 if ((AppCompatImageView)d_2.i(rootView, R.id.iv_about_us) != null) {
                                    missingId = R.id.iv_about_us_arrow;
                                    if ((AppCompatImageView)d_2.i(rootView, R.id.iv_about_us_arrow) != null) {
                                       missingId = R.id.iv_feedback;
                                       if ((AppCompatImageView)d_2.i(rootView, R.id.iv_feedback) != null) {
                                          missingId = R.id.iv_feedback_arrow;
                                          if ((AppCompatImageView)d_2.i(rootView, R.id.iv_feedback_arrow) != null) {
                                             missingId = R.id.iv_more_app;
                                             if ((AppCompatImageView)d_2.i(rootView, R.id.iv_more_app) != null) {
                                                missingId = R.id.iv_more_app_arrow;
                                                if ((AppCompatImageView)d_2.i(rootView, R.id.iv_more_app_arrow) != null) {
                                                   missingId = R.id.iv_privacy_policy;
                                                   if ((AppCompatImageView)d_2.i(rootView, R.id.iv_privacy_policy) != null) {
                                                      missingId = R.id.iv_privacy_policy_arrow;
                                                      if ((AppCompatImageView)d_2.i(rootView, R.id.iv_privacy_policy_arrow) != null) {
                                                         missingId = R.id.iv_rate_app;
                                                         if ((AppCompatImageView)d_2.i(rootView, R.id.iv_rate_app) != null) {
                                                            missingId = R.id.iv_rate_app_arrow;
                                                            if ((AppCompatImageView)d_2.i(rootView, R.id.iv_rate_app_arrow) != null) {
                                                               missingId = R.id.iv_select_language;
                                                               if ((AppCompatImageView)d_2.i(rootView, R.id.iv_select_language) != null) {
                                                                  missingId = R.id.iv_select_language_arrow;
                                                                  if ((AppCompatImageView)d_2.i(rootView, R.id.iv_select_language_arrow) != null) {
                                                                     missingId = R.id.iv_share_app;
                                                                     if ((AppCompatImageView)d_2.i(rootView, R.id.iv_share_app) != null) {
                                                                        missingId = R.id.iv_share_app_arrow;
                                                                        if ((AppCompatImageView)d_2.i(rootView, R.id.iv_share_app_arrow) != null) {
                                                                           // The cast needs the layout's root element to be a
                                                                           // ConstraintLayout, or it throws ClassCastException.
                                                                           // It runs only after all the image checks pass, so a
                                                                           // missing view among those is reported before a
                                                                           // wrong root type is.
                                                                           ConstraintLayout clRoot = (ConstraintLayout)rootView;
                                                                           missingId = R.id.tv_about_us;
                                                                           if ((TextView)d_2.i(rootView, R.id.tv_about_us) != null) {
                                                                              missingId = R.id.tv_feedback;
                                                                              if ((TextView)d_2.i(rootView, R.id.tv_feedback) != null) {
                                                                                 missingId = R.id.tv_more_app;
                                                                                 if ((TextView)d_2.i(rootView, R.id.tv_more_app) != null) {
                                                                                    missingId = R.id.tv_privacy_policy;
                                                                                    if ((TextView)d_2.i(rootView, R.id.tv_privacy_policy) != null) {
                                                                                       missingId = R.id.tv_rate_app;
                                                                                       if ((TextView)d_2.i(rootView, R.id.tv_rate_app) != null) {
                                                                                          missingId = R.id.tv_select_language;
                                                                                          if ((TextView)d_2.i(rootView, R.id.tv_select_language) != null) {
                                                                                             missingId = R.id.tv_share_app;
                                                                                             if ((TextView)d_2.i(rootView, R.id.tv_share_app) != null) {
                                                                                                // The binding takes the root and the eight views
                                                                                                // that get listeners, in this order. The
                                                                                                // constructor's parameter order must match, since
                                                                                                // seven arguments share the ConstraintLayout type
                                                                                                // and a swap would still compile.
                                                                                                return new AppExtensionBinding(
                                                                                                   clRoot,
                                                                                                   btBack,
                                                                                                   clAboutUs,
                                                                                                   clFeedback,
                                                                                                   clMoreApp,
                                                                                                   clPrivacyPolicy,
                                                                                                   clRateApp,
                                                                                                   clSelectLanguage,
                                                                                                   clShareApp
                                                                                                );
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

      // The name has the form "package:type/entry", for example "com.lanvatro.fenrivio:id/bt_back".
      // getResourceName throws Resources.NotFoundException if the ID has no resource, which would
      // replace this message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      // Reached only when a check finds null. The exception is not caught here, so the screen
      // fails to build rather than running with a view absent.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Each of the eight clickable views gets its own listener with an index from 0 to 7, each used
    * once, but not in layout order: the back button has 0, share has 2 and privacy policy has 4.
    * Keep each view paired with its number when editing, since the index is the only argument that
    * tells these listeners apart.
    */
   @Override
   public final void initViews() {
      // This relies on createBinding having returned an AppExtensionBinding. Any other binding
      // type makes this cast throw.
      AppExtensionBinding binding = (AppExtensionBinding)this.getBinding();
      binding.btBack.setOnClickListener(new ExtensionClickListener(this, 0));
      binding.clAboutUs.setOnClickListener(new ExtensionClickListener(this, 1));
      binding.clFeedback.setOnClickListener(new ExtensionClickListener(this, 3));
      binding.clMoreApp.setOnClickListener(new ExtensionClickListener(this, 5));
      binding.clPrivacyPolicy.setOnClickListener(new ExtensionClickListener(this, 4));
      binding.clRateApp.setOnClickListener(new ExtensionClickListener(this, 6));
      binding.clSelectLanguage.setOnClickListener(new ExtensionClickListener(this, 7));
      binding.clShareApp.setOnClickListener(new ExtensionClickListener(this, 2));
   }

   /**
    * Opens this app's own store listing. For a package name of com.lanvatro.fenrivio, the URI ends
    * in "?id=com.lanvatro.fenrivio".
    */
   public final void openPlayStore() {
      // The action string is the value of Intent.ACTION_VIEW.
      Intent intent = new Intent("android.intent.action.VIEW");
      // getPackageName returns the running app's package, so the listing opened is always this
      // app's own.
      Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
      intent.setData(uri);
      // Pinning the intent to the Play Store package stops other apps that handle https links from
      // answering it. If that package is absent, startActivity throws ActivityNotFoundException,
      // and the link is opened unpinned instead, by any app that handles it.
      intent.setPackage("com.android.vending");
      try {
         this.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         // Clearing the package removes the pin, so the system may choose any activity that can
         // view the https URI.
         intent.setPackage(null);
         // This second attempt is not guarded: if no installed app handles the link,
         // ActivityNotFoundException propagates to the caller.
         this.startActivity(intent);
      }
   }
}
