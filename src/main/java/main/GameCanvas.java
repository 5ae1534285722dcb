/*
 * Runs a 50 ms frame loop that drives whichever GameScreen is current, and shows messages as LCDUI
 * Alerts. Key and pointer callbacks store input in static fields under the canvas lock. run takes
 * the same lock to hand a pending tap to the scroller, update and animate the screen, then clear
 * the input, so each press is seen for one frame only. currentScreen must be set before the loop
 * starts, since run and paint use it without a null check.
 */
package main;

import javax.microedition.lcdui.*;

import unnamed.Action;
import unnamed.GameScreen;
import unnamed.ScrollState;

public class GameCanvas extends Canvas implements Runnable, CommandListener {

	public static int screenWidth;

	public static int screenHeight;

	public static int centerX;

	public static int centerY;

	// 2 up, 8 down, 4 left, 6 right, 5 fire, 10 and 11 the soft keys
	public static boolean[] keys = new boolean[12];

	/**
	 * KEY_INDEX[-1 - keyCode] maps codes -1 to -7 onto slots of keys: -1 gives 2 (up), -5 gives 5
	 * (fire), -7 gives 11.
	 */
	private static final int[] KEY_INDEX = { 2, 8, 4, 6, 5, 10, 11 };

	public static boolean pointerPressed;

	public static int pointerX;

	public static int pointerY;

	public static ScrollState scroller = new ScrollState();

	public static GameScreen currentScreen;

	static GameCanvas instance;

	private static Action confirmed;

	public GameCanvas() {
		instance = this;
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		centerX = screenWidth / 2;
		centerY = screenHeight / 2;
	}

	public void run() {
		while (true) {
			// input and messages from other threads wait for the frame
			synchronized (this) {
				if (pointerPressed)
					scroller.tap();
				currentScreen.update();
				currentScreen.animate();
				// A fresh array drops this frame's presses, and the shared lock keeps a press from
				// landing between update and this reset.
				keys = new boolean[12];
				pointerPressed = false;
			}
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		currentScreen.paint(g);
	}

	protected synchronized void keyPressed(int keyCode) {
		// Other codes, such as digits, set no flag and reach the screen only through onKey.
		if (keyCode < 0 && keyCode >= -7)
			keys[KEY_INDEX[-1 - keyCode]] = true;
		currentScreen.onKey(keyCode);
	}

	protected synchronized void pointerPressed(int x, int y) {
		pointerX = x;
		pointerY = y;
		pointerPressed = true;
	}

	public static boolean isPointerIn(int x, int y, int w, int h) {
		return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
	}

	public static String formatMoney(int money) {
		String text = String.valueOf(money);
		// Puts a dot every three digits from the right: 1500000 has length 7, so cuts at 4 and
		// then 1 give 1.500.000.
		for (int i = text.length() - 3; i > 0; i -= 3)
			text = text.substring(0, i) + "." + text.substring(i);
		return text;
	}

	public static void showMessage(String text) {
		synchronized (instance) {
			dialog(text);
		}
	}

	public static void showWaiting(String text) {
		showMessage(text);
	}

	public static void showConfirm(String text, Action yes) {
		confirmed = yes;
		Alert alert = dialog(text);
		alert.addCommand(new Command("Có", Command.OK, 1));
		alert.addCommand(new Command("Không", Command.CANCEL, 1));
		alert.setCommandListener(instance);
	}

	public void commandAction(Command command, Displayable displayable) {
		closeDialog();
		if (command.getCommandType() == Command.OK)
			confirmed.perform();
	}

	// queued after the canvas, as closeDialog is, to keep the order
	private static Alert dialog(String text) {
		Alert alert = new Alert("", text, null, null);
		alert.setTimeout(Alert.FOREVER);
		closeDialog();
		Display.getDisplay(GameMidlet.instance).setCurrent(alert);
		return alert;
	}

	public static void closeDialog() {
		Display.getDisplay(GameMidlet.instance).setCurrent(instance);
	}
}
