package com.cyberex.picturepuzzle;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.resource.DrawableResources;
import com.cyberex.picturepuzzle.helper.BitmapLoader;

import java.util.Random;

public class GameView extends View {

	private final RectF boundsRect = new RectF();

	// The size of the tiles. This field caches that value.
	private float cellSize;
	private final RectF cellRect = new RectF();

	private final RectF numberRect = new RectF();

	// The margin around the board.
	private int margin = 0;

	// The listener for cell selections.
	private GameEventListener cellListener;

	// Whether the board assignments are displayed.
	private boolean showNumbers = false;

	// Bitmaps
	private Bitmap[] tileBitmaps = new Bitmap[25];
	private Bitmap pieceOne;
	private Bitmap pieceTwo;
	private Bitmap pieceThree;
	private Bitmap pieceFour;
	private Bitmap pieceFive;
	private Bitmap pieceSix;
	private Bitmap pieceSeven;
	private Bitmap pieceEight;
	private Bitmap pieceNine;
	private Bitmap pieceTen;
	private Bitmap pieceEleven;
	private Bitmap pieceTwelve;
	private Bitmap pieceThirteen;
	private Bitmap pieceFourteen;
	private Bitmap pieceFifteen;
	private Bitmap pieceSixteen;
	private Bitmap pieceSeventeen;
	private Bitmap pieceEighteen;
	private Bitmap pieceNineteen;
	private Bitmap pieceTwenty;
	private Bitmap pieceTwentyOne;
	private Bitmap pieceTwentyTwo;
	private Bitmap pieceTwentyThree;
	private Bitmap pieceTwentyFour;

	// Variables for cell swapping
	private int selection = -1;
	private int startCell = -1;
	private int startX, startY;
	private int moveX, moveY;
	private boolean isDragging = false;

	// Number of rows and columns of the board
	private int gridSize = 3;

	// 25 tiles in the 25 Puzzle
	private int[] m5x5 = new int[25];

	// Margins for the animations
	private int[] offsetCells = new int[4];
	private int offsetX = 0, offsetY = 0;

	private boolean previewFlag = false;

	private Context context;

	// Paints
	private Paint linePaint;
	private Paint borderPaint;
	private Paint tileBitmapPaint;
	private Paint numberPaint;
	private Paint highlightPaint;

	int lineWidth;
	int scaledLineWidth;

	private BitmapLoader bitmapLoader;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Request focus.
		requestFocus();
		
		this.context = context;	
		
		//Get preferences
		SharedPreferences prefs = context.getSharedPreferences(
			      "MyPrefsFile", Context.MODE_PRIVATE);
		
		// Missing keys default to 0, so the grid is black until colours are saved.
		int gridColourR = prefs.getInt("grid_colour_R", 0);
		int gridColourG = prefs.getInt("grid_colour_G", 0);
		int gridColourB = prefs.getInt("grid_colour_B", 0);
		
		int[] gridColour = new int[3]; //Array needed for colour changing
		
		gridColour[0] = gridColourR;
		gridColour[1] = gridColourG;
		gridColour[2] = gridColourB;
		
		bitmapLoader = new BitmapLoader(context);

