/*
 * Single-method callback that is handed a long millisecond value on each tick.
 */
package unnamed;

public interface TickListener {

	void onTick(long ms);
}
