/*
 * Base screen that the canvas loop drives. update moves the selection on the up and down flags,
 * keeping it within the scroller's row count and scrolled into view. It also runs the left, center
 * or right command for soft-left, fire or soft-right; when several are set at once, left wins over
 * center and center over right. paint resets translation and clip, then draws the three labels
 * along the bottom.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public class GameScreen {

	public static final int headerHeight = 18;

	public int selectedIndex;

	public Command leftCommand;

	public Command centerCommand;

	public Command rightCommand;

	public void open() {
		GameCanvas.currentScreen = this;
	}

	public void onFocusChanged(int i) {
		selectedIndex = i;
		GameCanvas.scroller.keepInView(i);
	}

	public void update() {
		boolean[] keys = GameCanvas.keys;
		if (keys[2] && selectedIndex > 0)
			onFocusChanged(selectedIndex - 1);
		if (keys[8] && selectedIndex < GameCanvas.scroller.count - 1)
			onFocusChanged(selectedIndex + 1);
		Command command = keys[10] ? leftCommand : keys[5] ? centerCommand : keys[11] ? rightCommand : null;
		if (command != null)
			command.action.perform();
	}

	public void animate() {
	}

	public void onKey(int keyCode) {
	}

	public void paint(Graphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		label(g, leftCommand, 2, Graphics.LEFT);
		label(g, centerCommand, GameCanvas.centerX, Graphics.HCENTER);
		label(g, rightCommand, GameCanvas.screenWidth - 2, Graphics.RIGHT);
	}

	private void label(Graphics g, Command command, int x, int anchor) {
		if (command != null)
			TextUtil.normalFont.drawString(g, command.label, x, GameCanvas.screenHeight - 2, anchor | Graphics.BOTTOM);
	}
}
