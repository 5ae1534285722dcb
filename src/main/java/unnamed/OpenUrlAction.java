/*
 * Hands its URL to platformRequest and exits the MIDlet when that returns true, as MIDP asks; an
 * unhandled URL shows a message.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.GameCanvas;
import main.GameMidlet;

public class OpenUrlAction implements Action {

	private String url;

	public OpenUrlAction(FarmMenu menu, String url) {
		this.url = url;
	}

	public void perform() {
		try {
			if (GameMidlet.instance.platformRequest(url))
				GameMidlet.instance.notifyDestroyed();
		} catch (ConnectionNotFoundException e) {
			GameCanvas.showMessage("Không mở được " + url);
		}
	}
}