		// Allocate bitmaps
		pieceOne = loadBitmap(DrawableResources.one, 0);
		pieceTwo = loadBitmap(DrawableResources.two, 0);
		pieceThree = loadBitmap(DrawableResources.three, 0);
		pieceFour = loadBitmap(DrawableResources.four, 0);
		pieceFive = loadBitmap(DrawableResources.five, 0);
		pieceSix = loadBitmap(DrawableResources.six, 0);
		pieceSeven = loadBitmap(DrawableResources.seven, 0);
		pieceEight = loadBitmap(DrawableResources.eight, 0);
		pieceNine = loadBitmap(DrawableResources.nine, 0);
		pieceTen = loadBitmap(DrawableResources.ten, 0);
		pieceEleven = loadBitmap(DrawableResources.eleven, 0);
		pieceTwelve = loadBitmap(DrawableResources.twelve, 0);
		pieceThirteen = loadBitmap(DrawableResources.thirteen, 0);
		pieceFourteen = loadBitmap(DrawableResources.fourteen, 0);
		pieceFifteen = loadBitmap(DrawableResources.fifteen, 0);
		pieceSixteen = loadBitmap(DrawableResources.sixteen, 0);
		pieceSeventeen = loadBitmap(DrawableResources.seventeen, 0);
		pieceEighteen = loadBitmap(DrawableResources.eighteen, 0);
		pieceNineteen = loadBitmap(DrawableResources.nineteen, 0);
		pieceTwenty = loadBitmap(DrawableResources.twenty, 0);
		pieceTwentyOne = loadBitmap(DrawableResources.twentyone, 0);
		pieceTwentyTwo = loadBitmap(DrawableResources.twentytwo, 0);
		pieceTwentyThree = loadBitmap(DrawableResources.twentythree, 0);
		pieceTwentyFour = loadBitmap(DrawableResources.twentyfour, 0);

		// Initialize paint objects.
		tileBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tileBitmapPaint.setFilterBitmap(true);
		tileBitmapPaint.setAntiAlias(true);
		tileBitmapPaint.setDither(true);

		// Number drawing properties
		numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		numberPaint.setAntiAlias(true);
		numberPaint.setFilterBitmap(true);
		numberPaint.setDither(true);

		// Border drawing properties
		float scaleFactor = getResources().getDisplayMetrics().density;
		lineWidth = 2;
		// The cast truncates: density 3 gives (int)(2/3) = 0, and density 1 gives 2.
		scaledLineWidth = (int) (lineWidth / scaleFactor);

		linePaint = new Paint();
		linePaint.setColor(Color.rgb(gridColour[0], gridColour[1], gridColour[2]));
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setAntiAlias(true);
		linePaint.setDither(true);

		borderPaint = new Paint();
		borderPaint.setColor(Color.rgb(gridColour[0], gridColour[1], gridColour[2]));
		borderPaint.setStrokeWidth(lineWidth);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setDither(true);

		highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		highlightPaint.setColor(Color.RED);
		highlightPaint.setStrokeWidth(5);
		highlightPaint.setStyle(Paint.Style.STROKE);

