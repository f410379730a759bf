/*
 * Holds the single RecyclerView of a binding with no variables and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OperationListBinding extends ViewDataBinding {
  public final RecyclerView operationList;

  public OperationListBinding(Object _bindingComponent, View _root, RecyclerView operationList) {
    super(_bindingComponent, _root, 0);
    this.operationList = operationList;
  }
}
