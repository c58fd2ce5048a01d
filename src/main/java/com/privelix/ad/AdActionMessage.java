/*
 * Contract for one deferred ad operation, run by calling doAction.
 */
package com.privelix.ad;

public interface AdActionMessage {
	public void doAction();
}