		// Initialize tilesets
		for (int ix = 0; ix < m5x5.length; ix++) {
			m5x5[ix] = 100;
		}
	}

	// Returns the index of the cell that a point in pixel coordinates is on
	private int cellAt(float pixelX, float pixelY) {
		// The offset point is truncated to int and divided as an int, so each cell covers
		// cellSpace whole pixels. Example: with margin 10, cellSize 100 and x 250, the column is
		// 240 / 100 = 2. Points off the board, and any touch while disabled, return -1, no cell.
		int cellSpace = (int) cellSize;

		// Convert screen coordinates to cell indices
		float cx = (int) (pixelX - margin) / cellSpace;
		float cy = (int) (pixelY - margin) / cellSpace;

		if (!isEnabled() || cx < 0 || cx >= gridSize || cy < 0
				|| cy >= gridSize)
			return -1;
		else
			return (int) (cx + gridSize * cy);
	}

	// Draws the assigment numbers for this cell
	private void drawCellNumber(int index, Canvas canvas, int x, int y) {

		// Tile values 0 to 23 map to number bitmaps; 24 and the blank 99 draw nothing. The caller
		// must position numberRect first.
		switch (m5x5[index]) {
		case 0:
			if (pieceOne != null) {

				canvas.drawBitmap(pieceOne, null, numberRect, numberPaint);
			}
			break;
		case 1:
			if (pieceTwo != null) {

				canvas.drawBitmap(pieceTwo, null, numberRect, numberPaint);
			}
			break;
		case 2:
			if (pieceThree != null) {

				canvas.drawBitmap(pieceThree, null, numberRect, numberPaint);
			}
			break;
		case 3:
			if (pieceFour != null) {

				canvas.drawBitmap(pieceFour, null, numberRect, numberPaint);
			}
			break;
		case 4:
			if (pieceFive != null) {

				canvas.drawBitmap(pieceFive, null, numberRect, numberPaint);
			}
			break;
		case 5:
			if (pieceSix != null) {

				canvas.drawBitmap(pieceSix, null, numberRect, numberPaint);
			}
			break;
		case 6:
			if (pieceSeven != null) {

				canvas.drawBitmap(pieceSeven, null, numberRect, numberPaint);
			}
			break;
		case 7:
			if (pieceEight != null) {

				canvas.drawBitmap(pieceEight, null, numberRect, numberPaint);
			}
			break;
		case 8:
			if (pieceNine != null) {

				canvas.drawBitmap(pieceNine, null, numberRect, numberPaint);
			}
			break;
		case 9:
			if (pieceTen != null) {

				canvas.drawBitmap(pieceTen, null, numberRect, numberPaint);
			}
			break;
		case 10:
			if (pieceEleven != null) {

				canvas.drawBitmap(pieceEleven, null, numberRect, numberPaint);
			}
			break;
		case 11:
			if (pieceTwelve != null) {

				canvas.drawBitmap(pieceTwelve, null, numberRect, numberPaint);
			}
			break;
		case 12:
			if (pieceThirteen != null) {

				canvas.drawBitmap(pieceThirteen, null, numberRect, numberPaint);
			}
			break;
		case 13:
			if (pieceFourteen != null) {

				canvas.drawBitmap(pieceFourteen, null, numberRect, numberPaint);
			}
			break;
		case 14:
			if (pieceFifteen != null) {

				canvas.drawBitmap(pieceFifteen, null, numberRect, numberPaint);
			}
			break;
		case 15:
			if (pieceSixteen != null) {

				canvas.drawBitmap(pieceSixteen, null, numberRect, numberPaint);
			}
			break;
		case 16:
			if (pieceSeventeen != null) {

				canvas.drawBitmap(pieceSeventeen, null, numberRect, numberPaint);
			}
			break;
		case 17:
			if (pieceEighteen != null) {

				canvas.drawBitmap(pieceEighteen, null, numberRect, numberPaint);
			}
			break;
		case 18:
			if (pieceNineteen != null) {

				canvas.drawBitmap(pieceNineteen, null, numberRect, numberPaint);
			}
			break;
		case 19:
			if (pieceTwenty != null) {

				canvas.drawBitmap(pieceTwenty, null, numberRect, numberPaint);
			}
			break;
		case 20:
			if (pieceTwentyOne != null) {

				canvas.drawBitmap(pieceTwentyOne, null, numberRect,
						numberPaint);
			}
			break;
		case 21:
			if (pieceTwentyTwo != null) {

				canvas.drawBitmap(pieceTwentyTwo, null, numberRect,
						numberPaint);
			}
			break;
		case 22:
			if (pieceTwentyThree != null) {

				canvas.drawBitmap(pieceTwentyThree, null, numberRect,
						numberPaint);
			}
			break;
		case 23:
			if (pieceTwentyFour != null) {

				canvas.drawBitmap(pieceTwentyFour, null, numberRect,
						numberPaint);
			}
			break;
		}
	}

	// Draws the grid of cells
	private void drawGrid(Canvas canvas, float boardSize) {

		// Draw the grid lines.

		// Top
		canvas.drawLine(0, 0, boardSize, 0, linePaint);

		// Bottom
		canvas.drawLine(0, boardSize - 0.3f, boardSize, boardSize - 0.3f, linePaint);

		// Middle
		int gridLinesY = (int) cellSize;

		// Inner lines step by cellSize, truncated at each step as the tile positions are, so each
		// runs between two tiles whatever the margin.
		for (int ix = 0; ix < gridSize - 1; ix++) {
			canvas.drawLine(0, gridLinesY, boardSize, gridLinesY, linePaint);
			gridLinesY += cellSize;
		}

		// Left
		canvas.drawLine(0, 0, 0, boardSize, linePaint);

		// Right
		canvas.drawLine(boardSize, 0, boardSize, boardSize, linePaint);

		// Middle
		int gridLinesX = (int) cellSize;

		for (int ix = 0; ix < gridSize - 1; ix++) {
			canvas.drawLine(gridLinesX, 0, gridLinesX, boardSize, linePaint);
			gridLinesX += cellSize;
		}
	}

	// Performs an inversion check to see if this puzzle can be solved
	private boolean isSolvable(final int[] m5x5) {
		int cellCount = gridSize * gridSize;
		int inversions = 0;

		// Only cells 0 to n*n-2 are counted, because the last cell holds the blank 99 from
		// shuffle. Adding gridSize and then testing parity per grid size means both branches
		// accept exactly an even inversion count. For example, a 3x3 board with 4 inversions gives
		// (4 + 3) % 2 = 1, which counts as solvable.
		for (int i = 1; i < cellCount - 1; ++i) {
			for (int j = 0; j < i; ++j) {
				if (m5x5[i] < m5x5[j]) ++inversions;
			}
		}

		inversions += gridSize;
		inversions %= 2;

		final boolean isSolvable;

		if ((gridSize % 2) == 0) {
			isSolvable = (inversions == 0);
		} else {
			isSolvable = (inversions != 0);
		}

		// Reject boards whose first three tiles are 1, 2, 3.
		if (m5x5[0] == 1 && m5x5[1] == 2 && m5x5[2] == 3) {
			return false;
		} else {
			return isSolvable;
		}
	}

	/**
	 * The max size is set on the shared loader before each decode, since it stays on the loader
	 * between calls.
	 */
	private Bitmap loadBitmap(final int resId, final int maxSize) {
		bitmapLoader.setMaxSize(maxSize);
		return bitmapLoader.decodeResource(resId, context);
	}

	// Randomly shuffles the tile array
	private int[] shuffle(final int[] array) {
		final Random random = new Random();

		// Cells start as 100, a value nextInt never returns while gridSize is at most 5, so 100
		// means "not yet used". Putting n*n-1 in the last cell marks that value as taken. The
		// first n*n-1 cells then get 0..n*n-2 in random order, and any value already present is
		// drawn again. Example 3x3: cells 0-7 hold 0..7 shuffled, cell 8 becomes 99, and cells
		// 9-24 stay 100.
		for (int i = 0; i < array.length; ++i) {
			array[i] = 100;
		}

		array[(gridSize * gridSize) - 1] = (gridSize * gridSize) - 1;

		for (int i = 0; i < gridSize * gridSize - 1;) {
			int randomNumber = random.nextInt(gridSize * gridSize);

			boolean numberTaken = false;

			for (int j = 0; j < gridSize * gridSize; ++j) {
				if (array[j] == randomNumber) {
					numberTaken = true;
					break;
				}
			}

			if (!numberTaken) {
				array[i] = randomNumber;
				i += 1;

				// The last cell is the empty one
				if (i >= gridSize * gridSize - 1) {
					// Once the final tile is placed, the last cell becomes the blank, marked 99,
					// which onDraw skips.
					array[i] = 99;
				}
			}
		}

		return array;
	}

	// Recycles all bitmaps
	public void recycleBitmaps(){
		// After this the view must not draw again, because drawing a recycled bitmap throws.
		pieceOne.recycle();
		pieceTwo.recycle();
		pieceThree.recycle();
		pieceFour.recycle();
		pieceFive.recycle();
		pieceSix.recycle();
		pieceSeven.recycle();
		pieceEight.recycle();
		pieceNine.recycle();
		pieceTen.recycle();
		pieceEleven.recycle();
		pieceTwelve.recycle();
		pieceThirteen.recycle();
		pieceFourteen.recycle();
		pieceFifteen.recycle();
		pieceSixteen.recycle();
		pieceSeventeen.recycle();
		pieceEighteen.recycle();
		pieceNineteen.recycle();
		pieceTwenty.recycle();
		pieceTwentyOne.recycle();
		pieceTwentyTwo.recycle();
		pieceTwentyThree.recycle();
		pieceTwentyFour.recycle();
		
		for (int ix = 0; ix < 25; ix++){
			if(tileBitmaps[ix] != null){
				tileBitmaps[ix].recycle();
			}
		}
	}
	
	// Updates all field size parameters.
	public void updateLayout(int width, int height) {
		int boardWidth = width - 0;
		int boardHeight = height - 0;

		int minCellWidth = boardWidth / gridSize;
		int minCellHeight = boardHeight / gridSize;

		// Either branch gives the smaller per-cell size after margins. Example: 600 x 800, margin
		// 10, 3 rows gives min(193.33, 260) = 193.33.
		if (minCellWidth < minCellHeight) {
			float newMinCell = (float) (width - margin * 2) / gridSize;

			float currentMinCell = (float) (height - margin * 2) / gridSize;

			if (newMinCell < currentMinCell) {
				cellSize = newMinCell;
			} else {
				cellSize = currentMinCell;
			}
		} else {
			float newMinCell = (float) (width - margin * 2) / gridSize;

			float currentMinCell = (float) (height - margin * 2) / gridSize;

			if (newMinCell < currentMinCell) {
				cellSize = newMinCell;
			} else {
				cellSize = currentMinCell;
			}
		}

		// Calculate the bounds for the interactable bitmap
		cellRect.set(margin, margin, cellSize - margin, cellSize - margin);

		// Calculate the bounds for the assignment numbers
		numberRect
		.set(margin, margin, (float) cellSize / 3, cellSize / 3);

		// Calculate the bounds for the entire board
		boundsRect.set(margin, margin, cellSize - margin, cellSize - margin);
	}

	// Splits the bitmap into pieces and saves it into an array
	public void splitBitmap(Bitmap bitmap) {
		int counter = 0;

		// Store new bitmap parts into an array
		for (int k = 0; k < gridSize; k++) {
			for (int j = 0; j < gridSize; j++) {
				// Pieces are cut in row-major order, so tileBitmaps[k*gridSize + j] is row k,
				// column j, matching the index cellAt returns. Integer division drops leftover
				// pixels: a 1000 px wide image on 3 columns gives 333 px pieces and loses 1 px.
				tileBitmaps[counter] = Bitmap.createBitmap(bitmap,
						(bitmap.getWidth() / gridSize) * j,
						(bitmap.getHeight() / gridSize) * k,
						bitmap.getWidth() / gridSize,
						bitmap.getHeight() / gridSize, null, true);

				counter++;
			}
		}

		// previewFlag is read only here, so setPreviewFlag must be called before splitBitmap.
		if (previewFlag == false) {

			// Shuffle until the board is solvable
			boolean validBoard = false;
			// Each round is a fresh random shuffle, so the number of rounds has no fixed bound.
			while (!validBoard) {
				m5x5 = shuffle(m5x5);
				validBoard = isSolvable(m5x5);
			}

		} else {
			// In preview mode every tile is in order

			m5x5[0] = 0;
			m5x5[1] = 1;
			m5x5[2] = 2;
			m5x5[3] = 3;
			m5x5[4] = 4;
			m5x5[5] = 5;
			m5x5[6] = 6;
			m5x5[7] = 7;
			m5x5[8] = 8;
			m5x5[9] = 9;

			m5x5[10] = 10;
			m5x5[11] = 11;
			m5x5[12] = 12;
			m5x5[13] = 13;
			m5x5[14] = 14;
			m5x5[15] = 15;
			m5x5[16] = 16;
			m5x5[17] = 17;
			m5x5[18] = 18;
			m5x5[19] = 19;

			m5x5[20] = 20;
			m5x5[21] = 21;
			m5x5[22] = 22;
			m5x5[23] = 23;
			m5x5[24] = 24;

		}

		invalidate();

	}
	
	//Updates the grid colours
	public void updateColours(){
		SharedPreferences prefs = context.getSharedPreferences(
			      "MyPrefsFile", Context.MODE_PRIVATE);
		
		int gridColourR = prefs.getInt("grid_colour_R", 0);
		int gridColourG = prefs.getInt("grid_colour_G", 0);
		int gridColourB = prefs.getInt("grid_colour_B", 0);
		
		int[] gridColour = new int[3];
		
		gridColour[0] = gridColourR;
		gridColour[1] = gridColourG;
		gridColour[2] = gridColourB;
		
		linePaint.setColor(Color.rgb(gridColour[0], gridColour[1], gridColour[2]));

		borderPaint.setColor(Color.rgb(gridColour[0], gridColour[1], gridColour[2]));
		
		invalidate();
	}

	// Shows the assignment numbers
	public void showNumbers() {
		showNumbers = true;
		invalidate();
	}

	// Hides the assignment numbers
	public void hideNumbers() {
		showNumbers = false;
		invalidate();
	}

	// Returns y position of the tiles.
	public float getCellTop() {
		return cellRect.top;
	}

	// Returns move position x value
	public int getMoveX() {
		return moveX;
	}

	// Returns move position y value
	public int getMoveY() {
		return moveY;
	}

	// Returns the current cell size
	public float getCellSize() {
		return cellSize;
	}

	// Returns position of current selection
	public int getSelection() {
		return selection;
	}

	// Returns number of columns and rows for the field
	public int getSpalten() {
		return gridSize;
	}

	// Returns the startCell
	public int getStartCell() {
		return startCell;
	}

	// Returns the start coordinates
	public int getStartX() {
		return startX;
	}

	public int getStartY() {
		return startY;
	}

	// Returns the current tileset array
	public int[] getm5x5() {
		return m5x5;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Draw the board.

		final float size = cellSize;

		// Board side in pixels: cellSize 193.33 times 3 rows gives about 580.
		final float boardSize = cellSize * gridSize;

		RectF[][] rects = new RectF[4][2]; // Rects to be drawn
		int[][] tilePos = new int[4][5]; // Tile position info - tile number, cellrect offset
		int index = 0;

		// Original x and y value
		int tempX = 0;
		int tempY = 0;

		int cell = 0;

		for (int k = 0; k < gridSize; k++) {

			for (int j = 0; j < gridSize; j++) {

				// Cells listed in offsetCells are moving tiles. They are recorded here and drawn
				// in the second pass, shifted by offsetX/offsetY, so they paint over the grid and
				// their neighbours. offsetCells starts as four zeros, so cell 0 takes this path
				// until setOffsetCells is called. At most four cells can match, one per rects
				// slot.
				if (cell == offsetCells[0] || cell == offsetCells[1]
						|| cell == offsetCells[2] || cell == offsetCells[3]) {

					// Calculate the bounds for the interactable bounds;
					cellRect.offsetTo(margin + tempX + offsetX, margin + tempY
							+ offsetY);

					// Calculate the bounds for the numbers
					numberRect.offsetTo(margin + tempX + offsetX, margin
							+ tempY + offsetY);

					// Every slot stores the same cellRect and numberRect objects. The later loop
					// therefore recomputes each position from tilePos before drawing instead of
					// reading the stored rect.
					rects[index][0] = cellRect;
					rects[index][1] = numberRect;

					tilePos[index][0] = cell;
					tilePos[index][1] = tempX;
					tilePos[index][2] = tempY;
					tilePos[index][3] = offsetX;
					tilePos[index][4] = offsetY;

					// Increment pointer
					index++;

				} else {

					// Calculate the bounds for the interactable bounds;
					cellRect.offsetTo(margin + tempX, margin + tempY);

					// Calculate the bounds for the numbers
					numberRect.offsetTo(margin + tempX, margin + tempY);	

					// 99 is the blank and is never drawn. Any other value must be an index into
					// tileBitmaps.
					if (m5x5[cell] != 99) {
						// Draw the board tiles.
						canvas.drawBitmap(tileBitmaps[m5x5[cell]], new Rect(
								0, 0, tileBitmaps[m5x5[cell]].getWidth(),
								tileBitmaps[m5x5[cell]].getHeight()),
								cellRect, tileBitmapPaint);

						// Draw the numbers next to the tiles
						if (showNumbers) {
							if(m5x5[cell] != 99){
								drawCellNumber(cell, canvas, tempX, tempY);
							}
						}
					}

				}

				// The compound assignment truncates to int at each step. With size 193.33, tempX
				// runs 0, 193, 386, 579 instead of 580, so tiles can sit up to a pixel short.
				tempX += size;
				cell++;
			}
			tempY += size;
			tempX = 0;

		}
		
		// Draw grid
		drawGrid(canvas, boardSize);

		// Draw the animated bounds
		for (int ix = 0; ix < rects.length; ix++) {

			// Check for null array
			if (rects[ix][0] != null) {
				int dX = tilePos[ix][1];
				int dY = tilePos[ix][2];
				int offX = tilePos[ix][3];
				int offY = tilePos[ix][4];
				int movingCell = tilePos[ix][0];

				// Calculate the bounds for the interactable bounds;
				rects[ix][0].offsetTo(margin + dX + offX, margin + dY + offY);

				// Calculate the bounds for the numbers
				rects[ix][1].offsetTo(margin + dX + offX, margin + dY + offY);

				// Draw the selected tile in focus
				if (m5x5[movingCell] != 99) {
					
					// Draw the board tiles.
					canvas.drawBitmap(tileBitmaps[m5x5[movingCell]], new Rect(0, 0,
							tileBitmaps[m5x5[movingCell]].getWidth(),
							tileBitmaps[m5x5[movingCell]].getHeight()),
							rects[ix][0], tileBitmapPaint);

					// Board border lines
					
					// Left vertical
					canvas.drawLine(rects[ix][0].left, rects[ix][0].top,
							rects[ix][0].left, rects[ix][0].bottom,
							borderPaint);

					// Right vertical
					canvas.drawLine(rects[ix][0].right - 0.4f,
							rects[ix][0].top, rects[ix][0].right - 0.4f,
							rects[ix][0].bottom, borderPaint);

					// Top horizontal
					canvas.drawLine(rects[ix][0].left, rects[ix][0].top,
							rects[ix][0].right, rects[ix][0].top, borderPaint);

					// Bottom horizontal
					canvas.drawLine(rects[ix][0].left, rects[ix][0].bottom
							- 0.4f, rects[ix][0].right, rects[ix][0].bottom
							- 0.4f, borderPaint);

					// Draw the board numbers
					if (showNumbers) {
						if(m5x5[movingCell] != 99){
							drawCellNumber(movingCell, canvas, dX, dY);
						}
					}
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		int size = 0;

		// Keeps the view square on the smaller side and ignores a side reported as 0. Example:
		// 1080 x 1600 gives 1080 x 1080.
		if (width == 0) {
			size = height;
		} else if (height == 0) {
			size = width;
		} else if (width < height) {
			size = width;
		} else {
			size = height;
		}

		setMeasuredDimension(size, size);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// A state not produced by onSaveInstanceState goes straight to the superclass.
		if (!(state instanceof Bundle)) {
			super.onRestoreInstanceState(state);
			return;
		}

		Bundle bundle = (Bundle) state;
		Parcelable superState = bundle.getParcelable("gv_super_state");
		super.onRestoreInstanceState(superState);

		// Restore state members from bundle
		setEnabled(bundle.getBoolean("gv_en", true));
		selection = bundle.getInt("gv_sel_cell", -1);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		// Only the enabled flag and selection are kept; the board array is not. Keys must match
		// onRestoreInstanceState.
		bundle.putParcelable("gv_super_state", super.onSaveInstanceState());

		// Save state members to the bundle
		bundle.putBoolean("gv_en", isEnabled());
		bundle.putInt("gv_sel_cell", selection);

		return bundle;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateLayout(w, h);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// DOWN calls onTouchDown, MOVE calls onTouchMove, and UP calls onTouchUp. Returning
		// true for DOWN is what makes Android send the following MOVE and UP events to this view.
		final int action = event.getAction();

		// On touch event down
		if (action == MotionEvent.ACTION_DOWN) {
			// Get the coordinates
			final float x = event.getX();
			final float y = event.getY();

			// Get tile on position x, y
			startCell = cellAt(x, y);

			// store the coordinates
			startX = (int) event.getX();
			startY = (int) event.getY();

			if (cellListener != null) {
				cellListener.onTouchDown();
			}

			// On touch event move
		} else if (action == MotionEvent.ACTION_MOVE) {
			if (cellListener != null) {

				// isDragging is set only while a listener is registered, so without one every
				// release counts as a tap.
				isDragging = true;

				// Store the movement values
				moveX = (int) event.getX();
				moveY = (int) event.getY();

				cellListener.onTouchMove();
			}

			// On touch event end
		} else if (action == MotionEvent.ACTION_UP) {

			// After a drag, the selection is the cell where the touch began; after a tap, it is
			// the cell under the release point.
			if (isDragging) {

				selection = startCell;

				if (cellListener != null) {
					cellListener.onTouchUp();
				}

			} else {
				selection = cellAt(event.getX(), event.getY());

				if (cellListener != null) {
					cellListener.onTouchUp();
				}

			}

			isDragging = false;

		} else {
			// Any other action, including ACTION_CANCEL, leaves isDragging as it was.
			return false;
		}

		// The event was handled.
		return true;
	}

	// Registers an event listener for listening when events occur on this view.
	public void setCellListener(final GameEventListener listener) {
		cellListener = listener;
	}

	// Sets the difficulty of the game
	public void setDifficulty(int difficulty) {
		// The arrays hold 25 cells, so gridSize must be at most 5. cellSize is not recomputed here
		// but on the next updateLayout. Call this before splitBitmap.
		gridSize = difficulty;
	}

	// Sets the alpha for the grid
	public void setLinesAlpha(int nr) {
		linePaint.setAlpha(nr);

		borderPaint.setAlpha(nr);

		invalidate();
	}

	// Sets the margin for the whole field
	public void setMargin(int nr) {
		// Positions use the new margin on the next draw, but cell and rect sizes change only on
		// the next updateLayout.
		margin = nr;
		invalidate();
	}
	
	// Sets the alpha for the numbers
	public void setNumberAlpha(int nr) {
		numberPaint.setAlpha(nr);
		invalidate();
	}

	// Sets the movement tiles
	public void setOffsetCells(int[] arr) {
		// The array is kept by reference, and entries 0 to 3 are read on every draw. Unused slots
		// need an index that is not on the board, such as -1. No redraw is requested here.
		offsetCells = arr;
	}

	// Sets the offset value for x
	public void setOffsetX(int nr) {
		offsetX = nr;
		invalidate();
	}

	// Sets the offset value for y
	public void setOffsetY(int nr) {
		offsetY = nr;
		invalidate();
	}

	// Sets the preview flag true or false
	public void setPreviewFlag(boolean in) {
		previewFlag = in;
	}

	// Sets the current tileset array
	public void setm5x5(int[] nr) {
		// The array is stored, not copied, so the caller's later changes show on the next draw.
		// getm5x5 likewise returns the live array.
		m5x5 = nr;
		invalidate();
	}

}
