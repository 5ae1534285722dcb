/*
 * Loads a bundled resource into a table held in memory: a short count, then for each entry a UTF
 * name, an int length and that many bytes. getImage decodes an entry on demand, so open must come
 * before it and close drops the table. A read failure becomes a RuntimeException carrying the
 * path.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class Resources {

	private static Hashtable entries;

	public static void open(String path) {
		entries = new Hashtable();
		try {
			DataInputStream in = new DataInputStream(Resources.class.getResourceAsStream(path));
			for (int i = in.readShort(); i > 0; i--) {
				String name = in.readUTF();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				entries.put(name, data);
			}
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(path);
		}
	}

	public static Image getImage(String name) {
		byte[] data = (byte[]) entries.get(name);
		return Image.createImage(data, 0, data.length);
	}

	public static void close() {
		entries = null;
	}
}
