package unnamed;

public class Config {

	// 25 shows the partner options
	public static int partnerId = 0;

	public static String cardServer = "socket://127.0.0.1:8585";
}
