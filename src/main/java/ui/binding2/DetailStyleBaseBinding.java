/*
 * Keeps the three included bindings for the default, arrow and switch rows of a detail layout. The
 * superclass gets three local field slots, which DetailStyleBinding uses to watch each included
 * binding as a whole.
 */
package ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailStyleBaseBinding extends ViewDataBinding {

    public final ui.binding2.ImageTitleBinding arrowStyle;
    public final ui.binding2.TitleLineBaseBinding defaultStyle;
    public final ui.binding2.SwitchClickBinding switchStyle;

    public DetailStyleBaseBinding(Object _bindingComponent, View _root
        , ui.binding2.ImageTitleBinding arrowStyle
        , ui.binding2.TitleLineBaseBinding defaultStyle
        , ui.binding2.SwitchClickBinding switchStyle
    ) {
        super(_bindingComponent, _root, 3);
        this.arrowStyle = arrowStyle;
        this.defaultStyle = defaultStyle;
        this.switchStyle = switchStyle;
    }
}
