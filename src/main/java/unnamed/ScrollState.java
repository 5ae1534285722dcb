/*
 * Tracks scrolling for a list of equal-height rows; init must run first, since tap divides by
 * rowHeight. keepInView moves the static offset just enough to show a row: 18-pixel rows in a
 * 60-pixel view put row 4's bottom at 90, so offset becomes 30. tap turns the pointer's y into a
 * row and focuses it.
 */
package unnamed;

import main.GameCanvas;

public class ScrollState {

	public static int offset;

	private int x;

	private int y;

	private int width;

	private int rowHeight;

	private int viewHeight;

	int count;

	public void init(int x, int y, int width, int rowHeight, int rowWidth, int contentHeight, int viewWidth, int viewHeight, int count) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.rowHeight = rowHeight;
		this.viewHeight = viewHeight;
		this.count = count;
		offset = 0;
	}

	public void keepInView(int row) {
		if (row * rowHeight < offset)
			offset = row * rowHeight;
		if ((row + 1) * rowHeight > offset + viewHeight)
			offset = (row + 1) * rowHeight - viewHeight;
	}

	public void tap() {
		int row = (GameCanvas.pointerY - y + offset) / rowHeight;
		if (GameCanvas.isPointerIn(x, y, width, viewHeight) && row < count)
			GameCanvas.currentScreen.onFocusChanged(row);
	}
}
