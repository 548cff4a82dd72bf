package com.cyberex.picturepuzzle;

/**
 * Callbacks for a touch on the board: down, move and up.
 */
public interface GameEventListener {
	public void onTouchUp();
	public void onTouchMove();
	public void onTouchDown(); 
}
