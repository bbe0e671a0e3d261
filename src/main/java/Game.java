import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;

final class Game extends Canvas implements Runnable {

	static GloftSHKP midlet;

	// Loop thread; cleared to end the loop
	static Thread thread;

	static boolean paused;

	static SoundPlayer soundPlayer = new SoundPlayer();

	// Animation sets loaded so far, by their two numbers
	static Hashtable animationSets = new Hashtable();

	// Live sprites, shared by the loop, paint and the key handler
	static Vector sprites = new Vector();

	final void start() {
		Display.getDisplay(midlet).setCurrent(this);
		paused = false;
		// Only the first start creates the threads, so resuming after a pause only clears the
		// flag.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
			new Thread(soundPlayer).start();
		}
	}

	static void pause() {
		paused = true;
	}

	static void destroy() {
		thread = null;
	}

	public final void run() {
		// Once destroy clears thread, the loop ends after its current pass.
		while (thread == Thread.currentThread()) {
			// Updates the sprites and drops the dead ones
			synchronized (sprites) {
				if (!paused) {
					// Walks backward so that removing a dead sprite does not skip the next one.
					for (int index = sprites.size() - 1; index >= 0; index--) {
						AnimatedSprite sprite = (AnimatedSprite) sprites.elementAt(index);
						sprite.update();
						if (!sprite.isAlive()) {
							sprites.removeElementAt(index);
						}
					}
				}
			}
			repaint();
			try {
				Thread.sleep(50L);
			} catch (Exception e) {
			}
		}
	}

	protected final void paint(Graphics graphics) {
		graphics.setColor(0);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		synchronized (sprites) {
			for (int index = 0; index < sprites.size(); index++) {
				((AnimatedSprite) sprites.elementAt(index)).paint(graphics);
			}
		}
	}

	// Bursts eight sprites upward from the middle of the screen
	protected final void keyPressed(int keyCode) {
		synchronized (sprites) {
			for (int index = 0; index < 8; index++) {
				// index * 2 - 7 runs over the odd values -7 to 7, spreading the eight horizontal
				// speeds evenly around zero.
				sprites.addElement(new AnimatedSprite(getWidth() << 7, getHeight() << 7, (index * 2 - 7) << 7, -640, 0, 30, index, 0));
			}
		}
		// Hands a new Player of the burst sound to the sound player
		try {
			// Locked because the sound player's thread reads this field.
			synchronized (soundPlayer) {
				soundPlayer.player = Manager.createPlayer(getClass().getResourceAsStream("/burst.wav"), "audio/x-wav");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Synchronized so two threads cannot load the same set twice. A failed load is not stored, so
	 * the next call tries it again.
	 */
	static synchronized AnimationSet getAnimationSet(int id, int second) {
		String name = id + "_" + second;
		if (!animationSets.containsKey(name)) {
			animationSets.put(name, new AnimationSet(name));
		}
		return (AnimationSet) animationSets.get(name);
	}
}
