/*
 * Writes every change of the rating bar into the RatingState shared with the dialog. Changes made
 * by code count the same as the user's, since fromUser is not checked.
 */
package rating;

import app.ui.binding.RatingBinding;

import com.lanvatro.fenrivio.lib.ratingbar.ScaleRatingBar;
import com.lanvatro.fenrivio.ui.activity.AppExtensionActivity;

import ref.RatingState;

/**
 * Keeps the rating dialog's RatingState in step with its rating bar, so the send button reads the
 * stars the user chose (whole stars).
 */
public final class RatingChangeListener implements ScaleRatingBar.OnRatingChangeListener {
    public final RatingState rate;
    public final AppExtensionActivity activity;
    public final RatingBinding dialogBinding;

    public RatingChangeListener(RatingState rate, AppExtensionActivity appExtensionActivity, RatingBinding ratingBinding) {
        this.rate = rate;
        this.activity = appExtensionActivity;
        this.dialogBinding = ratingBinding;
    }

    @Override
    public void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser) {
        // The cast drops the fraction: 3.5 becomes 3, and 0.5 becomes 0.
        this.rate.value = (int) rating;
    }
}
