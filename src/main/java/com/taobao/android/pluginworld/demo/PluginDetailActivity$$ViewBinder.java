/*
 * Butterknife binder for PluginDetailActivity. bind looks up each annotated view by id in the
 * source, casts it into the matching field on the target, and routes clicks on the source view to
 * onClickSourceUrl. unbind sets the same six fields back to null.
 */
package com.taobao.android.pluginworld.demo;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zcw.togglebutton.ToggleButton;

public class PluginDetailActivity$$ViewBinder<T extends PluginDetailActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view = null;
		// findRequiredView gets a text naming the field, which it uses in its error when the id is
		// missing from the layout.
		view = (View) finder.findRequiredView(source, R.id.description, "field 'description'");
		target.description = finder.castView(view, R.id.description, "field 'description'");
		view = (View) finder.findRequiredView(source, R.id.source, "field 'source' and method 'onClickSourceUrl'");
		target.source = finder.castView(view, R.id.source, "field 'source'");
		// The debouncing listener ignores rapid repeat clicks before it calls the target's
		// handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View v) {
				target.onClickSourceUrl(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.min_sdk_version, "field 'minSdk'");
		target.minSdk = finder.castView(view, R.id.min_sdk_version, "field 'minSdk'");
		view = (View) finder.findRequiredView(source, R.id.gradle_dependency, "field 'gradleDependency'");
		target.gradleDependency = finder.castView(view, R.id.gradle_dependency, "field 'gradleDependency'");
		view = (View) finder.findRequiredView(source, R.id.my_rating, "field 'myRating'");
		target.myRating = finder.castView(view, R.id.my_rating, "field 'myRating'");
		view = (View) finder.findRequiredView(source, R.id.my_fav, "field 'myFav'");
		target.myFav = finder.castView(view, R.id.my_fav, "field 'myFav'");
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the click listener set in bind stays on the view.
		target.description = null;
		target.source = null;
		target.minSdk = null;
		target.gradleDependency = null;
		target.myRating = null;
		target.myFav = null;
	}
}
