/*
 * Holds the views of a search list layout under a ConstraintLayout root: a back icon, a clear
 * button, a search icon, an input field, a ProgressBar, a RecyclerView, a FastScrollRecyclerView
 * and empty-state text. The two list views are kept as separate fields, and the class does not
 * choose which one is shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScrollRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final AppCompatImageView backIcon;

  public final AppCompatImageButton clearButton;

  public final AppCompatImageView searchIcon;

  /** The same view as searchIcon: the screen passes bt_report in that place. */
  public final AppCompatImageView reportButton;
  public final AppCompatEditText searchInput;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final FastScrollRecyclerView fastScrollList;

  public final TextView emptyText;

  /**
   * Arguments are matched only by position. backIcon and searchIcon are both AppCompatImageView,
   * so swapping them compiles but binds the wrong icon.
   */
  public SearchListBinding(
      ConstraintLayout root,
      AppCompatImageView backIcon,
      AppCompatImageButton clearButton,
      AppCompatImageView searchIcon,
      AppCompatEditText searchInput,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      FastScrollRecyclerView fastScrollList,
      TextView emptyText) {
    this.root = root;
    this.backIcon = backIcon;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    // reportButton has no parameter of its own, so a listener or visibility change made through
    // either name affects the one search icon view.
    this.reportButton = searchIcon;
    this.searchInput = searchInput;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.fastScrollList = fastScrollList;
    this.emptyText = emptyText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
