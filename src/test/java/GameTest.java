/*
 * Boots the MIDlet once in a headless emulator and runs the tests in name order against that
 * single running game, which shares its sprite list, sound player and loop thread. The exit test
 * is named to sort last because it ends the loop the others depend on.
 */
import static org.junit.Assert.*;

import java.io.File;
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
		// Polls up to 100 times at 50 ms, about five seconds, until the game canvas is shown.
		for (int wait = 0; wait < 100 && !GloftSHKP.game.isShown(); wait++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void animatedSpriteWaitsItsDelayThenMovesWithDragAndGravity() {
		AnimatedSprite sprite = new AnimatedSprite(0, 0, 256, -256, 0, 5, 1, 0);
		sprite.update();
		assertEquals(0, AnimatedSprite.getX(sprite));
		sprite.update();
		sprite.update();
		assertEquals(256 + 243, AnimatedSprite.getX(sprite));
		assertEquals(-256 - 243 + 25, AnimatedSprite.getY(sprite));
	}

	@Test
	public void keyPressBurstsSpritesThatMoveHoldWhilePausedAndVanish() throws Exception {
		GloftSHKP.game.keyPressed(0);
		// Eight from one press holds only because no earlier test in name order adds to the shared
		// list.
		assertEquals(8, Game.sprites.size());
		AnimatedSprite sprite = (AnimatedSprite) Game.sprites.elementAt(0);
		int x = AnimatedSprite.getX(sprite);
		Thread.sleep(200);
		assertNotEquals(x, AnimatedSprite.getX(sprite));
		Game.midlet.pauseApp();
		// Lets a loop pass that began before the pause finish before the baseline position is
		// read.
		Thread.sleep(100);
		x = AnimatedSprite.getX(sprite);
		Thread.sleep(200);
		assertEquals(x, AnimatedSprite.getX(sprite));
		Game.midlet.startApp();
		Thread.sleep(200);
		assertNotEquals(x, AnimatedSprite.getX(sprite));
		for (int wait = 0; wait < 100 && !Game.sprites.isEmpty(); wait++) {
			Thread.sleep(50);
		}
		assertTrue(Game.sprites.isEmpty());
	}

	@Test
	public void missingAnimationSetFailsNamingIt() {
		// The message must end with the name built as id, underscore, second.
		assertTrue(assertThrows(RuntimeException.class, () -> Game.getAnimationSet(1, 1)).getMessage().endsWith("1_1"));
	}

	@Test
	public void startShowsTheGame() {
		assertTrue(GloftSHKP.game.isShown());
	}

	@Test
	public void twoKeyPressesEachPlayTheBurstSound() throws Exception {
		File sound = new File("target/sound.raw");
		for (int press = 0; press < 2; press++) {
			sound.delete();
			GloftSHKP.game.keyPressed(0);
			for (int wait = 0; wait < 100 && sound.length() == 0; wait++) {
				Thread.sleep(50);
			}
			assertTrue(sound.length() > 0);
		}
	}

	@Test
	public void zExitEndsTheLoop() throws Exception {
		// Read before destroying, since destroy clears this field.
		Thread loop = Game.thread;
		Game.midlet.destroyApp(true);
		loop.join(1000);
		assertFalse(loop.isAlive());
	}
}
