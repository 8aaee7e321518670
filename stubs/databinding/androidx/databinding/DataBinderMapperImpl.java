// Stands in for the mapper that Android's data-binding compiler generates (no such compiler runs in
// this Maven build). DataBindingUtil loads it by name and asks it for the binding of a layout; the
// app has two data-binding layouts, each tagged "layout/<name>_0" on its root.
package androidx.databinding;

import android.view.View;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.databinding.ItemAddCommentBindingImpl;
import com.renbeno.wireless.patient.databinding.ItemShoppingCarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.item_add_comment) {
      if ("layout/item_add_comment_0".equals(tag)) return new ItemAddCommentBindingImpl(component, view);
    } else if (layoutId == R.layout.item_shopping_car) {
      if ("layout/item_shopping_car_0".equals(tag)) return new ItemShoppingCarBindingImpl(component, view);
    } else {
      return null;
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
