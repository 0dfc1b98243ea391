/*
 * Callback that takes no argument and produces a value of type R.
 */
package cool.taomu.box.utils.inter;

public interface ICallback2<R> {
	 public R call();//无参数，带返回值
	
}
