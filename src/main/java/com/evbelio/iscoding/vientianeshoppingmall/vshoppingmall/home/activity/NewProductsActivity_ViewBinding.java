/*
 * Connects NewProductsActivity to its view tree. The constructor finds the icon view and stores it
 * in the activity's imageView field. It then attaches debounced click listeners to the back view
 * and the search-line view, and both route to the activity's onViewClicked. unbind undoes this
 * work, clearing the field and both listeners before handing off to the base binding.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbelio.iscoding.vientianeshoppingmall.R;
import com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.base.BaseActivity_ViewBinding;

public class NewProductsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewProductsActivity target;

  private View view2131297139;

  private View view2131297135;

  @UiThread
  public NewProductsActivity_ViewBinding(NewProductsActivity target) {
    // With the window's decor view as the root, the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductsActivity_ViewBinding(final NewProductsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.new_products_icons, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.new_products_head_back, "method 'onViewClicked'");
    // The view is kept so that unbind can detach its listener later.
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_products_search_line, "method 'onViewClicked'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewProductsActivity target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;

    // The base binding is released after this class has dropped its own references.
    super.unbind();
  }
}
