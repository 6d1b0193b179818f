/*
 * Connects ClassificationDetailsActivity to its views: it fills the strip and pager fields and
 * routes clicks on the search view to onViewClicked. unbind() reverses the steps and may be called
 * only once.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.classification.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.lib.views.CustomViewPager;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ClassificationDetailsActivity_ViewBinding
  extends BaseActivity_ViewBinding
{
  private ClassificationDetailsActivity target;
  private View view2131297551;

  @UiThread
  public ClassificationDetailsActivity_ViewBinding(ClassificationDetailsActivity activity)
  {
    // With no root given, the activity's whole window decor view becomes the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ClassificationDetailsActivity_ViewBinding(final ClassificationDetailsActivity target, View view)
  {
    super(target, view);
    this.target = target;
    target.scviewClafitionDe = Utils.findRequiredViewAsType(view, R.id.scview_clafition_de, "field 'scviewClafitionDe'", ScrollIndicatorView.class);
    target.cvpagerClafitionDe = Utils.findRequiredViewAsType(view, R.id.cvpager_clafition_de, "field 'cvpagerClafitionDe'", CustomViewPager.class);
    // The search view is kept in a field so unbind() can later remove its listener.
    View searchView = Utils.findRequiredView(view, R.id.search, "method 'onViewClicked'");
    this.view2131297551 = searchView;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps opens the search
    // screen only once.
    searchView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  public void unbind()
  {
    ClassificationDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.scviewClafitionDe = null;
    target.cvpagerClafitionDe = null;
    // Removing the listener drops the anonymous class's reference to the activity before the
    // fields are cleared.
    this.view2131297551.setOnClickListener(null);
    this.view2131297551 = null;
    super.unbind();
  }
}
