// Stand-in for com.taltato.smart.widgets.DataBinderMapperImpl, the mapper the data binding build generates for the
// widgets module: maps the module's bound layouts (the widget config screens and their device row) to their binding
// classes in ear/widgets/databinding and back, as the other modules' mappers do.
package com.taltato.smart.widgets;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ear.widgets.databinding.EarWidgetsConfigBindingImpl;
import ear.widgets.databinding.NothingWidgetConfigBindingImpl;
import ear.widgets.databinding.WidgetSelectItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EARWIDGETSCONFIGACTIVITY = 1;

  private static final int LAYOUT_NOTHINGWIDGETDEVICEITEM = 2;

  private static final int LAYOUT_NOTHINGEARWIDGETCONFIGACTIVITY = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ear_widgets_config_activity, LAYOUT_EARWIDGETSCONFIGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nothing_widget_device_item, LAYOUT_NOTHINGWIDGETDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nothing_ear_widget_config_activity, LAYOUT_NOTHINGEARWIDGETCONFIGACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_EARWIDGETSCONFIGACTIVITY: {
          if ("layout/ear_widgets_config_activity_0".equals(tag)) {
            return new EarWidgetsConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ear_widgets_config_activity is invalid. Received: " + tag);
        }
        case LAYOUT_NOTHINGWIDGETDEVICEITEM: {
          if ("layout/nothing_widget_device_item_0".equals(tag)) {
            return new WidgetSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nothing_widget_device_item is invalid. Received: " + tag);
        }
        case LAYOUT_NOTHINGEARWIDGETCONFIGACTIVITY: {
          if ("layout/nothing_ear_widget_config_activity_0".equals(tag)) {
            return new NothingWidgetConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nothing_ear_widget_config_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/ear_widgets_config_activity_0", R.layout.ear_widgets_config_activity);
      sKeys.put("layout/nothing_widget_device_item_0", R.layout.nothing_widget_device_item);
      sKeys.put("layout/nothing_ear_widget_config_activity_0", R.layout.nothing_ear_widget_config_activity);
    }
  }
}
