/*
 * Single shared popup box centred on the screen, with a title tab. show sets the size and puts the
 * title on tab 0. paint fills the box, then draws the title tab 5 pixels in plus 10 per tab index,
 * so tab 2 starts 25 pixels from the left edge. The tab is as wide as the text plus 10 and 20
 * high.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public class Popup {

	private static Popup instance;

	private String title;

	private int width;

	private int height;

	private int tab;

	public static Popup getInstance() {
		if (instance == null) {
			instance = new Popup();
		}
		return instance;
	}

	public void show(String title, int width, int height, int tabs) {
		this.width = width;
		this.height = height;
		setText(title, 0);
	}

	public void setText(String title, int tab) {
		this.title = title;
		this.tab = tab;
	}

	public void paint(Graphics g) {
		int x = GameCanvas.centerX - width / 2;
		int y = GameCanvas.centerY - height / 2;
		g.setColor(0x663300);
		g.fillRect(x, y, width, height);
		x += 5 + tab * 10;
		g.setColor(0x996633);
		g.fillRect(x, y, TextUtil.normalFont.stringWidth(title) + 10, 20);
		TextUtil.normalFont.drawString(g, title, x + 5, y + 3, 0);
	}

	public static void drawSelection(Graphics g, int x, int y, int w, int h) {
		g.setColor(0xcc9933);
		g.fillRect(x, y, w, h);
	}
}
