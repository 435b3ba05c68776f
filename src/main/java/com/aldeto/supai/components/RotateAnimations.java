/*
 * Swings a group of views in and out around the same pivot, so startAnimationsOut retraces
 * startAnimationsIn. Both keep their final angle with fillAfter. The outward swing hands the group
 * to GroupHideAnimationListener, which hides it and its children once the rotation ends.
 */
package com.aldeto.supai.components;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * 旋转操作
 * com.aldeto.supai.components.RotateAnimations
 */
public final class RotateAnimations {
	
	/**
	 * Children become clickable before the swing from -120 to 0 degrees starts. The pivot sits 15%
	 * across and 125% down the group's own size. duration is in ms.
	 */
	public static void startAnimationsIn(ViewGroup g, int duration) {	  
		g.setVisibility(View.VISIBLE);
		
		// Children are made visible and clickable one by one because GroupHideAnimationListener
		// turned each of them off individually.
		for(int j = 0; j < g.getChildCount(); j++) { 
			g.getChildAt(j).setVisibility(View.VISIBLE);
			g.getChildAt(j).setClickable(true);
			g.getChildAt(j).setFocusable(true);
		}
		
		RotateAnimation rotate = new RotateAnimation(-120F,
												0.0F, 		    
											    Animation.RELATIVE_TO_SELF, 0.15F,
                   	                            Animation.RELATIVE_TO_SELF, 1.25F);
    	rotate.setFillAfter(true);
    	rotate.setDuration(duration);
    	g.startAnimation(rotate);
	}
	
	
	public static void startAnimationsOut(ViewGroup group, int duration, int startOffset) {
		
	    RotateAnimation anim = new RotateAnimation(0.0F, 
	    		-120F, 
	    		Animation.RELATIVE_TO_SELF, 0.15F, 
	    		Animation.RELATIVE_TO_SELF, 1.25F);
	    
	    anim.setFillAfter(true);
	    anim.setDuration(duration);
	    // startOffset delays the start in ms; the group stays visible and clickable until the
	    // listener fires at the end.
	    anim.setStartOffset(startOffset);
	    
	    anim.setAnimationListener(new GroupHideAnimationListener(group));
	    
	    group.startAnimation(anim);
	}
	
}
