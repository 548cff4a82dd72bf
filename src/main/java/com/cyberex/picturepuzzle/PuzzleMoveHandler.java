package com.cyberex.picturepuzzle;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Turns touches into tile slides. onTouchDown records which cells move with the touched tile.
 * onTouchMove drags them by an offset, and onTouchUp commits the slide.
 */
class PuzzleMoveHandler implements GameEventListener {
	int moveX;
	int moveY;
	int startX;
	int startY;
	private int startCell;
	float threshold;
	final GameActivity game;
	private String[] direction;
	int[] offsetCells;

	PuzzleMoveHandler(GameActivity game) {
		super();
		this.game = game;
		direction = new String[2];
		offsetCells = new int[4];
	}

	/*
	 * (non-Javadoc)
	 * @see com.cyberex.picturepuzzle.GameEventListener#onTouchUp()
	 */
	@Override
	public void onTouchUp() {
		// Start off by resetting the moved flag
		game.moved = false;
		// Init some local variables
		int[] tmparray = new int[49];
		int ts_columns = game.gameView.getSpalten();
		// Get the cell number from gameView
		int cell = game.gameView.getSelection();
		// Get the current board
		game.board = game.gameView.getm5x5();
		// 99 marks the blank cell and -1 a touch off the board. Neither moves anything, but the
		// drag offsets are still reset below.
		if (cell >= 0 && game.board[cell] != 99) {
			tmparray = game.extractBoard(tmparray, game.board, ts_columns);
			// Slide tiles up, down, left or right depending what cell number was
			// passed
			// and what direction the user "swiped".
			tmparray = game.slideTiles(tmparray, cell, ts_columns);
			// If a move was made, refresh board and also check if game is
			// finished/solved
			if (game.moved) {
				// Check if timer is already running, if not start it
				if (!game.timerRunning) {
					game.startTimer();
					// Set right after starting, so only the first successful move starts the timer
					// and shows the toast.
					game.timerRunning = true;
					final Toast toast = Toast.makeText(game, "Timer started!",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.BOTTOM, 0, 0);
					toast.show();
				}

				game.movesCount++;
				// Update moves display
				game.movesText.setText(Integer.toString(game.movesCount));
				game.vibrationHelper.vibrate(0);
				// Update game board with new game pieces
				game.board = game.fillBoard(tmparray, game.board, ts_columns);

				// End game detection
				if (game.isSolved(ts_columns)) {
					// The timer stops before onLevelComplete runs.
					game.stopTimer();
					game.onLevelComplete();

				}
				// The view receives the new board after the solved check, the winning move
				// included.
				game.gameView.setm5x5(game.board);
			}
		}

		// Offsets are cleared on every release, whether or not a tile moved, so no tile is left
		// half-dragged.
		game.gameView.setOffsetX(0);
		game.gameView.setOffsetY(0);
	}

	/*
	 * (non-Javadoc)
	 * @see com.cyberex.picturepuzzle.GameEventListener#onTouchMove()
	 */
	@Override
	public void onTouchMove() {
		moveX = game.gameView.getMoveX();
		moveY = game.gameView.getMoveY();

		// direction[0] stays null until onTouchDown has found a movable tile at least once.
		if (direction[0] != null) {
			if (direction[0].equals("rechts")) {
				// Only drags toward the blank that are shorter than threshold count. For example,
				// with threshold 100 and startX 40, moveX 120 gives offset 80, and moveX 150 keeps
				// the last offset.
				if (moveX > startX) {
					if (moveX - startX < threshold) {
						game.gameView.setOffsetX(moveX - startX);
					}
				}
			} else if (direction[0].equals("links")) {
				if (moveX < startX) {
					if (startX - moveX < threshold) {
						// Left and up also use move minus start, so the offset is negative and the
						// tiles shift in the drag direction.
						game.gameView.setOffsetX(moveX - startX);
					}
				}
			} else if (direction[0].equals("unten")) {
				if (moveY > startY) {
					if (moveY - startY < threshold) {
						game.gameView.setOffsetY(moveY - startY);
					}
				}
			} else if (direction[0].equals("oben")) {
				if (moveY < startY) {
					if (startY - moveY < threshold) {
						game.gameView.setOffsetY(moveY - startY);
					}
				}
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * @see com.cyberex.picturepuzzle.GameEventListener#onTouchDown()
	 */
	@Override
	public void onTouchDown() {
		threshold = game.gameView.getCellSize();
		startCell = game.gameView.getStartCell();
		// 99 marks an unused slot, so at most four cells move at once.
		for (int i = 0; i < offsetCells.length; i++) {
			offsetCells[i] = 99;
		}
		// Init some local variables
		int[] tmparray = new int[49];

		// get the board array
		game.board = game.gameView.getm5x5();
		int ts_columns = game.gameView.getSpalten();

		if (startCell >= 0 && game.board[startCell] != 99) {
			tmparray = game.extractBoard(tmparray, game.board, ts_columns);
			this.direction = game.findBlankDirection(tmparray, startCell,
					ts_columns);

			if (direction[0].equals("rechts")) {
				// direction[1] holds the number of tiles to move as a decimal string. It must not
				// exceed 4, the length of offsetCells.
				for (int i = 0; i < Integer.parseInt(direction[1]); i++) {
					offsetCells[i] = startCell + i;
				}
				game.gameView.setOffsetCells(offsetCells);
			} else if (direction[0].equals("links")) {
				for (int i = 0; i < Integer.parseInt(direction[1]); i++) {
					offsetCells[i] = startCell - i;
				}
				game.gameView.setOffsetCells(offsetCells);
			} else if (direction[0].equals("unten")) {
				// Each step moves one row. For example, with 4 columns and startCell 2, cells 2, 6
				// and 10 are offset.
				for (int i = 0, j = 0; j < Integer.parseInt(direction[1]); j++, i += ts_columns) {
					offsetCells[j] = startCell + i;
				}
				game.gameView.setOffsetCells(offsetCells);
			} else if (direction[0].equals("oben")) {
				for (int i = 0, j = 0; j < Integer.parseInt(direction[1]); j++, i += ts_columns) {
					offsetCells[j] = startCell - i;
				}
				game.gameView.setOffsetCells(offsetCells);
			}

			// The start coordinates are read only for a movable tile. Touching the blank keeps the
			// previous ones.
			startX = game.gameView.getStartX();
			startY = game.gameView.getStartY();
		}
	}
}
