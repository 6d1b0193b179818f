/*
 * Binds ReleaseEvaluationActivity's annotated fields to views found under a root view, and sends
 * clicks on the save view to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls every field and the save
 * listener, then runs the base unbind, and a second call throws.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.NoScrollGridView;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class ReleaseEvaluationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReleaseEvaluationActivity target;

  /**
   * Keeps the save view so unbind can detach its listener.
   */
  private View view2131297534;

  @UiThread
  public ReleaseEvaluationActivity_ViewBinding(ReleaseEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseEvaluationActivity_ViewBinding(final ReleaseEvaluationActivity target,
      View source) {
    // The base binding fills the base activity's own fields first.
    super(target, source);

    this.target = target;

    View view;
    // Throws with the quoted field name in the message if a view is missing or of the wrong type.
    target.content = Utils.findRequiredViewAsType(source, R.id.activity_goto_evaluate_edit, "field 'content'", EditText.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.evaluation_ratingBar_start, "field 'grade'", RatingBar.class);
    target.addPhotos = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'addPhotos'", BGASortableNinePhotoLayout.class);
    target.releasePjShopIcon = Utils.findRequiredViewAsType(source, R.id.release_pj_shop_icon, "field 'releasePjShopIcon'", ImageView.class);
    target.releasePjGridView = Utils.findRequiredViewAsType(source, R.id.release_pj_gridView, "field 'releasePjGridView'", NoScrollGridView.class);
    target.pjCheckbox = Utils.findRequiredViewAsType(source, R.id.pj_checkbox, "field 'pjCheckbox'", CheckBox.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.pj_shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopModeTv = Utils.findRequiredViewAsType(source, R.id.pj_shop_mode_tv, "field 'shopModeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2131297534 = view;
    // The debouncing listener ignores a click that comes right after one still being handled, so a
    // double tap does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.grade = null;
    target.addPhotos = null;
    target.releasePjShopIcon = null;
    target.releasePjGridView = null;
    target.pjCheckbox = null;
    target.shopNameTv = null;
    target.shopModeTv = null;

    // Detaching the listener drops the save view's reference to the activity.
    view2131297534.setOnClickListener(null);
    view2131297534 = null;

    super.unbind();
  }
}
