/*
 * Wires a tab fragment to its layout: the constructor looks up the pager and tab strip and stores
 * them on the target, and unbind() clears them and then hands off to the parent binding. Call
 * unbind() only once per binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;

public class BaseTabFragment_ViewBinding
  extends BaseFragment_ViewBinding
{
  private BaseTabFragment target;

  @UiThread
  public BaseTabFragment_ViewBinding(BaseTabFragment target, View view)
  {
    super(target, view);
    this.target = target;
    // findRequiredViewAsType fails with an error naming the field if the layout lacks the view or
    // it has another type, so the layout must hold both ids.
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.main_vp, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.main_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  public void unbind()
  {
    BaseTabFragment target = this.target;
    // A second unbind() finds target already null and throws rather than clearing the fields
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.viewPager = null;
    target.tabLayout = null;
    super.unbind();
  }
}
