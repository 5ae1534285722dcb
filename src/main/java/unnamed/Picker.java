/*
 * Single-line text field whose own action, bound to its Xóa command, deletes the last character.
 * keyPressed always appends digits, and in input mode 0 also any code above space, so other modes
 * take digits only. paint fills the box and draws the text with a cursor that is shown for 5
 * frames and hidden for 5, counted by update.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Picker implements Action {

	public int x;

	public int y;

	public int width;

	public int height;

	public Command command = new Command("Xóa", this);

	private boolean focused;

	private int inputMode;

	private String text = "";

	private int frame;

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public boolean isFocused() {
		return focused;
	}

	public void setInputMode(int inputMode) {
		this.inputMode = inputMode;
	}

	public String getText() {
		return text;
	}

	public void keyPressed(int keyCode) {
		if (keyCode >= '0' && keyCode <= '9' || inputMode == 0 && keyCode > ' ')
			text += (char) keyCode;
	}

	public void perform() {
		if (text.length() > 0)
			text = text.substring(0, text.length() - 1);
	}

	public void update() {
		frame++;
	}

	public void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(x, y, width, height);
		TextUtil.normalFont.drawString(g, focused && frame / 5 % 2 == 0 ? text + "|" : text, x + 3, y + 3, 0);
	}
}
