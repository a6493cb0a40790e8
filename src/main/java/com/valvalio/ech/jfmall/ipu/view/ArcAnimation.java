/*
 * Declares a chainable animation setup for SeekArcView: start and end values, duration and end
 * listener, then play.
 */
package com.valvalio.ech.jfmall.ipu.view;

public interface ArcAnimation {

	public abstract void play();

	public abstract SeekArcView setDuration(long time);

	public abstract SeekArcView setOnEnd(OnRiseEndListener riseEndListener);

	public abstract SeekArcView withEnd(int end);

	public abstract SeekArcView withStart(int start);

}
