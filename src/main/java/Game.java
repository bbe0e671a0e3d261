import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

final class Game extends Canvas implements Runnable {

	static GloftSHKP midlet;

	// Loop thread; cleared to end the loop
	static Thread thread;

	static boolean paused;

	final void start() {
		Display.getDisplay(midlet).setCurrent(this);
		paused = false;
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	static void pause() {
		paused = true;
	}

	static void destroy() {
		thread = null;
	}

	public final void run() {
		while (thread == Thread.currentThread()) {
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
	}
}
