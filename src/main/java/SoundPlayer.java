import javax.microedition.media.Player;

/**
 * Background loop that rewinds and starts whatever Player is placed in player, then clears it,
 * checking again every 10 ms.
 */
final class SoundPlayer implements Runnable {

	int mediaPosition = 0;
	Player player = null;

	public final void run() {
		while (true) {

			synchronized (this) {

				if (this.player != null) {
					try {
						this.player.setMediaTime(0);
						this.player.start();
					} catch (Exception e) {
					}
					this.player = null;
				}
			}

			try {
				Thread.sleep(10L);
			} catch (Exception e) {
			}
		}
	}
}
