/*
 * Callback taking one value and returning nothing; FileTools scanners pass each file through it.
 */
package cool.taomu.box.utils.inter;

public interface ICallback<T> {

	public void call(T obj);// 只带一个参数，无返回值
	
}
