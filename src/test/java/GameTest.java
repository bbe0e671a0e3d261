import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.app.Headless;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

	@BeforeClass
	public static void startMidlet() throws Exception {
		Headless.main(new String[] {"--appclassloader", "system", "GloftSHKP"});
		for (int wait = 0; wait < 100 && Display.getDisplay(Game.midlet).getCurrent() == null; wait++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void startShowsTheGame() {
		assertSame(GloftSHKP.game, Display.getDisplay(Game.midlet).getCurrent());
	}

	@Test
	public void zExitEndsTheLoop() throws Exception {
		Thread loop = Game.thread;
		Game.midlet.destroyApp(true);
		loop.join(1000);
		assertFalse(loop.isAlive());
	}
}
