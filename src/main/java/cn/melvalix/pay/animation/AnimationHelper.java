/*
 * Slides a view along its translationY property over 300 ms and, when asked, reports the end
 * through an AnimationCallback.
 */
package cn.melvalix.pay.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationHelper {

	/**
	 * Slides the view vertically from one offset to another; callback (may be null) is told at
	 * the end.
	 */
	public static void translateView(View view, float from, float to, final AnimationCallback callback) {
		// "translationY" goes through View.setTranslationY, so from and to are pixel offsets from
		// the view's laid-out position.
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to).setDuration(300);
		if (callback != null) {
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					callback.onFinish();
				}
			});
		}
		animator.start();
	}
}
