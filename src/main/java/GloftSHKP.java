/*
 * MIDlet entry point that creates the Game, registers itself in Game.midlet, and forwards pause
 * and destroy to Game before notifying the platform.
 */
import javax.microedition.midlet.MIDlet;

public class GloftSHKP extends MIDlet {

	static Game game;

	public GloftSHKP() {
		game = new Game();
		Game.midlet = this;
	}

	public void startApp() {
		if (game != null) {
			game.start();
		}
	}
	
	public void pauseApp() {
		if (game != null) {
			Game.pause();
		}
		notifyPaused();
	}

	public void destroyApp(boolean unconditional) {
		if(game != null) {
			Game.destroy();
		}
		notifyDestroyed();
	}
}
