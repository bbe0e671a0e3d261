/*
 * Moves a short-lived animated sprite whose position and velocity carry 8 fractional bits. Each
 * update waits out the start delay, then spends one lifetime tick, advances the animation frame,
 * moves, and damps velocity with a constant downward pull. paint shows nothing until the delay
 * ends, and isAlive turns false once lifetime reaches zero.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

final class AnimatedSprite {

    // Position
    private int x;
    private int y;

    // Speed
    private int velocityX;
    private int velocityY;

    // Lifetime
    private int lifetime;

    // Ticks to wait before the sprite becomes active
    private int delay;

    // Current animation
    private int animation;

    // Animation frame
    private int frameIndex;

    // Ticks spent on the current frame
    private int frameTicks;

    // Sprite type
    int kind;

    AnimatedSprite(int x, int y, int velocityX, int velocityY, int kind, int lifetime, int delay, int animation) {
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;

        this.lifetime = lifetime;
        this.delay = delay;

        this.animation = animation;
        this.frameIndex = 0;
        this.frameTicks = 0;

        this.kind = kind;
    }

    final boolean isAlive() {
        return this.lifetime > 0;
    }

    final void update() {
        // Handle delay
        if (delay-- > 0) {
            return;
        }

        // Reduce lifetime
        lifetime--;

        // Animates
        AnimationSet animationSet = Game.getAnimationSet(47, 2);
        final int duration = animationSet.getFrameDuration(animation, frameIndex);
        // A frame duration of zero or less holds the current frame forever; otherwise the index
        // wraps to 0 after the last frame.
        if (duration > 0) {
            frameTicks++;
            if (frameTicks >= duration) {
                frameTicks = 0;
                frameIndex = (frameIndex + 1) % animationSet.getFrameCount(animation);
            }
        }

        // Update location
        x += velocityX;
        y += velocityY;

        // Slow down and apply gravity
        velocityX = (int) ((velocityX * 243L) >> 8);
        // 243/256 damps by about 5%, then adds 25 each tick, so 256 becomes 268; the arithmetic
        // shift floors, so -1 stays -1.
        velocityY = (int) ((velocityY * 243L) >> 8) + 0x19;
    }

    final void paint(final Graphics graphics) {
        // Not visible
        if(delay > 0) {
            return;
        }

        // Paint
        AnimationSet animationSet = Game.getAnimationSet(47, 2);
        animationSet.paint(graphics, animation, frameIndex, x >> 8, y >> 8, Sprite.TRANS_NONE, 0, 0);
    }

    static int getX(AnimatedSprite sprite) {
        return sprite.x;
    }

    static int getY(AnimatedSprite sprite) {
        return sprite.y;
    }
}
