/*
 * Animation listener that RotateAnimations.startAnimationsOut attaches; once the rotation ends it
 * hides the group and each child, and it ignores the start and repeat events.
 */
package com.aldeto.supai.components;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

final class GroupHideAnimationListener implements Animation.AnimationListener {
	public GroupHideAnimationListener(ViewGroup group) {
		this.group = group;
	}
	
	@Override
	public final void onAnimationEnd(Animation anim) {
		// Children also lose clickable and focusable, which undoes startAnimationsIn.
		group.setVisibility(View.GONE);
		
		// Children are handled one by one because setting the group GONE does not change each
		// child's own visibility or clickable flags.
		for(int i = 0; i < group.getChildCount(); i++) { 
			group.getChildAt(i).setVisibility(View.GONE);
			group.getChildAt(i).setClickable(false);
			group.getChildAt(i).setFocusable(false);
		}
	}
	
	@Override
	public final void onAnimationRepeat(Animation anim){}
  
	@Override
	public final void onAnimationStart(Animation anim){}
  
	private final ViewGroup group;
	
}
