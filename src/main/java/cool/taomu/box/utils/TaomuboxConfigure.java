/*
 * Holds the JVM working directory, read once when the class initializes.
 */
package cool.taomu.box.utils;

public class TaomuboxConfigure {

	public final static String basePath = System.getProperty("user.dir");

}
