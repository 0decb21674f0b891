/*
 * Its onFinish runs from onAnimationEnd, which also fires after a cancel.
 */
package cn.melvalix.pay.animation;

/**
 * Told when an AnimationHelper slide has ended.
 */
public interface AnimationCallback {
	void onFinish();
}
