/*
 * Binds four views of a FabricViewDemoActivity to its fields and wires two of them to the
 * activity's click handlers. bind() finds each view by id in source through the finder, casts it
 * to the field's type and stores it. changeColor and erase also get a DebouncingOnClickListener
 * that forwards the clicked view to clickChangeColor or clickErase. unbind() only sets the four
 * fields back to null and leaves the listeners on the views.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.android.pluginworld.demo.R;

public class FabricViewDemoActivity$$ViewBinder<T extends FabricViewDemoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument is the text ButterKnife puts in its error when this id cannot be found in
    // source.
    view = finder.findRequiredView(source, R.id.faricView, "field 'fabricView'");
    target.fabricView = finder.castView(view, R.id.faricView, "field 'fabricView'");
    view = finder.findRequiredView(source, R.id.changeColor, "field 'changeColor' and method 'clickChangeColor'");
    target.changeColor = finder.castView(view, R.id.changeColor, "field 'changeColor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickChangeColor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.erase, "field 'erase' and method 'clickErase'");
    target.erase = finder.castView(view, R.id.erase, "field 'erase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickErase(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.takePhoto, "field 'takePhoto'");
    target.takePhoto = finder.castView(view, R.id.takePhoto, "field 'takePhoto'");
  }

  @Override public void unbind(T target) {
    target.fabricView = null;
    target.changeColor = null;
    target.erase = null;
    target.takePhoto = null;
  }
}
