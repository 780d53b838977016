/*
 * Runnable that passes the source's pending data to the sink's flush only when its size is above
 * zero.
 */
package unnamed;

class PendingFlushTask implements Runnable {

	final ChunkSink target;
	final ChunkSource source;

	PendingFlushTask(ChunkSink sink, ChunkSource src) {
		target = sink;
		source = src;
	}

	@Override
	public void run() {
		if (source.getPending().getSize() > 0) {
			target.flush(source.getPending());
		}
	}
}
