package com.cyberex.picturepuzzle;

/**
 * Callbacks for a game's start, its solve and its reset.
 */
public interface GameEventListener {
	public void onGameStarted();
	public void onGameSolved();
	public void onGameReset(); 
}
