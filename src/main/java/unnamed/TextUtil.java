/*
 * Draws and measures text in the plain system face at a size fixed per instance; drawString always
 * paints in white, overriding the Graphics colour. replace swaps every non-overlapping match,
 * scanning from the left: replacing @username in "NAP @username" with nongdan gives "NAP nongdan".
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextUtil {

	public static TextUtil smallFont = new TextUtil(Font.SIZE_SMALL);

	public static TextUtil normalFont = new TextUtil(Font.SIZE_MEDIUM);

	private int size;

	private TextUtil(int size) {
		this.size = size;
	}

	private Font font() {
		return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
	}

	public void drawString(Graphics g, String text, int x, int y, int anchor) {
		g.setColor(0xffffff);
		g.setFont(font());
		g.drawString(text, x, y, anchor);
	}

	public int stringWidth(String text) {
		return font().stringWidth(text);
	}

	public static String replace(String text, String from, String to) {
		StringBuffer result = new StringBuffer();
		int start = 0;
		for (int i; (i = text.indexOf(from, start)) != -1; start = i + from.length())
			result.append(text.substring(start, i)).append(to);
		return result.append(text.substring(start)).toString();
	}
}
