/*
 * Inflates the IR check layout into a HeaderBinding, requiring eight views, keeping the root plus
 * five of them, and throwing with the resource name of the first view that is absent. initViews
 * reads that binding back and attaches three click listeners carrying this activity and the
 * indices 0, 1 and 2. A view model is obtained lazily through viewModel.
 */
package com.lanvatro.fenrivio.ui.activity;

import base.NavigationHost;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.HeaderBinding;
import app.ui.listeners.CheckIrClickListener;
import app.ui.listeners.ViewModelInitializer;

import kotlin.LazyKt;
import com.bumptech.glide.d_2;
import com.lanvatro.fenrivio.R;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;

public final class CheckIrActivity extends NavigationHost {
   public static final int DEFAULT_STATE;
   /** The same value, under the names the listeners read. */
   public static final int STATIC_INIT = 0;
   public static final int DEFAULT_INDEX = 0;
   /**
    * LazyKt.lazy with no mode is synchronized: the initializer runs on the first read of value,
    * and after it succeeds, later reads return the same object.
    */
   public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, 0));
   public boolean isReady = true;

   static {
      DEFAULT_STATE = 0;
   }

   @Override
   public final ViewBinding createBinding() {
      View rootView = this.getLayoutInflater().inflate(R.layout.activity_check_ir, null, false);
      // Tracks the view being looked up so the first missing one can be reported.
      int missingId = R.id.bt_add_brand_ac;
      // As in AppExtensionActivity, missingId is set before each lookup, so a null result ends the
      // chain naming that view. cv_explain_ir, tv_title and tv_title_question are only checked for
      // presence and are not kept.
      TextView btAddBrandAc = (TextView)d_2.i(rootView, R.id.bt_add_brand_ac);
      if (btAddBrandAc != null) {
         missingId = R.id.bt_back;
         AppCompatImageButton btBack = (AppCompatImageButton)d_2.i(rootView, R.id.bt_back);
         if (btBack != null) {
            missingId = R.id.bt_test;
            TextView btTest = (TextView)d_2.i(rootView, R.id.bt_test);
            if (btTest != null) {
               missingId = R.id.cv_explain_ir;
               if ((CardView)d_2.i(rootView, R.id.cv_explain_ir) != null) {
                  // Throws ClassCastException if the layout root is not a ConstraintLayout. It
                  // runs only after the first four checks pass.
                  ConstraintLayout clRoot = (ConstraintLayout)rootView;
                  missingId = R.id.pb_loading;
                  ProgressBar pbLoading = (ProgressBar)d_2.i(rootView, R.id.pb_loading);
                  if (pbLoading != null) {
                     missingId = R.id.tv_result;
                     TextView tvResult = (TextView)d_2.i(rootView, R.id.tv_result);
                     if (tvResult != null) {
                        missingId = R.id.tv_title;
                        if ((TextView)d_2.i(rootView, R.id.tv_title) != null) {
                           missingId = R.id.tv_title_question;
                           if ((TextView)d_2.i(rootView, R.id.tv_title_question) != null) {
                              return new HeaderBinding(
                                 clRoot,
                                 btAddBrandAc,
                                 btBack,
                                 btTest,
                                 pbLoading,
                                 tvResult
                              );
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void initViews() {
      // The cast needs createBinding's result to be a HeaderBinding; any other binding type makes
      // it throw ClassCastException.
      HeaderBinding binding = (HeaderBinding)this.getBinding();
      // The indices 0 to 2 are the only argument distinguishing the three listeners, so each must
      // stay with its view.
      binding.closeButton.setOnClickListener(new CheckIrClickListener(this, 0));
      binding.subtitle.setOnClickListener(new CheckIrClickListener(this, 1));
      binding.title.setOnClickListener(new CheckIrClickListener(this, 2));
   }
}
