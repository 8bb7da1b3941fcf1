/*
 * Interface through which the class-choice window hands its answer back, together with the index
 * the caller supplied.
 */
package com.gq.frame;

public interface CallbackInfo {
	public void addInfo(int index, String refClassName);
}
