/*
 * Checks GameActivity's board rules on an instance that is never started: findBlankDirection and
 * slideTiles on padded copies of 25-cell boards, isSolved, and the medal sum. A SoundPlayer is set
 * by hand because slideTiles plays a sound on every move.
 */
package com.cyberex.picturepuzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyberex.picturepuzzle.helper.SoundPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	private final GameActivity game = new GameActivity();

	/** The solved cols x cols board with the blank swapped to cell blank, in 25 cells. */
	private static int[] board(int cols, int blank) {
		// 25 cells fit the largest, 5 x 5 board; entries past cols*cols stay 100 and are never
		// read by the game's loops.
		int[] b = new int[25];
		Arrays.fill(b, 100);
		for (int i = 0; i < cols * cols - 1; i++)
			b[i] = i;
		// For board(5, 12), tile 12 moves to cell 24 and the blank takes cell 12.
		b[cols * cols - 1] = b[blank];
		b[blank] = 99;
		return b;
	}

	private String[] direction(int[] b, int cell, int cols) {
		return game.findBlankDirection(game.extractBoard(new int[49], b, cols), cell, cols);
	}

	private void slide(int[] b, int cell, int cols) {
		// Cleared first, so each call shows whether this slide alone moved tiles.
		game.moved = false;
		game.fillBoard(game.slideTiles(game.extractBoard(new int[49], b, cols), cell, cols), b, cols);
	}

	@Test
	public void findsTheBlankInEachDirectionWithTheTilesThatMove() {
		int[] b = board(5, 12);
		// The blank is at 12 (row 2, column 2) and cell 10 is two places to its left, so tiles 10
		// and 11 move.
		assertArrayEquals(new String[] {"rechts", "2"}, direction(b, 10, 5));
		assertArrayEquals(new String[] {"links", "1"}, direction(b, 13, 5));
		assertArrayEquals(new String[] {"unten", "2"}, direction(b, 2, 5));
		assertArrayEquals(new String[] {"oben", "1"}, direction(b, 17, 5));
		assertArrayEquals(new String[] {"rechts", "4"}, direction(board(5, 24), 20, 5));
		assertArrayEquals(new String[] {"unten", "2"}, direction(board(3, 8), 2, 3));
		// diagonal, and neighbours across a row's end
		int[][] outOfLine = {{5, 12, 0}, {5, 4, 5}, {3, 8, 4}, {3, 2, 3}};
		// Cells 4 and 5 on width 5, and 2 and 3 on width 3, are neighbours only by index.
		for (int[] c : outOfLine) {
			String[] d = direction(board(c[0], c[1]), c[2], c[0]);
			assertEquals("0", d[1]);
			assertFalse(Arrays.asList("rechts", "links", "unten", "oben").contains(d[0]));
		}
	}

	@Test
	public void slidesSeveralTilesAtOnceAndSeesTheSolvedBoard() {
		game.soundHelper = new SoundPlayer(RuntimeEnvironment.getApplication());
		int[] b = board(4, 15);
		game.board = b;
		assertTrue(game.isSolved(4));
		// Tapping 3 slides tiles 3, 7 and 11 down; tapping 0 then slides 0, 1 and 2 right, giving
		// shifted. Cell 5 is diagonal to the blank at 0 and changes nothing, and tapping 3 and
		// then 15 undoes both slides.
		slide(b, 3, 4);
		assertTrue(game.moved);
		slide(b, 0, 4);
		int[] shifted = {99, 0, 1, 2, 4, 5, 6, 3, 8, 9, 10, 7, 12, 13, 14, 11};
		assertArrayEquals(shifted, Arrays.copyOf(b, 16));
		assertFalse(game.isSolved(4));
		slide(b, 5, 4);
		assertFalse(game.moved);
		assertArrayEquals(shifted, Arrays.copyOf(b, 16));
		slide(b, 3, 4);
		slide(b, 15, 4);
		assertTrue(game.isSolved(4));

		game.board = board(3, 8);
		assertTrue(game.isSolved(3));
		game.board[0] = 1;
		game.board[1] = 0;
		assertFalse(game.isSolved(3));
	}

	@Test
	public void medalCountsTheTargetsMetAndNeverDrops() {
		// Missing both targets gives 3 and a stored 5 stays 5; meeting exactly 50 seconds or
		// exactly 40 moves each adds one.
		game.timeLimit = 50;
		game.movesTarget = 40;
		game.secondsPassed = 51;
		game.movesCount = 41;
		assertEquals(3, game.medal(0));
		assertEquals(5, game.medal(5));
		game.secondsPassed = 50;
		assertEquals(4, game.medal(3));
		game.movesCount = 40;
		assertEquals(5, game.medal(0));
		game.secondsPassed = 51;
		assertEquals(4, game.medal(0));
	}
}
