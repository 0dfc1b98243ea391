/*
 * Reads the current instant through Joda-Time in UTC and returns it as epoch milliseconds.
 */
package cool.taomu.box.utils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DateTimeUtils {

	public static long getDateTimeZoneTimestamp() {
		// 获取当前的UTC时间
		DateTime utcDateTime = DateTime.now(DateTimeZone.UTC);

		// 转换成毫秒时间戳
		return utcDateTime.getMillis();
	}
}
