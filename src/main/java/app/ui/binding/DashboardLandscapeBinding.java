/*
 * Holds the views of a second dashboard layout with the same labels, transport buttons, icon,
 * cover image, TickSeekBar, Speedometer and value and info text as DashboardBinding. It adds a
 * nested controls ConstraintLayout and a volume icon but has no loading bar or logo image, so code
 * written against both bindings cannot reach those views through this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvatro.fenrivio.lib.Speedometer;
import com.lanvatro.fenrivio.lib.tickseekbar.TickSeekBar;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding 类
 */
public final class DashboardLandscapeBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final TextView titleText;

  public final TextView artistText;

  public final TextView timeText;

  public final TextView durationText;

  public final AppCompatImageButton prevButton;

  public final AppCompatImageView coverImage;

  public final ConstraintLayout controlsLayout;

  public final AppCompatImageButton playButton;

  public final AppCompatImageButton nextButton;

  public final AppCompatImageView volumeIcon;
  /**
   *  进度条
   */
  public final TickSeekBar seekBar;

  public final Speedometer speedometer;

  public final TextView valueText;

  public final TextView infoText;

  /**
   * Arguments are matched only by position. Both ConstraintLayout parameters share a type, root
   * first, and swapping them would make getRoot return the inner controls layout. The six TextView
   * and three image-button slots can be swapped just as silently.
   */
  public DashboardLandscapeBinding(
          ConstraintLayout root,
          AppCompatImageView icon,
          TextView titleText,
          TextView artistText,
          TextView timeText,
          TextView durationText,
          AppCompatImageButton prevButton,
          AppCompatImageView coverImage,
          ConstraintLayout controlsLayout,
          AppCompatImageButton playButton,
          AppCompatImageButton nextButton,
          AppCompatImageView volumeIcon,
          TickSeekBar seekBar,
          Speedometer speedometer,
          TextView valueText,
          TextView infoText) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.artistText = artistText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.prevButton = prevButton;
    this.coverImage = coverImage;
    this.controlsLayout = controlsLayout;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.volumeIcon = volumeIcon;
    this.seekBar = seekBar;
    this.speedometer = speedometer;
    this.valueText = valueText;
    this.infoText = infoText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
