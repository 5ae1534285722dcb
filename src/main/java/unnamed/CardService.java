/*
 * Sends a top-up card to the card server on a new thread. The player name, service number, card
 * and amount go out as four UTF strings, and the one UTF string read back is shown as a message.
 * An IOException shows a fixed error message instead.
 */
package unnamed;

import java.io.*;

import javax.microedition.io.*;

import main.GameCanvas;
import main.GameMidlet;

public class CardService {

	private static CardService instance;

	public static CardService getInstance() {
		if (instance == null) {
			instance = new CardService();
		}
		return instance;
	}

	public void sendCard(final String serviceNumber, final String card, final String amount) {
		new Thread() {
			public void run() {
				try {
					StreamConnection connection = (StreamConnection) Connector.open(Config.cardServer);
					DataOutputStream out = connection.openDataOutputStream();
					out.writeUTF(GameMidlet.player.name);
					out.writeUTF(serviceNumber);
					out.writeUTF(card);
					out.writeUTF(amount);
					out.flush();
					String answer = connection.openDataInputStream().readUTF();
					connection.close();
					GameCanvas.showMessage(answer);
				} catch (IOException e) {
					GameCanvas.showMessage("Không kết nối được máy chủ nạp thẻ.");
				}
			}
		}.start();
	}
}
