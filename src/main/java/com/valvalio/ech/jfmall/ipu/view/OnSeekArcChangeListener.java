package com.valvalio.ech.jfmall.ipu.view;

/**
 * A listener that will be notified when the progress level has changed, when
 * tracking has started, and when tracking has stopped.
 * 
 * Tracking simply means that the user has begun manipulating the seek arc,
 * which is equivalent to putting a finger down on a physical representation
 * before moving to alter the amount shown.
 */
public interface OnSeekArcChangeListener {

	/**
	 * Notification that the progress level has changed.
	 * 
	 * @param seekArc
	 *            the SeekArc in which the touch gesture began
	 * @param progress
	 *            the current progress level.
	 * @param fromUser
	 *            {@code true} if this is a user triggered touch, {@code false}
	 *            if not (i.e. programatically).
	 * 
	 */
	void onProgressChanged(SeekArcView seekArc, int progress, boolean fromUser);

	/**
	 * Notification that the user has started a touch gesture.
	 * 
	 * @param seekArc
	 *            the SeekArc for which the touch gesture began
	 */
	void onStartTrackingTouch(SeekArcView seekArc);

	/**
	 * Notification that the user has finished a touch gesture.
	 * 
	 * @param seekArc
	 *            the SeekArc for which the touch gesture ended
	 */
	void onStopTrackingTouch(SeekArcView seekArc);

}
