/*
 * Abstract ViewDataBinding base that keeps up to five view references for a layout and hands the
 * binding component and root view to the superclass. Subclasses pick the constructor whose
 * parameter types match their views.
 */
package app.control.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltato.base.wiget.RoundRelativeLayout;

// Each constructor binds the views of a different layout to the same fields.
public abstract class EarLayoutBinding extends ViewDataBinding {

    public final View labelView;
    public final View iconView;
    public final View inputField;
    /**
     * Declared as Object because the constructors store different view types here; read it with a
     * cast that matches the constructor used.
     */
    public Object contentLayout;
    public Object panelView;

    /**
     * Leaves contentLayout and panelView null and forwards the caller's observed-field count,
     * where the other two constructors always pass 0.
     */
    public EarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View labelView, View iconView, TextView inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
        this.inputField = inputField;
    }

    public EarLayoutBinding(Object _bindingComponent, View _root, ImageView labelView, RelativeLayout contentLayout, ImageView iconView, ImageView inputField, RelativeLayout panelView) {
        super(_bindingComponent, _root, 0);
        this.labelView = labelView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.inputField = inputField;
        this.panelView = panelView;
    }

    /**
     * Stores an EditText in panelView where the constructor above stores a RelativeLayout, so a
     * cast on panelView depends on which constructor ran.
     */
    public EarLayoutBinding(Object _bindingComponent, View _root, RoundRelativeLayout iconView, View inputField, ImageView labelView, RelativeLayout contentLayout, EditText panelView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.inputField = inputField;
        this.labelView = labelView;
        this.contentLayout = contentLayout;
        this.panelView = panelView;
    }
}
