package unnamed;

public class Player {

	public String name = "nongdan";

	public int balance = 25000;

	// 1: the farm account, -1 hides it; 2: gold
	public int[] accounts = { 0, 1500000, 30 };
}
