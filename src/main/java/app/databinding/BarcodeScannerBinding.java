/*
 * Abstract view binding that exposes the layout's DecoratedBarcodeView; it registers no observable
 * fields, so it passes zero to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class BarcodeScannerBinding extends ViewDataBinding {
   public final DecoratedBarcodeView barcodeView;

   public BarcodeScannerBinding(Object _bindingComponent, View _root, DecoratedBarcodeView barcodeView) {
      super(_bindingComponent, _root, 0);
      this.barcodeView = barcodeView;
   }
}
