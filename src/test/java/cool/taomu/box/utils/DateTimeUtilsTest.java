/*
 * Checks that getDateTimeZoneTimestamp returns epoch milliseconds by bracketing it between two
 * System.currentTimeMillis reads.
 */
package cool.taomu.box.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateTimeUtilsTest {

  @Test
  public void timestampIsCurrentUtcMillis() {
    long before = System.currentTimeMillis();
    long now = DateTimeUtils.getDateTimeZoneTimestamp();
    long after = System.currentTimeMillis();
    assertTrue(before <= now && now <= after);
  }
}
