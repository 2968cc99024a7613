/*
 * Holds references to the views of a media dashboard layout. These are title, artist, time and
 * duration labels, previous, play and next buttons, an icon, a cover image and a logo image, plus
 * a loading ProgressBar, a TickSeekBar, a Speedometer and value and info text. The constructor
 * only stores what it is given, with no lookups or null checks, and getRoot returns the
 * ConstraintLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvatro.fenrivio.lib.Speedometer;
import com.lanvatro.fenrivio.lib.tickseekbar.TickSeekBar;

import androidx.viewbinding.ViewBinding;

public final class DashboardBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final TextView titleText;

  public final TextView artistText;

  public final TextView timeText;


  public final TextView durationText;

  public final AppCompatImageButton prevButton;

  public final AppCompatImageView coverImage;


  public final AppCompatImageButton playButton;

  public final AppCompatImageButton nextButton;
  /**
   * 加载进度
   */
  public final ProgressBar loadingBar;
  /**
   *  进度条
   */
  public final TickSeekBar seekBar;

  public final Speedometer speedometer;

  public final TextView valueText;

  public final AppCompatImageView logoImage;

  public final TextView infoText;

  /**
   * Arguments are matched only by position. Six are TextView, three are AppCompatImageButton and
   * three are AppCompatImageView, so a swapped pair of the same type still compiles but binds the
   * wrong view.
   */
  public DashboardBinding(
          ConstraintLayout root,
          AppCompatImageView icon,
          TextView titleText,
          TextView artistText,
          TextView timeText,
          TextView durationText,
          AppCompatImageButton prevButton,
          AppCompatImageView coverImage,
          AppCompatImageButton playButton,
          AppCompatImageButton nextButton,
          ProgressBar loadingBar,
          TickSeekBar seekBar, Speedometer speedometer, TextView valueText, AppCompatImageView logoImage, TextView infoText) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.artistText = artistText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.prevButton = prevButton;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.loadingBar = loadingBar;
    this.seekBar = seekBar;
    this.speedometer = speedometer;
    this.valueText = valueText;
    this.logoImage = logoImage;
    this.infoText = infoText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
