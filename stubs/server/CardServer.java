// Stand-in for the game server's card top-up: answers each card with what it got.
package server;

import java.io.*;
import java.net.*;

public class CardServer {

	public static void main(String[] args) throws Exception {
		ServerSocket server = new ServerSocket(8585);
		while (true) {
			try (Socket socket = server.accept()) {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				String name = in.readUTF(), service = in.readUTF(), card = in.readUTF(), amount = in.readUTF();
				new DataOutputStream(socket.getOutputStream()).writeUTF(name + ": thẻ " + service + " " + card + ", mệnh giá " + amount + " đã nhận.");
			}
		}
	}
}
