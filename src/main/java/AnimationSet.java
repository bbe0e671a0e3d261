/*
 * Loads a PNG frame strip and a binary frame table that share one resource base name, then reports
 * frame counts and durations and paints single frames cut from the strip.
 */
import java.io.DataInputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class AnimationSet {

	// Frame strip
	private Image image;

	// Per animation, five values a frame: duration, then x, y, width and height in the image
	private short[][] frames;

	AnimationSet(String name) {
		try {
			image = Image.createImage("/" + name + ".png");
			DataInputStream input = new DataInputStream(getClass().getResourceAsStream("/" + name + ".bin"));
			// Read order is the animation count, then for each animation a frame count followed by
			// five shorts per frame, so a count of 2 reads 10 values.
			frames = new short[input.readShort()][];
			for (int animation = 0; animation < frames.length; animation++) {
				frames[animation] = new short[input.readShort() * 5];
				for (int index = 0; index < frames[animation].length; index++) {
					frames[animation][index] = input.readShort();
				}
			}
			input.close();
		} catch (Exception e) {
			// Any load failure, such as a missing resource, surfaces with the set's name.
			throw new RuntimeException("Cannot load animation set " + name);
		}
	}

	final int getFrameDuration(int animation, int frame) {
		return frames[animation][frame * 5];
	}

	final int getFrameCount(int animation) {
		return frames[animation].length / 5;
	}

	final void paint(Graphics graphics, int animation, int frame, int x, int y, int transform, int offsetX, int offsetY) {
		short[] values = frames[animation];
		int index = frame * 5;
		graphics.drawRegion(image, values[index + 1], values[index + 2], values[index + 3], values[index + 4], transform, x + offsetX, y + offsetY, Graphics.TOP | Graphics.LEFT);
	}
}
