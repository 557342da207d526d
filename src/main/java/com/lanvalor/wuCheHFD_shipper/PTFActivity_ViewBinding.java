/*
 * Binds PTFActivity's mPDFView to the PDFView with id pdfView inside the source view, failing if
 * it is absent or of another class, and sets the field back to null on unbind.
 */
package com.lanvalor.wuCheHFD_shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

public class PTFActivity_ViewBinding<T extends PTFActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PTFActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPDFView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPDFView = null;

    this.target = null;
  }
}
