/*
 * Callback contract: read a string into R, map a path string, and turn T into R.
 */
package cool.taomu.box.utils.inter;

public interface ICallback3<T,R> {
	
	 public R read(String str);
	 
	 
	 public String path(String str);
	 
	 
	 public R call(T obj);
}
