/*
 * Shared UI texts looked up by index; cardTexts 0 and 1 are the empty-card and empty-amount
 * messages.
 */
package unnamed;

public class Strings {

	public static String[] farmTitles = { "Nạp tiền", "Chọn cách nạp", "Tài khoản" };

	public static String[] cardTexts = { "Bạn chưa nhập mã thẻ", "Bạn chưa nhập mệnh giá", "Mã thẻ:", "Mệnh giá:" };

	public static String[] partnerOptions = { "Nạp qua tin nhắn", "Nạp bằng thẻ cào" };
}
